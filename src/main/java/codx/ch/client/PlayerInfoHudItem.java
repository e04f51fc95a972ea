/*
 * Info items the HUD can show; commandName gives the lowercase command word, for example
 * chunk_coords.
 */
package codx.ch.client;

import java.util.Locale;

public enum PlayerInfoHudItem {
	COORDS, FPS, CHUNK_COORDS, FACING, LIGHT, BIOME, MEMORY, LOOKING_AT, SPEED, PING;

	public String commandName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
