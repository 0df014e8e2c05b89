// Stand-in for the Bukkit API: the materials that the plug-in names, with their ids.
package org.bukkit;

public enum Material {
    AIR(0), SIGN_POST(63), SIGN(323), GOLD_NUGGET(371);

    private final int id;

    Material(int id) { this.id = id; }
    public int getId() { return id; }
}
