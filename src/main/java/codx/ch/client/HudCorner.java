/*
 * Screen corners for info items; commandName gives the lowercase command word, for example
 * bottom_right.
 */
package codx.ch.client;

import java.util.Locale;

public enum HudCorner {
	TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

	public String commandName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
