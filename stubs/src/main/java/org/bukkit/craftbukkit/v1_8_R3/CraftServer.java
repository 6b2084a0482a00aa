// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFallingBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftPlayerInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** The server behind Bukkit: one world, the players, the plug-ins, and the console actions that drive them. */
public class CraftServer {
    private final File workingFolder;
    private final PrintStream out;
    private final CraftWorld world;
    private final CraftScheduler scheduler;
    private final CraftPluginManager pluginManager;
    private final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final List<URLClassLoader> loaders = new ArrayList<URLClassLoader>();

    public CraftServer(File workingFolder, PrintStream out) {
        this.workingFolder = workingFolder;
        this.out = out;
        this.world = new CraftWorld(this, "world");
        this.scheduler = new CraftScheduler(this);
        this.pluginManager = new CraftPluginManager(this);
        Bukkit.setServer(this);
    }

    // ---- what Bukkit hands over ----

    public List<CraftPlayer> getOnlinePlayers() {
        // A fresh copy is returned on each call, while CraftBukkit returns an unmodifiable live
        // view of its player list.
        return new ArrayList<CraftPlayer>(players);
    }

    /** The online player with that name (ignoring case), else an offline player. */
    public OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer player = findPlayer(name);
        return player != null ? player : new CraftOfflinePlayer(name);
    }

    public World getWorld(String name) {
        return world.getName().equalsIgnoreCase(name) ? world : null;
    }

    public CraftScheduler getScheduler() {
        return scheduler;
    }

    public CraftPluginManager getPluginManager() {
        return pluginManager;
    }

    public CraftPluginManager getMessenger() {
        return pluginManager;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked; CraftBukkit keeps the owner as the
        // inventory's holder and rejects a chest size that is not a multiple of 9.
        return new CraftInventory(size, title, InventoryType.CHEST);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventory(type.getDefaultSize(), title, type);
    }

    // ---- helpers for the rest of the server ----

    public PrintStream getOut() {
        return out;
    }

    public CraftWorld getCraftWorld() {
        return world;
    }

    public Location getSpawn() {
        return new Location(world, 0.5, CraftWorld.GROUND, 0.5);
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Prints "error: WHAT : exception" on out and the stack trace on System.err. */
    public void printError(String what, Throwable error) {
        out.println("error: " + what + " : " + error);
        error.printStackTrace();
    }

    public static String describe(Location loc) {
        String worldName = loc.getWorld() == null ? "null" : loc.getWorld().getName();
        return String.format(Locale.ROOT, "%s %.1f %.1f %.1f", worldName, loc.getX(), loc.getY(), loc.getZ());
    }

    public static String describe(ItemStack item) {
        StringBuilder text = new StringBuilder();
        text.append(item.getType()).append(':').append(item.getDurability()).append(" x").append(item.getAmount());
        ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
        if (meta != null && meta.hasDisplayName()) {
            text.append(" \"").append(meta.getDisplayName()).append('"');
        }
        if (meta != null && meta.hasLore()) {
            text.append(" lore=").append(meta.getLore());
        }
        if (meta instanceof SkullMeta && ((SkullMeta) meta).hasOwner()) {
            text.append(" owner=").append(((SkullMeta) meta).getOwner());
        }
        return text.toString();
    }

    private CraftPlayer findPlayer(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    // ---- plug-ins ----

    /** Loads and enables every *.jar in plugins/ (in name order). */
    public void start() {
        File[] jars = new File(workingFolder, "plugins").listFiles();
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            if (jar.isFile() && jar.getName().endsWith(".jar")) {
                // Each plug-in is enabled as soon as it is loaded, in file-name order, without
                // reading depend, softdepend or load from plugin.yml, and a second plug-in of the
                // same name loads too; CraftBukkit loads all first, then enables them in
                // dependency order.
                loadPlugin(jar);
            }
        }
    }

    /** Loads the plug-in in that jar or classes folder and enables it; null when that fails. */
    public Plugin loadPlugin(File jarOrClassesFolder) {
        URLClassLoader loader = null;
        JavaPlugin plugin;
        String name;
        try {
            loader = new URLClassLoader(new URL[] {jarOrClassesFolder.toURI().toURL()}, CraftServer.class.getClassLoader());
            URL yml = loader.findResource("plugin.yml");
            if (yml == null) {
                throw new IllegalArgumentException("no plugin.yml in " + jarOrClassesFolder.getName());
            }
            Object data;
            URLConnection connection = yml.openConnection();
            connection.setUseCaches(false);
            try (InputStream in = connection.getInputStream()) {
                data = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
            }
            Map<?, ?> description = data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap();
            if (description.get("name") == null || description.get("main") == null) {
                throw new IllegalArgumentException("plugin.yml of " + jarOrClassesFolder.getName() + " lacks name or main");
            }
            name = String.valueOf(description.get("name"));
            String main = String.valueOf(description.get("main"));
            plugin = Class.forName(main, true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            Map<String, PluginCommand> declared = new LinkedHashMap<String, PluginCommand>();
            // Only the command names are read; aliases, permission and usage entries of plugin.yml
            // are ignored, whereas Bukkit registers the aliases too.
            if (description.get("commands") instanceof Map) {
                for (Object key : ((Map<?, ?>) description.get("commands")).keySet()) {
                    String command = String.valueOf(key);
                    declared.put(command.toLowerCase(Locale.ROOT), new PluginCommand(command, plugin));
                }
            }
            plugin.init(name, new File(new File(workingFolder, "plugins"), name), loader, declared);
            for (Map.Entry<String, PluginCommand> entry : declared.entrySet()) {
                // A label already taken by an earlier plug-in keeps its first owner and the later
                // command is dropped; Bukkit still registers the later one under its plug-in's
                // name as a prefix, as name:label.
                if (!commands.containsKey(entry.getKey())) {
                    commands.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception | LinkageError e) {
            printError("loading " + jarOrClassesFolder.getName(), e);
            close(loader);
            return null;
        }
        loaders.add(loader);
        pluginManager.addPlugin(plugin);
        try {
            plugin.onEnable();
        } catch (Exception | LinkageError e) {
            printError("enabling " + name, e);
            forget(plugin);
            return null;
        }
        out.println("[" + name + "] enabled");
        return plugin;
    }

    /** Drops the plug-in's tasks, handlers, channels and commands. */
    private void forget(Plugin plugin) {
        scheduler.cancelTasks(plugin);
        pluginManager.removePlugin(plugin);
        for (Iterator<PluginCommand> it = commands.values().iterator(); it.hasNext();) {
            if (it.next().getPlugin() == plugin) {
                it.remove();
            }
        }
    }

    private static void close(URLClassLoader loader) {
        if (loader == null) {
            return;
        }
        try {
            loader.close();
        } catch (IOException e) {
            // nothing to do
        }
    }

    /** Disables every plug-in (last loaded first), then kicks anyone still online. */
    public void stop() {
        List<Plugin> plugins = pluginManager.getPlugins();
        Collections.reverse(plugins);
        for (Plugin plugin : plugins) {
            try {
                ((JavaPlugin) plugin).onDisable();
            } catch (Exception | LinkageError e) {
                printError("disabling " + plugin.getName(), e);
            }
            forget(plugin);
            out.println("[" + plugin.getName() + "] disabled");
        }
        for (CraftPlayer player : getOnlinePlayers()) {
            player.kickPlayer("Server closed");
        }
        for (URLClassLoader loader : loaders) {
            close(loader);
        }
        loaders.clear();
    }

    // ---- players ----

    public CraftPlayer join(String name, boolean op, Set<String> permissions) {
        CraftPlayer player = new CraftPlayer(this, name, op, permissions);
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            out.println("broadcast: " + event.getJoinMessage());
        }
        return player;
    }

    /** Fires PlayerQuitEvent, then removes the player (closing its menu silently). */
    public void quit(CraftPlayer player) {
        if (!players.contains(player)) {
            return;
        }
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) {
            out.println("broadcast: " + event.getQuitMessage());
        }
        // The menu is dropped after the quit event and without any InventoryCloseEvent, whereas
        // CraftBukkit fires the close event for the open inventory before PlayerQuitEvent.
        player.forgetMenu();
        players.remove(player);
    }

    /** Runs a command line (without the slash) for the player. */
    public void dispatchCommand(CraftPlayer player, String line) {
        String[] words = line.split(" ");
        String label = words.length == 0 ? "" : words[0];
        PluginCommand command = commands.get(label.toLowerCase(Locale.ROOT));
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        String[] args = words.length == 0 ? new String[0] : Arrays.copyOfRange(words, 1, words.length);
        CommandExecutor executor = command.getExecutor();
        // A command with no executor does nothing here, while in Bukkit a PluginCommand starts
        // with its own plug-in as executor.
        if (executor == null) {
            return;
        }
        // The command's permission is not tested before it runs, unlike Bukkit, which refuses a
        // sender lacking it.
        try {
            // A command that reports failure gets its usage line, the default "/<name>".
            if (!executor.onCommand(player, command, label, args)) {
                player.sendMessage("/" + command.getName());
            }
        } catch (Exception | LinkageError e) {
            // The player gets no message on an exception; CraftBukkit tells the sender that an
            // internal error occurred while performing the command.
            printError("command " + label + " of " + command.getPlugin().getName(), e);
        }
    }

    /** One tick: world time +1, the due tasks, then entity motion. */
    public void tick() {
        // Time advances before the tasks run, so a task sees the new time; in CraftBukkit the
        // scheduler runs at the start of the tick, before the worlds tick.
        world.advanceTime();
        scheduler.tick();
        world.moveEntities();
    }

    // ---- console ----

    /** Runs one console action. */
    public void console(String line) {
        String[] p = line.trim().split("\\s+");
        if (p[0].isEmpty()) {
            return;
        }
        try {
            run(line, p);
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            out.println("unknown action: " + line);
        } catch (RuntimeException e) {
            printError(line.trim(), e);
        }
    }

    private void run(String line, String[] p) {
        String action = p[0];
        if (action.equals("join")) {
            if (findPlayer(p[1]) != null) {
                out.println(p[1] + " is already online");
                return;
            }
            boolean op = p.length > 2 && p[2].equals("op");
            Set<String> permissions = new HashSet<String>();
            if (p.length > 2 && !op) {
                permissions.addAll(Arrays.asList(p[2].split(",")));
            }
            join(p[1], op, permissions);
            return;
        }
        if (action.equals("tick")) {
            int n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
            for (int i = 0; i < n; i++) {
                tick();
            }
            return;
        }
        if (action.equals("entities")) {
            printEntities();
            return;
        }
        if (action.equals("weather")) {
            WeatherChangeEvent event = new WeatherChangeEvent(world, true);
            pluginManager.callEvent(event);
            out.println(event.isCancelled() ? "weather: cancelled" : "weather: changed");
            return;
        }
        if (action.equals("stop")) {
            stop();
            return;
        }
        List<String> withPlayer = Arrays.asList("quit", "cmd", "hold", "use", "click", "entity", "move", "break",
                "place", "drop", "hurt", "hunger", "look");
        if (!withPlayer.contains(action)) {
            out.println("unknown action: " + line);
            return;
        }
        CraftPlayer player = findPlayer(p[1]);
        if (player == null) {
            out.println(p[1] + " is not online");
            return;
        }
        String name = player.getName();
        CraftPlayerInventory inventory = (CraftPlayerInventory) player.getInventory();
        if (action.equals("quit")) {
            quit(player);
        } else if (action.equals("cmd")) {
            String[] parts = line.trim().split("\\s+", 3);
            dispatchCommand(player, parts.length > 2 ? parts[2] : "");
        } else if (action.equals("hold")) {
            int slot = Integer.parseInt(p[2]);
            PlayerItemHeldEvent event = new PlayerItemHeldEvent(player, inventory.getHeldItemSlot(), slot);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                inventory.setHeldItemSlot(slot);
            }
        } else if (action.equals("use")) {
            pluginManager.callEvent(new PlayerInteractEvent(player, inventory.getItemInHand()));
        } else if (action.equals("click")) {
            int slot = Integer.parseInt(p[2]);
            if (!player.hasMenuOpen()) {
                out.println(name + " has no menu open");
                return;
            }
            InventoryView view = player.getOpenInventory();
            Inventory top = view.getTopInventory();
            ItemStack current = slot >= 0 && slot < top.getSize() ? top.getItem(slot) : null;
            pluginManager.callEvent(new InventoryClickEvent(view, slot, current));
        } else if (action.equals("entity")) {
            int number = Integer.parseInt(p[2]);
            CraftEntity entity = world.getEntity(number);
            if (entity == null) {
                out.println("no entity " + number);
                return;
            }
            PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
            pluginManager.callEvent(event);
            // An uncancelled right-click on a villager opens its trade window in place of any menu.
            if (!event.isCancelled() && entity.getType() == EntityType.VILLAGER) {
                player.closeInventory();
                out.println(name + " trade window opened");
            }
        } else if (action.equals("move")) {
            Location from = player.getLocation();
            Location to = new Location(world, Double.parseDouble(p[2]), Double.parseDouble(p[3]), Double.parseDouble(p[4]),
                    from.getYaw(), from.getPitch());
            PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                out.println(name + " move: cancelled");
            } else {
                // The player goes to the position computed before the event, so any change a
                // handler makes to the event's destination is not applied, unlike CraftBukkit,
                // which moves the player to the event's new target.
                player.setLocation(to);
                out.println(name + " moved: " + describe(player.getLocation()));
            }
        } else if (action.equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(player);
            pluginManager.callEvent(event);
            out.println(name + " break: " + (event.isCancelled() ? "cancelled" : "done"));
        } else if (action.equals("place")) {
            BlockPlaceEvent event = new BlockPlaceEvent(player);
            pluginManager.callEvent(event);
            out.println(name + " place: " + (event.isCancelled() ? "cancelled" : "done"));
        } else if (action.equals("drop")) {
            PlayerDropItemEvent event = new PlayerDropItemEvent(player);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                // The whole held stack is cleared and no item entity appears in the world, whereas
                // pressing the drop key in the game throws a single item of the stack into the
                // world.
                inventory.setItem(inventory.getHeldItemSlot(), null);
            }
            out.println(name + " drop: " + (event.isCancelled() ? "cancelled" : "done"));
        } else if (action.equals("hurt")) {
            EntityDamageEvent event = new EntityDamageEvent(player, 1.0);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                // One point is always taken off, whatever damage a handler sets on the event;
                // CraftBukkit applies the event's damage.
                player.setHealth(Math.max(0, player.getHealth() - 1));
            }
            out.println(name + " hurt: " + (event.isCancelled() ? "cancelled" : "done"));
        } else if (action.equals("hunger")) {
            FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, Math.max(0, player.getFoodLevel() - 1));
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                player.setFoodLevel(event.getFoodLevel());
            }
            out.println(name + " hunger: " + (event.isCancelled() ? "cancelled" : "done"));
        } else {
            look(player);
        }
    }

    private void look(CraftPlayer player) {
        String name = player.getName();
        CraftPlayerInventory inventory = (CraftPlayerInventory) player.getInventory();
        out.println(name + " at " + describe(player.getLocation()));
        out.println(name + " game mode: " + player.getGameMode() + ", allow flight: " + player.getAllowFlight()
                + ", health: " + player.getHealth() + ", food: " + player.getFoodLevel());
        out.println(name + " player time: " + player.getPlayerTime() + ", weather: "
                + (player.getPlayerWeather() == null ? "none" : player.getPlayerWeather()));
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) {
                out.println(name + " slot " + i + ": " + describe(inventory.getItem(i)));
            }
        }
        ItemStack[] armor = inventory.getArmorContents();
        String[] armorNames = {"boots", "leggings", "chestplate", "helmet"};
        for (int i = armor.length - 1; i >= 0; i--) {
            if (armor[i] != null) {
                out.println(name + " " + armorNames[i] + ": " + describe(armor[i]));
            }
        }
        String title = player.getHandle().playerConnection.getSidebarTitle();
        if (title != null) {
            out.println(name + " sidebar: " + title);
            for (String sidebarLine : player.getHandle().playerConnection.getSidebarLines()) {
                out.println(name + " sidebar line: " + sidebarLine);
            }
        }
        List<String> seen = new ArrayList<String>();
        for (CraftPlayer other : players) {
            if (other != player && player.canSee(other)) {
                seen.add(other.getName());
            }
        }
        out.println(name + " sees: " + String.join(", ", seen));
    }

    private void printEntities() {
        for (CraftEntity entity : world.getLiveEntities()) {
            boolean fallingBlock = entity instanceof CraftFallingBlock;
            StringBuilder text = new StringBuilder();
            text.append("entity ").append(entity.getNumber()).append(' ').append(entity.getType());
            text.append(" name=").append(entity.getCustomName() == null ? "none" : entity.getCustomName());
            text.append(" nameShown=").append(entity.isCustomNameVisible());
            text.append(" noAI=").append(entity.getHandle().hasNoAI());
            text.append(" invisible=").append(entity.getHandle().isInvisible());
            text.append(" health=").append(fallingBlock ? "-" : String.valueOf(entity.getHealth()));
            text.append(" at ").append(describe(entity.getLocation()));
            text.append(" passenger=").append(label(entity.getPassenger()));
            text.append(" leash=").append(label(entity.getLeashHolder()));
            if (fallingBlock) {
                CraftFallingBlock block = (CraftFallingBlock) entity;
                text.append(" block=").append(block.getMaterial()).append(':').append(block.getBlockData());
            }
            out.println(text);
        }
    }

    /** A player's name, an entity's number, or none. */
    private static String label(Entity entity) {
        if (entity == null) {
            return "none";
        }
        if (entity instanceof Player) {
            return ((Player) entity).getName();
        }
        return entity instanceof CraftEntity ? String.valueOf(((CraftEntity) entity).getNumber()) : "?";
    }
}
