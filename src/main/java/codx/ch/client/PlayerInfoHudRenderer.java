/*
 * Draws the enabled info lines, such as coordinates, FPS, biome, speed and ping, as text in the
 * screen corners. Nothing is drawn when the config, player or level is absent, or when the HUD is
 * hidden. Each item's line comes from lineFor and is grouped under its configured corner, in
 * PlayerInfoHudItem declaration order. drawCorner then stacks the group, aligning it to that
 * corner's edges under the configured text scale. Speed comes from horizontal movement between
 * game ticks. It is kept in static fields that update at most once per tick, even though render
 * runs every frame.
 */
package codx.ch.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class PlayerInfoHudRenderer {
	private static final int PADDING = 4;
	private static final int LINE_HEIGHT = 10;
	private static final int TEXT_COLOR = 0xFFFFFFFF;

	/**
	 * Long.MIN_VALUE means no position has been sampled yet.
	 */
	private static long lastSpeedTick = Long.MIN_VALUE;
	private static double lastSpeedX;
	private static double lastSpeedZ;
	/**
	 * The last computed speed, reused by every frame within the same tick.
	 */
	private static double currentBlocksPerSecond;

	private PlayerInfoHudRenderer() {
	}

	public static void render(GuiGraphicsExtractor graphics) {
		if (HudClientState.CONFIG == null) {
			return;
		}
		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer player = minecraft.player;
		ClientLevel level = minecraft.level;
		if (player == null || level == null) {
			return;
		}
		if (hudHidden(minecraft)) {
			return;
		}

		// One list per corner, so every corner has a group to draw.
		Map<HudCorner, List<String>> grouped = new EnumMap<>(HudCorner.class);
		for (HudCorner corner : HudCorner.values()) {
			grouped.put(corner, new ArrayList<>());
		}

		// Updated before the lines are built, so the SPEED line shows this tick's value.
		updateSpeedSample(player, level.getGameTime());

		for (PlayerInfoHudItem item : PlayerInfoHudItem.values()) {
			HudFadeConfig.InfoSettings settings = HudClientState.CONFIG.getInfo(item);
			if (!settings.enabled) {
				continue;
			}
			String line = lineFor(item, minecraft, player, level);
			if (!line.isEmpty()) {
				grouped.get(settings.corner).add(line);
			}
		}

		drawCorner(graphics, grouped.get(HudCorner.TOP_LEFT), HudCorner.TOP_LEFT);
		drawCorner(graphics, grouped.get(HudCorner.TOP_RIGHT), HudCorner.TOP_RIGHT);
		drawCorner(graphics, grouped.get(HudCorner.BOTTOM_RIGHT), HudCorner.BOTTOM_RIGHT);
		drawCorner(graphics, grouped.get(HudCorner.BOTTOM_LEFT), HudCorner.BOTTOM_LEFT);
	}

	private static boolean hudHidden(Minecraft minecraft) {
		return minecraft.gui.hud.isHidden();
	}

	private static String lineFor(PlayerInfoHudItem item, Minecraft minecraft, Player player, Level level) {
		BlockPos pos = player.blockPosition();
		return switch (item) {
			case COORDS -> String.format(Locale.ROOT, "XYZ: %d %d %d", pos.getX(), pos.getY(), pos.getZ());
			case FPS -> String.format(Locale.ROOT, "FPS: %d", Minecraft.getInstance().getFps());
			case CHUNK_COORDS -> {
				// The shift floor-divides by 16, so negative positions map correctly. For example,
				// x = -1 gives chunk -1, where / 16 would give 0.
				int chunkX = pos.getX() >> 4;
				int chunkZ = pos.getZ() >> 4;
				yield String.format(Locale.ROOT, "Chunk: %d %d", chunkX, chunkZ);
			}
			case FACING -> {
				Direction direction = player.getDirection();
				yield String.format(Locale.ROOT, "Facing: %s", direction.getName().toUpperCase(Locale.ROOT));
			}
			case LIGHT -> String.format(Locale.ROOT, "Light: %d", level.getMaxLocalRawBrightness(pos));
			case BIOME -> "Biome: " + biomeName(level.getBiome(pos));
			case MEMORY -> memoryLine();
			case LOOKING_AT -> lookingAtLine(minecraft);
			case SPEED -> String.format(Locale.ROOT, "Speed: %.2f b/s", currentBlocksPerSecond);
			case PING -> String.format(Locale.ROOT, "Ping: %s", pingLine(minecraft, player));
		};
	}

	private static String biomeName(Holder<Biome> biomeHolder) {
		// Shows the biome key's string form, or "unknown" when the holder carries no key.
		ResourceKey<Biome> key = biomeHolder.unwrapKey().orElse(null);
		if (key == null) {
			return "unknown";
		}
		return key.toString();
	}

	private static String memoryLine() {
		Runtime runtime = Runtime.getRuntime();
		long used = runtime.totalMemory() - runtime.freeMemory();
		long max = runtime.maxMemory();
		// Bytes to whole MiB: 536870912 bytes gives 512.
		long usedMb = used / (1024L * 1024L);
		long maxMb = max / (1024L * 1024L);
		return String.format(Locale.ROOT, "Memory: %d/%d MB", usedMb, maxMb);
	}

	private static String lookingAtLine(Minecraft minecraft) {
		HitResult hit = minecraft.hitResult;
		if (hit == null || hit.getType() == HitResult.Type.MISS) {
			return "Looking: none";
		}
		if (hit instanceof BlockHitResult blockHit) {
			BlockPos pos = blockHit.getBlockPos();
			String blockName = minecraft.level != null
				? minecraft.level.getBlockState(pos).getBlock().getName().getString()
				: "block";
			return String.format(Locale.ROOT, "Looking: %s @ %d %d %d", blockName, pos.getX(), pos.getY(), pos.getZ());
		}
		if (hit instanceof EntityHitResult entityHit) {
			Entity entity = entityHit.getEntity();
			BlockPos pos = entity.blockPosition();
			return String.format(Locale.ROOT, "Looking: %s @ %d %d %d", entity.getDisplayName().getString(), pos.getX(), pos.getY(), pos.getZ());
		}
		return "Looking: none";
	}

	private static String pingLine(Minecraft minecraft, Player player) {
		// Shows "--" when there is no connection or no player-list entry for this player's UUID.
		if (minecraft.getConnection() == null) {
			return "--";
		}
		PlayerInfo info = minecraft.getConnection().getPlayerInfo(player.getUUID());
		if (info == null) {
			return "--";
		}
		return info.getLatency() + " ms";
	}

	private static void updateSpeedSample(Player player, long tick) {
		// render runs per frame, so this returns early until the game time advances.
		if (tick == lastSpeedTick) {
			return;
		}
		double x = player.getX();
		double z = player.getZ();
		// The first sample only records a position, so speed stays 0 until a second tick.
		if (lastSpeedTick != Long.MIN_VALUE) {
			// Only horizontal movement counts; jumping or falling adds nothing.
			double distance = Math.hypot(x - lastSpeedX, z - lastSpeedZ);
			// Several ticks may pass between samples when frames are slow.
			long elapsedTicks = Math.max(1L, tick - lastSpeedTick);
			// At 20 ticks per second, moving 0.5 blocks over 2 ticks gives 0.5 * 20 / 2 = 5.0 b/s.
			currentBlocksPerSecond = distance * 20.0D / elapsedTicks;
		}
		lastSpeedX = x;
		lastSpeedZ = z;
		lastSpeedTick = tick;
	}

	private static void drawCorner(GuiGraphicsExtractor graphics, List<String> lines, HudCorner corner) {
		if (lines == null || lines.isEmpty()) {
			return;
		}
		float scale = (float) HudClientState.CONFIG.clampedInfoTextScale();
		Font font = Minecraft.getInstance().font;
		int width = graphics.guiWidth();
		int height = graphics.guiHeight();
		// Positions are computed in scaled units, which the scale matrix maps back to the screen.
		// A 480-wide GUI at scale 2 gives 240.
		int scaledWidth = Math.max(1, Math.round(width / scale));
		int scaledHeight = Math.max(1, Math.round(height / scale));
		// Dividing by scale keeps on-screen padding near 4 px. Scale 2 gives 2, and scale 0.25
		// gives 16.
		int scaledPadding = Math.max(1, Math.round(PADDING / scale));
		// Line height is in scaled units and is not divided, so lines stay evenly spaced at any
		// scale.
		int scaledLineHeight = Math.max(font.lineHeight + 2, LINE_HEIGHT);
		// Bottom corners start high enough for the last line to end one padding above the edge.
		// Height 240, padding 2, 3 lines of 11 gives y = 205.
		int y = corner == HudCorner.BOTTOM_LEFT || corner == HudCorner.BOTTOM_RIGHT
			? scaledHeight - scaledPadding - (lines.size() * scaledLineHeight)
			: scaledPadding;

		// Push and pop keep the scale from affecting later drawing.
		graphics.pose().pushMatrix();
		graphics.pose().scale(scale, scale);
		for (String line : lines) {
			int lineWidth = font.width(line);
			// Right corners align each line by its measured width.
			int x = corner == HudCorner.TOP_RIGHT || corner == HudCorner.BOTTOM_RIGHT
				? scaledWidth - scaledPadding - lineWidth
				: scaledPadding;
			graphics.text(font, line, x, y, TEXT_COLOR, true);
			y += scaledLineHeight;
		}
		graphics.pose().popMatrix();
	}
}
