// Stand-in for the Bukkit API: a player writes the lines of a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
    private final Block block;
    private final String[] lines;

    public SignChangeEvent(Block block, Player player, String[] lines) { super(Type.SIGN_CHANGE, player); this.block = block; this.lines = lines; }
    public Block getBlock() { return block; }
    public String getLine(int i) { return lines[i]; }
}
