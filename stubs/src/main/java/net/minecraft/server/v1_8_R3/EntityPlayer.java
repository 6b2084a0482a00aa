// Stand-in for the Minecraft server (NMS v1_8_R3): only what LobbySystem calls.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer extends Entity {
    public PlayerConnection playerConnection = new PlayerConnection();
}
