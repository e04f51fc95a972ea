/*
 * Decides how opaque to draw each HUD element by counting client ticks. An element whose full
 * status is not false fades: it stays fully shown for 60 ticks after its signature last changed or
 * after it was first rendered, then falls linearly to zero over 20 ticks. An element marked not
 * full is always opaque. A new player id clears all per-element state.
 */
package codx.ch.client;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class HudFadeController {
	private static final long VISIBLE_TICKS = 60L;
	private static final long FADE_TICKS = 20L;

	/**
	 * Last signature seen per type, compared with equals.
	 */
	private final Map<HudElementType, Object> signatures = new EnumMap<>(HudElementType.class);
	/**
	 * Tick at which each type last changed or was first rendered; a missing entry means the
	 * element is fully hidden.
	 */
	private final Map<HudElementType, Long> changedTicks = new EnumMap<>(HudElementType.class);
	private final Map<HudElementType, Boolean> fullStatus = new EnumMap<>(HudElementType.class);
	private final Set<HudElementType> rendered = EnumSet.noneOf(HudElementType.class);
	/**
	 * Boxed so that the first call always counts as a change of identity.
	 */
	private Integer playerId;
	private long tickCounter = 0L;

	public void tick() {
		this.tickCounter++;
	}

	public void setPlayerIdentity(int id) {
		if (this.playerId == null || this.playerId != id) {
			this.playerId = id;
			this.signatures.clear();
			this.changedTicks.clear();
			this.fullStatus.clear();
			this.rendered.clear();
		}
	}

	public void updateSignature(HudElementType type, Object signature) {
		// Map.put returns the previous signature, so the tick is recorded only when the new one
		// differs, including the first time, when the previous value is null. The signature must
		// not be null.
		if (!signature.equals(this.signatures.put(type, signature))) {
			this.changedTicks.put(type, this.tickCounter);
		}
	}

	public void setFullStatus(HudElementType type, boolean full) {
		this.fullStatus.put(type, full);
	}

	public void onRendered(HudElementType type) {
		// Only the first render of a type since the last identity change starts its visible
		// window.
		if (this.rendered.add(type)) {
			this.changedTicks.put(type, this.tickCounter);
		}
	}

	public float renderAlpha(HudElementType type) {
		// A type with no status reported counts as full and so may fade.
		if (!this.fullStatus.getOrDefault(type, true)) {
			return 1.0F;
		}
		Long changed = this.changedTicks.get(type);
		if (changed == null) {
			return 0.0F;
		}
		// Example: changed at tick 1 and now tick 71 gives fadingTicks = 71 - 1 - 60 = 10 and
		// alpha 1 - 10/20 = 0.5; before the window ends fadingTicks is negative and alpha clamps
		// to 1.
		long fadingTicks = this.tickCounter - changed - VISIBLE_TICKS;
		return Math.max(0.0F, Math.min(1.0F, 1.0F - (float) fadingTicks / FADE_TICKS));
	}
}
