// Stand-in for the Bukkit API: a copy of a sign's lines, written back to its block by update().
package org.bukkit.block;

public class Sign {
    private final Block block;
    private final String[] lines;

    Sign(Block block) { this.block = block; lines = block.lines.clone(); }
    public String getLine(int i) { return lines[i]; }
    public void setLine(int i, String text) { lines[i] = text; }
    public boolean update() { block.lines = lines.clone(); return true; }
}
