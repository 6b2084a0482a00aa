// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;

public class CraftBat extends CraftEntity implements Bat {
    public CraftBat(CraftServer server, int number, Location location) {
        super(server, new net.minecraft.server.v1_8_R3.Entity(), number, EntityType.BAT, UUID.randomUUID(), location);
    }
}
