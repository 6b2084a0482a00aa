// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

/** The server-side entity: here it keeps only the NoAI and invisible flags. */
public class Entity {
    private boolean noAI;
    private boolean invisible;

    /** Writes the entity's state into the tag (NoAI and Invisible as int 0/1). */
    public boolean c(NBTTagCompound tag) {
        tag.setInt("NoAI", noAI ? 1 : 0);
        tag.setInt("Invisible", invisible ? 1 : 0);
        return true;
    }

    /** Reads the state back from the tag. */
    public void f(NBTTagCompound tag) {
        noAI = tag.getInt("NoAI") != 0;
        if (tag.hasKey("Invisible")) {
            invisible = tag.getInt("Invisible") != 0;
        }
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvisible() {
        return invisible;
    }

    /** For the server's entity listing. */
    public boolean hasNoAI() {
        return noAI;
    }
}
