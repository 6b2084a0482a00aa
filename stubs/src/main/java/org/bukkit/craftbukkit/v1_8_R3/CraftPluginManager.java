// Stand-in for the Minecraft server (CraftBukkit 1.8.8): the server behind the API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

/** The enabled plug-ins, their event handlers and their outgoing plug-in channels. */
public class CraftPluginManager implements PluginManager, Messenger {
    private final CraftServer server;
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();
    private final Map<Plugin, Set<String>> channels = new HashMap<Plugin, Set<String>>();

    public CraftPluginManager(CraftServer server) {
        this.server = server;
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /** Registers the public @EventHandler methods with one Event parameter (in name order). */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here, and the annotation's priority and ignoreCancelled
        // are not read; Bukkit also registers non-public handler methods declared in the listener
        // class and orders calls by priority.
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Method method : methods) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && !method.isBridge() && params.length == 1
                    && Event.class.isAssignableFrom(params[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Calls every handler whose parameter type accepts the event, in registration order. */
    public void callEvent(Event event) {
        // Handlers run even for an event that is already cancelled, unlike Bukkit, which skips a
        // handler marked ignoreCancelled for such an event.
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                server.printError(event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.printError(event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e);
            }
        }
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public List<Plugin> getPlugins() {
        return new ArrayList<Plugin>(plugins);
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    /** Forgets the plug-in with its handlers and channels. */
    public void removePlugin(Plugin plugin) {
        plugins.remove(plugin);
        channels.remove(plugin);
        for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        Set<String> set = channels.get(plugin);
        if (set == null) {
            set = new HashSet<String>();
            channels.put(plugin, set);
        }
        set.add(channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        Set<String> set = channels.get(plugin);
        return set != null && set.contains(channel);
    }
}
