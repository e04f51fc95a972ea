/*
 * Saved settings: an info text scale and, per item, an enabled flag and a corner; an item's entry
 * is created with defaults on first access.
 */
package codx.ch.client;

import java.util.EnumMap;
import java.util.Map;

public final class HudFadeConfig {
	public double infoTextScale = 1.0D;
	private Map<PlayerInfoHudItem, InfoSettings> info = new EnumMap<>(PlayerInfoHudItem.class);

	public InfoSettings getInfo(PlayerInfoHudItem item) {
		// Missing entries are created and stored, so callers can edit the returned object in
		// place.
		return this.info.computeIfAbsent(item, key -> new InfoSettings());
	}

	public void resetInfo(PlayerInfoHudItem item) {
		this.info.put(item, new InfoSettings());
	}

	public double clampedInfoTextScale() {
		return clampInfoTextScale(this.infoTextScale);
	}

	public static double clampInfoTextScale(double scale) {
		// Keeps the scale within 0.25 to 2.0, so 5.0 gives 2.0.
		return Math.max(0.25D, Math.min(2.0D, scale));
	}

	public static final class InfoSettings {
		public boolean enabled = false;
		public HudCorner corner = HudCorner.TOP_LEFT;
	}
}
