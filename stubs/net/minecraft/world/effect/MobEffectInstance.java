// Stand-in for Minecraft's active status effect.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int amplifier, int duration) {
	public String getEffect() { return effect; }
	public int getAmplifier() { return amplifier; }
	public int getDuration() { return duration; }
}
