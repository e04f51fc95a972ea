// Stand-in for Minecraft's GUI drawing: keeps each string with the position that the pose gives it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	private final int width, height;
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	public final List<Text> drawn = new ArrayList<>();

	public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }
	public Matrix3x2fStack pose() { return pose; }
	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		// Font, color and shadow are ignored; only the string and its pose-transformed position
		// are kept.
		Vector2f at = pose.transformPosition(x, y, new Vector2f());
		drawn.add(new Text(text, at.x, at.y));
	}

	public record Text(String text, float x, float y) {}
}
