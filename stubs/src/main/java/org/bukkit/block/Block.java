// Stand-in for the Bukkit API: a block of a material, with the four lines that a sign on it shows.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    String[] lines = {"", "", "", ""};
    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public int getTypeId() { return type.getId(); }

    public void setType(Material type) {
        this.type = type;
        lines = new String[] {"", "", "", ""};
    }

    public Sign getState() { return new Sign(this); }
    public Location getLocation() { return new Location(x, y, z); }
    public World getWorld() { return world; }
}
