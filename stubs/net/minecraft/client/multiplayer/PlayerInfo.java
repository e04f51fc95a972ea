// Stand-in for Minecraft's tab-list entry of a player: only the latency.
package net.minecraft.client.multiplayer;

public record PlayerInfo(int latency) {
	public int getLatency() { return latency; }
}
