/*
 * Static helpers that start CycleButton builders, either from a label function and a list of
 * values or as an ON/OFF toggle.
 */
package codx.ch.client;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.network.chat.Component;

public final class ChWidgets {
	private ChWidgets() {
	}

	public static <T> CycleButton.Builder<T> cycle(Function<T, Component> text, T initial, List<T> values) {
		return CycleButton.builder(text).withValues(values).withInitialValue(initial);
	}

	/**
	 * true is listed first, so each press flips the value.
	 */
	public static CycleButton.Builder<Boolean> onOff(boolean initial) {
		return cycle(value -> Component.literal(value ? "ON" : "OFF"), initial, List.of(true, false));
	}
}
