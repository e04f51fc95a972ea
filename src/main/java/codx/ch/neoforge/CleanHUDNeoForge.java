/*
 * Client-only mod entry point: runs CleanHUDNeoForgeClient.init, then registers a config-screen
 * factory that builds CleanHUDInfoConfigScreen over the parent screen it is given.
 */
package codx.ch.neoforge;

import codx.ch.client.CleanHUDInfoConfigScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "cleanhud", dist = Dist.CLIENT)
public final class CleanHUDNeoForge {

    public CleanHUDNeoForge(ModContainer container) {
        CleanHUDNeoForgeClient.init();
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new CleanHUDInfoConfigScreen(parent));
    }
}
