// Stand-in for the Bukkit API: who types a command, a player or the console; messages to it are printed.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
    protected final Server server;
    protected final String name;
    public boolean op;

    public CommandSender(Server server, String name, boolean op) { this.server = server; this.name = name; this.op = op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", "")); }
    public boolean hasPermission(String node) { return op || server.defaultPermissions.contains(node); }
}
