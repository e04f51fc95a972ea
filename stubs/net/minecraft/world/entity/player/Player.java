// Stand-in for Minecraft's player: food, experience and inventory as plain fields; the main hand holds the selected slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
	public int experienceLevel;
	public float experienceProgress;
	public final FoodData foodData = new FoodData();
	public final Inventory inventory = new Inventory();

	public FoodData getFoodData() { return foodData; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }

	public static class FoodData {
		public int foodLevel = 20;
		public float saturation = 5.0F;
		public int getFoodLevel() { return foodLevel; }
		public float getSaturationLevel() { return saturation; }
	}

	public static class Inventory {
		public int selected;
		public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
		public int getSelectedSlot() { return selected; }
		/**
		 * Only the 36 main slots exist; Minecraft also answers armor and offhand slots here.
		 */
		public ItemStack getItem(int slot) { return items.get(slot); }
	}
}
