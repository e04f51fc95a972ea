// Stand-in for Minecraft's item stack: an item name and a count.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/**
 * Equal by value here; Minecraft's ItemStack uses identity.
 */
public record ItemStack(String item, int count) {
	public static final ItemStack EMPTY = new ItemStack("air", 0);
	public String getItem() { return item; }
	public int getCount() { return count; }
	public Component getHoverName() { return Component.literal(item); }
}
