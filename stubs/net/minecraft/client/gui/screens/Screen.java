// Stand-in for Minecraft's screen: opened at a size, it builds its widgets and keeps them readable.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public final Component title;
	public final List<AbstractWidget> renderables = new ArrayList<>();
	public int width, height;
	protected Font font;

	protected Screen(Component title) { this.title = title; }
	/**
	 * Minecraft's init also takes the client; this one clears and rebuilds every widget on each
	 * call.
	 */
	public void init(int width, int height) { this.width = width; this.height = height; this.font = Minecraft.getInstance().font; rebuildWidgets(); }
	protected void init() {}
	protected void rebuildWidgets() { renderables.clear(); init(); }
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
}
