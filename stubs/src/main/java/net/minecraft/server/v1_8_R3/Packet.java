// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

/** Marker for a packet sent to a client. */
public interface Packet<T> {
}
