/*
 * Client entry point for NeoForge. init registers a post-tick listener, the commands and the HUD
 * layer hooks. Each client tick then runs HudClientState.init once before advancing the controller
 * and sampling the HUD signature.
 */
package codx.ch.neoforge;

import codx.ch.client.CleanHUDCommands;
import codx.ch.client.HudClientState;
import codx.ch.client.HudSignatureSampler;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class CleanHUDNeoForgeClient {

    private static boolean initialized;

    private CleanHUDNeoForgeClient() {
    }

    public static void init() {
        NeoForge.EVENT_BUS.addListener(CleanHUDNeoForgeClient::onClientTick);
        CleanHUDCommands.register();
        NeoForgeHudLayers.install();
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        tick();
    }

    private static void tick() {
        Minecraft client = Minecraft.getInstance();
        // HudClientState.init runs on the first tick rather than in init, and the flag keeps it to
        // a single run.
        if (!initialized) {
            HudClientState.init();
            initialized = true;
        }
        HudClientState.CONTROLLER.tick();
        HudSignatureSampler.tick(client);
    }
}
