// Stand-in for Minecraft's cycling button: shows its value; pressing moves to the next value.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	private final Builder<T> builder;
	private final OnValueChange<T> onValueChange;
	private T value;

	private CycleButton(Builder<T> builder, int x, int y, int width, int height, Component title, OnValueChange<T> onValueChange) {
		super(x, y, width, height, title);
		this.builder = builder;
		this.onValueChange = onValueChange;
		this.value = builder.initialValue;
	}

	public static <T> Builder<T> builder(Function<T, Component> text) { return new Builder<>(text, List.of(), null); }
	public T getValue() { return value; }
	/**
	 * Shows only the value's text; by default Minecraft's cycle button shows the title with the
	 * value.
	 */
	@Override public Component getMessage() { return builder.text.apply(value); }
	@Override public void onPress() {
		value = builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size());
		onValueChange.onValueChange(this, value);
	}

	public interface OnValueChange<T> { void onValueChange(CycleButton<T> button, T value); }

	public record Builder<T>(Function<T, Component> text, List<T> values, T initialValue) {
		public Builder<T> withValues(List<T> values) { return new Builder<>(text, values, initialValue); }
		public Builder<T> withInitialValue(T value) { return new Builder<>(text, values, value); }
		public CycleButton<T> create(int x, int y, int width, int height, Component title, OnValueChange<T> onValueChange) {
			return new CycleButton<>(this, x, y, width, height, title, onValueChange);
		}
	}
}
