// Stand-in for the Minecraft server (Spigot 1.8.8 API): only what LobbySystem calls.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event implements Cancellable {
    private final Entity entity;
    private final Material to;
    private boolean cancelled;

    /**
     * Unlike Spigot's, this takes no block or data byte.
     */
    public EntityChangeBlockEvent(Entity entity, Material to) {
        this.entity = entity;
        this.to = to;
    }

    public Entity getEntity() {
        return entity;
    }

    public Material getTo() {
        return to;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
