// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

/** Shows an objective in a display slot (1 is the sidebar); a null objective empties the slot. */
public class PacketPlayOutScoreboardDisplayObjective implements Packet {
    final int slot;
    final String name;

    public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
        this.slot = slot;
        this.name = objective == null ? null : objective.getName();
    }
}
