// Stand-in for the Bukkit API: the server's world, players, events and the permissions that players have by default.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    public final World world = new World();
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final Set<String> defaultPermissions = new HashSet<String>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
}
