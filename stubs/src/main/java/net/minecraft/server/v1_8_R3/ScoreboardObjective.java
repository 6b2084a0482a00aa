// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

public class ScoreboardObjective {
    private final String name;
    private String displayName;

    /**
     * Drops scoreboard and criteria; the server's objective keeps them.
     */
    public ScoreboardObjective(Scoreboard scoreboard, String name, IScoreboardCriteria criteria) {
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
