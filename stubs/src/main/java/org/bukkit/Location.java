// Stand-in for the Bukkit API: a position in the world.
package org.bukkit;

public class Location {
    public final int x, y, z;

    public Location(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public String toString() { return x + " " + y + " " + z; }
}
