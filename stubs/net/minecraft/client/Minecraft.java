// Stand-in for Minecraft's client: the one instance with what the mod reads as plain fields; setScreen opens a screen at 640x360.
package net.minecraft.client;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public HitResult hitResult;
	public final Gui gui = new Gui();
	public final Font font = new Font();
	public File gameDirectory = new File(".");
	public Screen screen;
	public int fps = 60;
	public Connection connection;

	public static Minecraft getInstance() { return INSTANCE; }
	public int getFps() { return fps; }
	public Connection getConnection() { return connection; }
	/**
	 * Always opens at 640x360, while Minecraft uses the window's scaled size.
	 */
	public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(640, 360); }

	public static class Gui { public final Hud hud = new Hud(); }
	public static class Hud { public boolean hidden; public boolean isHidden() { return hidden; } }
	public record Connection(Map<UUID, PlayerInfo> players) { public PlayerInfo getPlayerInfo(UUID id) { return players.get(id); } }
}
