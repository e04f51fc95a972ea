/*
 * Once per client tick, reduces the state behind each HUD element to a signature value and passes
 * it to HudClientState.CONTROLLER.updateSignature. Health, hunger and experience also receive a
 * "full" flag. Most signatures are '|'-joined strings, so any change in a listed part gives a
 * different value. Static fields carry the tick counter and the last experience signature between
 * calls.
 */
package codx.ch.client;

import java.util.Collection;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class HudSignatureSampler {
	/**
	 * Number of sampled ticks after an experience change during which experience is not reported
	 * as full.
	 */
	private static final long XP_VISIBLE_TICKS_AFTER_CHANGE = 20L;
	/**
	 * Advances only on ticks that have both a player and a level.
	 */
	private static long sampleTickCounter = 0L;
	/**
	 * Never used as Long.MIN_VALUE in the subtraction: lastXpSignature starts null, so the first
	 * sampled tick always sets this.
	 */
	private static long lastXpChangedTick = Long.MIN_VALUE;
	private static String lastXpSignature = null;

	private HudSignatureSampler() {
	}

	public static void tick(Minecraft minecraft) {
		LocalPlayer player = minecraft.player;
		if (player == null || minecraft.level == null) {
			return;
		}
		sampleTickCounter++;
		HudClientState.CONTROLLER.setPlayerIdentity(player.getId());

		float health = player.getHealth();
		boolean healthFull = health >= player.getMaxHealth();
		HudClientState.CONTROLLER.setFullStatus(HudElementType.HEALTH, healthFull);
		// Absorption is part of the signature, so gaining or losing absorption alone registers as
		// a change.
		HudClientState.CONTROLLER.updateSignature(HudElementType.HEALTH, health + "|" + player.getAbsorptionAmount());

		int hunger = player.getFoodData().getFoodLevel();
		// 20 is the full food bar.
		boolean hungerFull = hunger >= 20;
		HudClientState.CONTROLLER.setFullStatus(HudElementType.HUNGER, hungerFull);
		HudClientState.CONTROLLER.updateSignature(HudElementType.HUNGER, hunger + "|" + player.getFoodData().getSaturationLevel());

		String expSignature = player.experienceLevel + "|" + player.experienceProgress;
		if (!expSignature.equals(lastXpSignature)) {
			lastXpSignature = expSignature;
			lastXpChangedTick = sampleTickCounter;
		}
		// Experience counts as "full" unless it changed within the last few ticks.
		boolean xpRecentlyChanged = (sampleTickCounter - lastXpChangedTick) <= XP_VISIBLE_TICKS_AFTER_CHANGE;
		// Example: a change on sampled tick 100 makes experience not full for ticks 100 to 120,
		// and full again from tick 121.
		HudClientState.CONTROLLER.setFullStatus(HudElementType.EXPERIENCE, !xpRecentlyChanged);
		HudClientState.CONTROLLER.updateSignature(HudElementType.EXPERIENCE, expSignature);

		HudClientState.CONTROLLER.updateSignature(HudElementType.ARMOR, player.getArmorValue());
		HudClientState.CONTROLLER.updateSignature(HudElementType.AIR, player.getAirSupply());
		HudClientState.CONTROLLER.updateSignature(HudElementType.MOUNT_HEALTH, mountHealthSignature(player));
		HudClientState.CONTROLLER.updateSignature(HudElementType.HOTBAR, hotbarSignature(player));
		HudClientState.CONTROLLER.updateSignature(HudElementType.CROSSHAIR, crosshairSignature(minecraft));
		HudClientState.CONTROLLER.updateSignature(HudElementType.HELD_ITEM, heldItemSignature(player));
		HudClientState.CONTROLLER.updateSignature(HudElementType.STATUS_EFFECTS, effectSignature(player.getActiveEffects()));
	}

	private static int selectedSlot(Player player) {
		return player.getInventory().getSelectedSlot();
	}

	/**
	 * Selected slot followed by item:count for each of the 9 hotbar slots. Scrolling or any stack
	 * change alters it.
	 */
	private static String hotbarSignature(Player player) {
		StringBuilder builder = new StringBuilder();
		builder.append(selectedSlot(player));
		for (int i = 0; i < 9; i++) {
			ItemStack stack = player.getInventory().getItem(i);
			builder.append('|').append(stack.getItem()).append(':').append(stack.getCount());
		}
		return builder.toString();
	}

	private static String heldItemSignature(Player player) {
		ItemStack stack = player.getMainHandItem();
		// Includes the hover name, so renaming the held stack also changes the signature.
		return stack.getItem() + "|" + stack.getCount() + "|" + stack.getHoverName().getString();
	}

	private static String mountHealthSignature(Player player) {
		// Vehicle id and health when riding a living entity; "none" otherwise.
		Entity vehicle = player.getVehicle();
		if (vehicle instanceof LivingEntity living) {
			return living.getId() + "|" + living.getHealth();
		}
		return "none";
	}

	/**
	 * The targeted entity id, or the packed block position plus face. Returns "miss", or "none"
	 * when there is no hit result.
	 */
	private static String crosshairSignature(Minecraft minecraft) {
		HitResult hitResult = minecraft.hitResult;
		if (hitResult == null) {
			return "none";
		}
		return switch (hitResult.getType()) {
			case ENTITY -> {
				Entity entity = ((EntityHitResult) hitResult).getEntity();
				yield "entity|" + entity.getId();
			}
			case BLOCK -> {
				BlockHitResult blockHitResult = (BlockHitResult) hitResult;
				yield "block|" + blockHitResult.getBlockPos().asLong() + "|" + blockHitResult.getDirection();
			}
			case MISS -> "miss";
		};
	}

	private static String effectSignature(Collection<MobEffectInstance> effects) {
		// Sorted by the effect's string form, so collection order does not affect the result.
		// Including duration means the signature changes as durations count down. No effects gives
		// "none".
		return effects.stream()
			.sorted(Comparator.comparing(effect -> effect.getEffect().toString()))
			.map(effect -> effect.getEffect() + "|" + effect.getAmplifier() + "|" + effect.getDuration())
			.reduce((a, b) -> a + ";" + b)
			.orElse("none");
	}
}
