/*
 * Checks fading of the health layer by driving ticks and the layer's Pre and Post events through
 * the event bus, reading RenderAlpha.value between them. At full health the layer fades out after
 * its visible window, lower health keeps it opaque, and after start gives a fresh player the layer
 * shows again.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class HudFadeTest {
	/** Plays ticks as the game does, each followed by the health layer; gives the alpha it was last drawn with, or -1 where it was cancelled. */
	private static float play(int ticks) {
		float alpha = 0.0F;
		for (int i = 0; i < ticks; i++) {
			ExampleHost.tick();
			boolean hidden = NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.PLAYER_HEALTH)).isCanceled();
			alpha = hidden ? -1.0F : RenderAlpha.value;
			NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.PLAYER_HEALTH));
		}
		return alpha;
	}

	@Test
	void fullHealthFadesOutAndShowsWhileHurt() {
		ExampleHost.start();
		// After 60 ticks the layer is still inside its visible window.
		assertEquals(1.0F, play(60));
		// After 81 ticks in all the 20-tick fade has ended and the Pre event comes back cancelled.
		assertEquals(-1.0F, play(21));
		Minecraft.getInstance().player.health = 12.0F;
		assertEquals(1.0F, play(100));
	}

	@Test
	void fadeFallsInAStraightLineAndANewPlayerShowsAgain() {
		ExampleHost.start();
		// 71 ticks put the layer 10 ticks into the 20-tick fade, which is halfway, 0.5.
		assertEquals(0.5F, play(71), 0.001F);
		assertEquals(1.0F, RenderAlpha.value, "the layer's Post resets the alpha");
		assertEquals(-1.0F, play(10));
		ExampleHost.start();
		assertEquals(1.0F, play(1));
	}
}
