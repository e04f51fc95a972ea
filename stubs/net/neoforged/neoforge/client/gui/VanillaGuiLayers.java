// Stand-in for NeoForge's ids of the vanilla HUD layers, in drawing order.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public class VanillaGuiLayers {
	public static final Identifier CROSSHAIR = new Identifier("crosshair"),
		HOTBAR = new Identifier("hotbar"),
		PLAYER_HEALTH = new Identifier("player_health"),
		ARMOR_LEVEL = new Identifier("armor_level"),
		FOOD_LEVEL = new Identifier("food_level"),
		VEHICLE_HEALTH = new Identifier("vehicle_health"),
		AIR_LEVEL = new Identifier("air_level"),
		CONTEXTUAL_INFO_BAR_BACKGROUND = new Identifier("contextual_info_bar_background"),
		CONTEXTUAL_INFO_BAR = new Identifier("contextual_info_bar"),
		EXPERIENCE_LEVEL = new Identifier("experience_level"),
		SELECTED_ITEM_NAME = new Identifier("selected_item_name"),
		EFFECTS = new Identifier("effects"),
		BOSS_OVERLAY = new Identifier("boss_overlay");
}
