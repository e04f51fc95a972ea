// Stand-in for Minecraft's entity: id, position, facing, name and vehicle as plain fields.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;

public class Entity {
	private static int nextId;
	public final int id = ++nextId;
	public final UUID uuid = UUID.randomUUID();
	public double x, y, z;
	/**
	 * Facing is a settable field, NORTH by default; Minecraft derives it from the yaw.
	 */
	public Direction direction = Direction.NORTH;
	public Component name = Component.literal("Entity");
	public Entity vehicle;

	public int getId() { return id; }
	public double getX() { return x; }
	public double getZ() { return z; }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public Direction getDirection() { return direction; }
	public Component getDisplayName() { return name; }
	public UUID getUUID() { return uuid; }
	public Entity getVehicle() { return vehicle; }
}
