// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.Vector;

/** The one implementation of every entity; subclasses only add what their type needs. */
public class CraftEntity implements Entity, LivingEntity {
    protected final CraftServer server;
    private final net.minecraft.server.v1_8_R3.Entity handle;
    private final int number;
    private final EntityType type;
    private final UUID uuid;
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean dead;
    private Entity passenger;
    private Vector velocity = new Vector(0, 0, 0);
    private double health = 20;
    private Entity leashHolder;

    /** number: 1, 2, 3... in spawn order; 0 for players. */
    public CraftEntity(CraftServer server, net.minecraft.server.v1_8_R3.Entity handle, int number, EntityType type,
            UUID uuid, Location location) {
        this.server = server;
        this.handle = handle;
        this.number = number;
        this.type = type;
        this.uuid = uuid;
        setLocation(location);
    }

    public net.minecraft.server.v1_8_R3.Entity getHandle() {
        return handle;
    }

    public int getNumber() {
        return number;
    }

    /** Moves the entity without telling anyone. */
    public void setLocation(Location to) {
        location = new Location(server.getCraftWorld(), to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return server.getCraftWorld();
    }

    /**
     * Always succeeds here; CraftBukkit returns false for a dead entity or one carrying a
     * passenger, and otherwise takes the entity off its vehicle first.
     */
    public boolean teleport(Location to) {
        setLocation(to);
        return true;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    /** Marks it dead and drops it from the world (and from its vehicle / passenger links). */
    public void remove() {
        dead = true;
        server.getCraftWorld().removeEntity(this);
    }

    public boolean isDead() {
        return dead;
    }

    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        return true;
    }

    public Entity getPassenger() {
        return passenger;
    }

    public void setVelocity(Vector v) {
        velocity = new Vector(v.getX(), v.getY(), v.getZ());
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setHealth(double health) {
        // The upper bound is 20 for every entity type, where CraftBukkit checks against the
        // entity's own maximum health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0, but was " + health);
        }
        this.health = health;
    }

    public double getHealth() {
        return health;
    }

    public boolean setLeashHolder(Entity holder) {
        leashHolder = holder;
        return true;
    }

    public Entity getLeashHolder() {
        return leashHolder;
    }
}
