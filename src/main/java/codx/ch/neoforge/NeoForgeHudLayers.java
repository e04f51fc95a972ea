/*
 * Links NeoForge GUI layer events to the HUD controller. Each vanilla layer mapped in LAYER_TYPES
 * is reported as rendered and then handled by its alpha: it is cancelled when the alpha is zero or
 * below, and otherwise drawn with RenderAlpha.value set to that alpha. The post event for each
 * layer, and the one for the whole GUI, reset RenderAlpha so a layer's alpha does not carry into
 * unmapped layers. After the full GUI pass, the player info HUD is drawn.
 */
package codx.ch.neoforge;

import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;
import codx.ch.client.PlayerInfoHudRenderer;
import codx.ch.client.RenderAlpha;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

final class NeoForgeHudLayers {
    private static final Map<Identifier, HudElementType> LAYER_TYPES = new HashMap<>();

    static {
        LAYER_TYPES.put(VanillaGuiLayers.PLAYER_HEALTH, HudElementType.HEALTH);
        LAYER_TYPES.put(VanillaGuiLayers.FOOD_LEVEL, HudElementType.HUNGER);
        LAYER_TYPES.put(VanillaGuiLayers.ARMOR_LEVEL, HudElementType.ARMOR);
        LAYER_TYPES.put(VanillaGuiLayers.AIR_LEVEL, HudElementType.AIR);
        LAYER_TYPES.put(VanillaGuiLayers.CONTEXTUAL_INFO_BAR_BACKGROUND, HudElementType.EXPERIENCE);
        // Three layers map to EXPERIENCE, so the bar background, the bar and the level number
        // share one alpha.
        LAYER_TYPES.put(VanillaGuiLayers.CONTEXTUAL_INFO_BAR, HudElementType.EXPERIENCE);
        LAYER_TYPES.put(VanillaGuiLayers.EXPERIENCE_LEVEL, HudElementType.EXPERIENCE);
        LAYER_TYPES.put(VanillaGuiLayers.VEHICLE_HEALTH, HudElementType.MOUNT_HEALTH);
        LAYER_TYPES.put(VanillaGuiLayers.HOTBAR, HudElementType.HOTBAR);
        LAYER_TYPES.put(VanillaGuiLayers.CROSSHAIR, HudElementType.CROSSHAIR);
        LAYER_TYPES.put(VanillaGuiLayers.SELECTED_ITEM_NAME, HudElementType.HELD_ITEM);
        LAYER_TYPES.put(VanillaGuiLayers.EFFECTS, HudElementType.STATUS_EFFECTS);
        LAYER_TYPES.put(VanillaGuiLayers.BOSS_OVERLAY, HudElementType.BOSS_BAR);
    }

    private NeoForgeHudLayers() {
    }

    static void install() {
        NeoForge.EVENT_BUS.addListener(NeoForgeHudLayers::onRenderGuiLayerPre);
        NeoForge.EVENT_BUS.addListener(NeoForgeHudLayers::onRenderGuiLayerPost);
        NeoForge.EVENT_BUS.addListener(NeoForgeHudLayers::onRenderGuiPost);
    }

    private static void onRenderGuiPost(RenderGuiEvent.Post event) {
        // Reset before drawing the player info HUD, so it does not inherit the alpha of the last
        // layer drawn.
        RenderAlpha.reset();
        PlayerInfoHudRenderer.render(event.getGuiGraphics());
    }

    private static void onRenderGuiLayerPre(RenderGuiLayerEvent.Pre event) {
        HudElementType type = LAYER_TYPES.get(event.getName());
        // Any layer not in the map renders unchanged, with no controller call.
        if (type == null) {
            return;
        }
        // Reported before the alpha query, so a layer counts as rendered even when it is then
        // cancelled.
        HudClientState.CONTROLLER.onRendered(type);
        float alpha = HudClientState.CONTROLLER.renderAlpha(type);
        // A fully faded layer is skipped entirely. Resetting first keeps no earlier value in
        // RenderAlpha while the layer is cancelled.
        if (alpha <= 0.0F) {
            RenderAlpha.reset();
            event.setCanceled(true);
            return;
        }
        RenderAlpha.value = alpha;
    }

    private static void onRenderGuiLayerPost(RenderGuiLayerEvent.Post event) {
        RenderAlpha.reset();
    }
}
