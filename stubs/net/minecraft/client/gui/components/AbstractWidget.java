// Stand-in for Minecraft's widget: bounds, message and whether it is active; pressing does nothing unless a button says so.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public final int x, y, width, height;
	public boolean active = true;
	private final Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
	public Component getMessage() { return message; }
	public void onPress() {}
}
