// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

/** Sets the score of one line of an objective. */
public class PacketPlayOutScoreboardScore implements Packet {
    final String objective;
    final String line;
    final int score;

    public PacketPlayOutScoreboardScore(ScoreboardScore score) {
        this.objective = score.getObjective().getName();
        this.line = score.getPlayerName();
        this.score = score.getScore();
    }
}
