// Stand-in for the Bukkit API: keeps listeners by event type and hands each event to those of its type.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

    /**
     * Priority and plugin are ignored here, so listeners run in the order registered; Bukkit
     * orders them by priority.
     */
    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
        if (!listeners.containsKey(type)) listeners.put(type, new ArrayList<Listener>());
        listeners.get(type).add(listener);
    }

    public void callEvent(Event event) {
        if (!listeners.containsKey(event.getType())) return;
        for (Listener l : listeners.get(event.getType())) {
            switch (event.getType()) {
                case BLOCK_BREAK: ((BlockListener) l).onBlockBreak((BlockBreakEvent) event); break;
                case SIGN_CHANGE: ((BlockListener) l).onSignChange((SignChangeEvent) event); break;
                case PLAYER_JOIN: ((PlayerListener) l).onPlayerJoin((PlayerJoinEvent) event); break;
            }
        }
    }
}
