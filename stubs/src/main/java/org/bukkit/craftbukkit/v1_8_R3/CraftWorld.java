// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftBat;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFallingBlock;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.util.Vector;

/**
 * The one world: flat ground whose top is at y 64. Entity motion each tick:
 * 1. an entity with a velocity moves by it, and its velocity becomes zero;
 * 2. a passenger is put on its vehicle: the vehicle's location + 0.5 in y (down chains of passengers);
 * 3. a falling block with no vehicle falls 0.5; when its y is 64 or less it lands there
 *    (EntityChangeBlockEvent; if not cancelled "block placed: ...") and is removed either way.
 */
public class CraftWorld implements World {
    public static final double GROUND = 64.0;
    private static final long DAY = 24000;

    private final CraftServer server;
    private final String name;
    private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
    private long time;
    private int nextNumber = 1;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = ((time % DAY) + DAY) % DAY;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity;
        if (type == EntityType.BAT) {
            entity = new CraftBat(server, nextNumber, location);
        } else if (type == EntityType.VILLAGER) {
            entity = new CraftEntity(server, new net.minecraft.server.v1_8_R3.Entity(), nextNumber, type,
                    UUID.randomUUID(), location);
        } else {
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
        nextNumber++;
        entities.add(entity);
        return entity;
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        CraftFallingBlock block = new CraftFallingBlock(server, nextNumber++, location, material, data);
        entities.add(block);
        return block;
    }

    public void playEffect(Location location, Effect effect, int data) {
        server.getOut().println("effect " + effect + " at " + CraftServer.describe(location));
    }

    /** The live entities in spawn order, then the online players. */
    public List<Entity> getEntities() {
        List<Entity> result = new ArrayList<Entity>(entities);
        result.addAll(server.getOnlinePlayers());
        return result;
    }

    /** The live non-player entities in spawn order. */
    public List<CraftEntity> getLiveEntities() {
        return new ArrayList<CraftEntity>(entities);
    }

    /** The live entity with that number, or null. */
    public CraftEntity getEntity(int number) {
        for (CraftEntity entity : entities) {
            if (entity.getNumber() == number) {
                return entity;
            }
        }
        return null;
    }

    /** Drops the entity from the world; its passenger gets off, and it gets off its vehicle. */
    public void removeEntity(CraftEntity entity) {
        entities.remove(entity);
        entity.setPassenger(null);
        for (CraftEntity other : all()) {
            if (other.getPassenger() == entity) {
                other.setPassenger(null);
            }
        }
    }

    public void advanceTime() {
        setTime(time + 1);
    }

    /** Entity motion of one tick (see the class comment). */
    public void moveEntities() {
        List<CraftEntity> all = all();
        for (CraftEntity entity : all) {
            Vector v = entity.getVelocity();
            if (v.getX() != 0 || v.getY() != 0 || v.getZ() != 0) {
                entity.setLocation(entity.getLocation().add(v.getX(), v.getY(), v.getZ()));
                entity.setVelocity(new Vector(0, 0, 0));
            }
        }
        for (CraftEntity entity : all) {
            if (vehicleOf(entity, all) != null) {
                continue;
            }
            CraftEntity vehicle = entity;
            int depth = 0;
            while (vehicle.getPassenger() instanceof CraftEntity && depth++ < all.size()) {
                CraftEntity passenger = (CraftEntity) vehicle.getPassenger();
                passenger.setLocation(vehicle.getLocation().add(0, 0.5, 0));
                vehicle = passenger;
            }
        }
        for (CraftEntity entity : all) {
            if (!(entity instanceof CraftFallingBlock) || entity.isDead() || vehicleOf(entity, all) != null) {
                continue;
            }
            CraftFallingBlock block = (CraftFallingBlock) entity;
            Location at = block.getLocation().add(0, -0.5, 0);
            block.setLocation(at);
            if (at.getY() <= GROUND) {
                EntityChangeBlockEvent event = new EntityChangeBlockEvent(block, block.getMaterial());
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    server.getOut().println("block placed: " + block.getMaterial() + ":" + block.getBlockData() + " at "
                            + CraftServer.describe(at));
                }
                block.remove();
            }
        }
    }

    private List<CraftEntity> all() {
        List<CraftEntity> all = new ArrayList<CraftEntity>(entities);
        all.addAll(server.getOnlinePlayers());
        return all;
    }

    private static CraftEntity vehicleOf(CraftEntity entity, List<CraftEntity> all) {
        for (CraftEntity other : all) {
            if (other.getPassenger() == entity && !other.isDead()) {
                return other;
            }
        }
        return null;
    }
}
