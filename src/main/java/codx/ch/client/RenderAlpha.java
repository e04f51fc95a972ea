/*
 * Shared mutable alpha for the current drawing; reset restores full opacity, 1.0.
 */
package codx.ch.client;

public final class RenderAlpha {
	public static float value = 1.0F;

	private RenderAlpha() {
	}

	public static void reset() {
		value = 1.0F;
	}
}
