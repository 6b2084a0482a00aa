// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    /** @throws IllegalArgumentException when below 0 or above the maximum health (20) */
    void setHealth(double health);

    double getHealth();

    boolean setLeashHolder(Entity holder);

    Entity getLeashHolder();
}
