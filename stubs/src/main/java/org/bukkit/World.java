// Stand-in for the Bukkit API: blocks by position (air where nothing was set) and the items dropped.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public Block getBlockAt(int x, int y, int z) {
        String key = x + " " + y + " " + z;
        if (!blocks.containsKey(key)) blocks.put(key, new Block(this, x, y, z));
        return blocks.get(key);
    }

    public void dropItemNaturally(Location loc, ItemStack item) {
        System.out.println("dropped " + item.getAmount() + " " + item.getType() + " at " + loc);
    }
}
