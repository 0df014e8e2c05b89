// Stand-in for the Bukkit API: a plug-in, given its server, name and version by the server that loads it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    private Server server;
    private String name, version;

    public void initialize(Server server, String name, String version) { this.server = server; this.name = name; this.version = version; }
    public Server getServer() { return server; }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { return false; }
    public String toString() { return name + " v" + version; }
}
