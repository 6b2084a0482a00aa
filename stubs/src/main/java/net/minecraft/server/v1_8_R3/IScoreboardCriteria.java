// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

public interface IScoreboardCriteria {
    /** The dummy criteria. */
    IScoreboardCriteria b = new IScoreboardCriteria() {
    };
}
