// Stand-in for Minecraft's level: game time, light, biome and block name as plain fields.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class Level {
	public long gameTime;
	public int light = 15;
	public Holder<Biome> biome = new Holder<>(new ResourceKey<>("minecraft:plains"));
	public Component blockName = Component.literal("Stone");

	public long getGameTime() { return gameTime; }
	public int getMaxLocalRawBrightness(BlockPos pos) { return light; }
	public Holder<Biome> getBiome(BlockPos pos) { return biome; }
	/**
	 * The position is ignored, as in getBiome and getMaxLocalRawBrightness; Minecraft looks each
	 * up per block.
	 */
	public BlockState getBlockState(BlockPos pos) { return new BlockState(blockName); }

	public record BlockState(Component name) {
		public BlockState getBlock() { return this; }
		public Component getName() { return name; }
	}
}
