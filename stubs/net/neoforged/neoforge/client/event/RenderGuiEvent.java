// Stand-in for NeoForge's whole-GUI render event.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
	private final GuiGraphicsExtractor graphics;

	protected RenderGuiEvent(GuiGraphicsExtractor graphics) { this.graphics = graphics; }
	public GuiGraphicsExtractor getGuiGraphics() { return graphics; }

	public static class Post extends RenderGuiEvent {
		public Post(GuiGraphicsExtractor graphics) { super(graphics); }
	}
}
