// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

/** Mode 0 creates the objective, 1 removes it (with its scores), 2 updates its display name. */
public class PacketPlayOutScoreboardObjective implements Packet {
    final String name;
    final String displayName;
    final int mode;

    public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
        this.name = objective.getName();
        this.displayName = objective.getDisplayName();
        this.mode = mode;
    }
}
