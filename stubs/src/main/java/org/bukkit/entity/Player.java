// Stand-in for the Bukkit API: a player, with the block that it looks at and its inventory.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    public Block target;

    public Player(Server server, String name) {
        super(server, name, false);
        target = new Block(server.world, 0, 0, 0); // the sky: air that the world does not hold
    }

    public String getDisplayName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public Block getTargetBlock(Set<Byte> transparent, int maxDistance) { return target; }
    public Server getServer() { return server; }
}
