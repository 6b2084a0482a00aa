// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftPlayerInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/** An online player; what the client would be shown is printed. */
public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final CraftPlayerInventory inventory = new CraftPlayerInventory();
    private final Set<UUID> hidden = new HashSet<UUID>();
    private InventoryView menu;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private int foodLevel = 20;
    private WeatherType weather;
    private long playerTime;
    private boolean playerTimeRelative = true;

    public CraftPlayer(CraftServer server, String name, boolean op, Set<String> permissions) {
        super(server, new EntityPlayer(), 0, EntityType.PLAYER, CraftServer.offlineUuid(name), server.getSpawn());
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) super.getHandle();
    }

    private void print(String text) {
        server.getOut().println(name + " " + text);
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return server.getOnlinePlayers().contains(this);
    }

    /**
     * No PlayerTeleportEvent is fired and the result is always true; CraftBukkit fires that event
     * and returns false when it is cancelled.
     */
    @Override
    public boolean teleport(Location to) {
        setLocation(to);
        print("teleported: " + CraftServer.describe(getLocation()));
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inv) {
        InventoryView view = new InventoryView(inv, inventory, this);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return null;
        }
        menu = view;
        print("menu opened: " + inv.getTitle() + " (" + inv.getSize() + " slots)");
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            boolean filler = item != null && item.getType() == Material.STAINED_GLASS_PANE && item.getDurability() == 15;
            if (item != null && !filler) {
                server.getOut().println("  slot " + i + ": " + CraftServer.describe(item));
            }
        }
        return view;
    }

    /**
     * Fires no InventoryCloseEvent, unlike CraftBukkit.
     */
    public void closeInventory() {
        if (menu != null) {
            String title = menu.getTitle();
            menu = null;
            print("menu closed: " + title);
        }
    }

    /** Closes the menu without printing (on quit). */
    public void forgetMenu() {
        menu = null;
    }

    /** The open menu's view, or a view of the player's own inventory when no menu is open. */
    public InventoryView getOpenInventory() {
        return menu != null ? menu : new InventoryView(inventory, inventory, this);
    }

    /** True when a menu (not just the player's own inventory) is open. */
    public boolean hasMenuOpen() {
        return menu != null;
    }

    /**
     * Fires no PlayerGameModeChangeEvent, unlike CraftBukkit, where a cancelled event leaves the
     * mode unchanged.
     */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void sendMessage(String message) {
        print("message: " + message);
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound: " + sound + " " + volume + " " + pitch);
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public void setPlayerWeather(WeatherType type) {
        weather = type;
    }

    public WeatherType getPlayerWeather() {
        return weather;
    }

    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
        playerTimeRelative = relative;
    }

    /** World time + offset when relative, else the set time. */
    public long getPlayerTime() {
        return playerTimeRelative ? getWorld().getTime() + playerTime : playerTime;
    }

    @Deprecated
    public void sendTitle(String title, String subtitle) {
        print("title: " + title + " | " + subtitle);
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /**
     * No PlayerKickEvent is fired, so listeners cannot cancel the kick as they can in CraftBukkit.
     */
    public void kickPlayer(String message) {
        print("kicked: " + message);
        server.quit(this);
    }

    /** Prints the chat line, then runs it as a command when it starts with '/'. */
    public void chat(String message) {
        print("chat: " + message);
        // The command goes straight to dispatch without the PlayerCommandPreprocessEvent that
        // CraftBukkit fires for a chatted command.
        if (message.startsWith("/")) {
            server.dispatchCommand(this, message.substring(1));
        }
    }

    /** The payload is shown as its successive UTF fields. */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // The stub throws IllegalArgumentException, where Bukkit's messenger check throws
        // ChannelNotRegisteredException.
        if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin not registered to send on channel " + channel);
        }
        List<String> fields = new ArrayList<String>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0) {
                fields.add(in.readUTF());
            }
        } catch (IOException e) {
            // show what could be read
        }
        print("plugin message " + channel + ": " + String.join(", ", fields));
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}
