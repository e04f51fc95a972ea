/*
 * Checks the info overlay and its settings screen through ExampleHost. Enabled items are drawn as
 * text at their corners during the GUI Post event, and hiding the HUD draws nothing. The screen's
 * cycle buttons and Apply write the settings file, and paging keeps unapplied edits. A missing
 * file gives defaults, and the text scale is clamped. Each test starts from an empty temporary
 * game directory, so settings never carry over from disk.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfoOverlayTest {
	/**
	 * JUnit gives each test a new empty folder here.
	 */
	@TempDir
	File gameDirectory;

	@BeforeEach
	void loadSettingsFromAnEmptyGameDirectory() {
		ExampleHost.start();
		Minecraft.getInstance().gameDirectory = this.gameDirectory;
		// Loads defaults because the folder has no cleanhud.json; this also replaces settings
		// edited in memory by an earlier test.
		HudClientState.init();
	}

	private static void show(PlayerInfoHudItem item, HudCorner corner) {
		// Edits the in-memory settings only; nothing is saved.
		HudClientState.CONFIG.getInfo(item).enabled = true;
		HudClientState.CONFIG.getInfo(item).corner = corner;
	}

	private static List<Text> render() {
		// A 400x200 GUI; the graphics object records each string drawn along with its position.
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(400, 200);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		return graphics.drawn;
	}

	private static List<AbstractWidget> cycles(Screen screen) {
		// Only the cycle buttons, in the order the screen added them.
		return screen.renderables.stream().filter(CycleButton.class::isInstance).toList();
	}

	private static AbstractWidget widget(Screen screen, String message) {
		// Finds a widget by its current label and throws NoSuchElementException if none matches,
		// so a lookup alone works as an assertion.
		return screen.renderables.stream().filter(widget -> widget.getMessage().getString().equals(message)).findFirst().orElseThrow();
	}

	@Test
	void enabledItemsAreDrawnInTheirCornersUnlessTheHudIsHidden() {
		show(PlayerInfoHudItem.COORDS, HudCorner.TOP_LEFT);
		show(PlayerInfoHudItem.FPS, HudCorner.TOP_RIGHT);
		// Top-right x is the width minus a 4-pixel margin minus the text width: 400 - 4 - 7*6 =
		// 354.
		assertEquals(List.of(new Text("XYZ: 10 64 0", 4, 4), new Text("FPS: 60", 400 - 4 - "FPS: 60".length() * 6, 4)), render());
		Minecraft.getInstance().gui.hud.hidden = true;
		assertEquals(List.of(), render());
		// Restores the flag because every test shares the Minecraft instance.
		Minecraft.getInstance().gui.hud.hidden = false;
	}

	@Test
	void screenAppliesAColumnToTheSettingsFile() {
		Screen screen = ExampleHost.openSettings();
		// By the assertions below, the first cycle button is COORDS on/off and the second is its
		// corner, so one press each turns it on and moves it from TOP_LEFT to TOP_RIGHT.
		cycles(screen).get(0).onPress();
		cycles(screen).get(1).onPress();
		widget(screen, "Apply").onPress();
		// Reloads the file written by Apply, so the checks read disk rather than memory.
		HudClientState.init();
		assertTrue(HudClientState.CONFIG.getInfo(PlayerInfoHudItem.COORDS).enabled);
		assertEquals(HudCorner.TOP_RIGHT, HudClientState.CONFIG.getInfo(PlayerInfoHudItem.COORDS).corner);
	}

	@Test
	void pagingKeepsEditsAndAllOffReachesEveryPage() {
		Screen screen = ExampleHost.openSettings();
		// The edit is not applied yet; paging away and back must keep it.
		cycles(screen).get(0).onPress();
		widget(screen, "Next >").onPress();
		widget(screen, "< Prev").onPress();
		assertEquals("ON", cycles(screen).get(0).getMessage().getString());
		// Three more presses reach page 4, the last page, where Next is inactive and the ping item
		// is listed.
		for (int page = 2; page <= 4; page++) {
			widget(screen, "Next >").onPress();
		}
		assertFalse(widget(screen, "Next >").active);
		widget(screen, "ping");
		// All OFF is pressed on the last page, while the check is on COORDS, an item of the first
		// page.
		widget(screen, "All OFF").onPress();
		assertFalse(HudClientState.CONFIG.getInfo(PlayerInfoHudItem.COORDS).enabled);
	}

	@Test
	void noFileGivesDefaultsAndTheTextSizeIsClamped() {
		assertEquals(1.0D, HudClientState.CONFIG.infoTextScale);
		assertFalse(HudClientState.CONFIG.getInfo(PlayerInfoHudItem.FPS).enabled);
		assertEquals(HudCorner.TOP_LEFT, HudClientState.CONFIG.getInfo(PlayerInfoHudItem.FPS).corner);
		show(PlayerInfoHudItem.FPS, HudCorner.TOP_RIGHT);
		// 5.0 is above the 2.0 limit, so the text is drawn at scale 2: x = 400 - 4 - 2*42 = 312.
		HudClientState.CONFIG.infoTextScale = 5.0D;
		assertEquals(List.of(new Text("FPS: 60", 400 - 4 - 2 * "FPS: 60".length() * 6, 4)), render());
	}
}
