// Stand-in for Minecraft's button: pressing runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;

	private Button(Builder builder) { super(builder.x, builder.y, builder.width, builder.height, builder.message); this.onPress = builder.onPress; }
	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0, 150, 20); }
	@Override public void onPress() { onPress.onPress(this); }

	public interface OnPress { void onPress(Button button); }

	public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
		/**
		 * Gives a new builder; Minecraft's sets its own fields and returns itself.
		 */
		public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y, width, height); }
		public Button build() { return new Button(this); }
	}
}
