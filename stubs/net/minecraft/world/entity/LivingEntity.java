// Stand-in for Minecraft's living entity: health, armor, air and effects as plain fields.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
	public float health = 20.0F, maxHealth = 20.0F, absorption;
	public int armor, air = 300;
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public float getHealth() { return health; }
	public float getMaxHealth() { return maxHealth; }
	public float getAbsorptionAmount() { return absorption; }
	/**
	 * Armor is a plain field here; Minecraft reads it from the armor attribute.
	 */
	public int getArmorValue() { return armor; }
	public int getAirSupply() { return air; }
	public Collection<MobEffectInstance> getActiveEffects() { return effects; }
}
