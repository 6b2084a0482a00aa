// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class CraftFallingBlock extends CraftEntity implements FallingBlock {
    private final Material material;
    private final byte data;
    private boolean dropItem = true;

    public CraftFallingBlock(CraftServer server, int number, Location location, Material material, byte data) {
        super(server, new net.minecraft.server.v1_8_R3.Entity(), number, EntityType.FALLING_BLOCK, UUID.randomUUID(),
                location);
        this.material = material;
        this.data = data;
    }

    public Material getMaterial() {
        return material;
    }

    public byte getBlockData() {
        return data;
    }

    /**
     * Only stored; unlike CraftBukkit, no item is ever dropped when the block cannot be placed.
     */
    public void setDropItem(boolean drop) {
        dropItem = drop;
    }
}
