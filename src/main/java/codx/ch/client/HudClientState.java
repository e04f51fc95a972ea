/*
 * Holds process-wide HUD state: one fade controller, and the settings loaded from and saved to
 * config/cleanhud.json in the game directory as pretty-printed JSON. CONFIG is null until init
 * runs, so init must come before anything reads it.
 */
package codx.ch.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public final class HudClientState {
	public static final HudFadeController CONTROLLER = new HudFadeController();
	public static HudFadeConfig CONFIG;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private HudClientState() {
	}

	public static void init() {
		Path file = configFile();
		try {
			// A missing file gives default settings; an existing one replaces CONFIG wholesale, so
			// calling init again discards unsaved edits.
			CONFIG = Files.exists(file) ? GSON.fromJson(Files.readString(file), HudFadeConfig.class) : new HudFadeConfig();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void save() {
		Path file = configFile();
		try {
			// Creates the config folder first so the first save in a fresh game directory does not
			// fail.
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(CONFIG));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Path configFile() {
		return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve("cleanhud.json");
	}
}
