// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

public class ScoreboardScore {
    private final ScoreboardObjective objective;
    private final String playerName;
    private int score;

    public ScoreboardScore(Scoreboard scoreboard, ScoreboardObjective objective, String playerName) {
        this.objective = objective;
        this.playerName = playerName;
    }

    /**
     * Only stores; the server's score also notifies its scoreboard.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public String getPlayerName() {
        return playerName;
    }

    public ScoreboardObjective getObjective() {
        return objective;
    }
}
