// Stand-in for the Bukkit API: a player writes the lines of a sign.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
    private final String[] lines;

    public SignChangeEvent(Player player, String[] lines) { super(Type.SIGN_CHANGE, player); this.lines = lines; }
    public String getLine(int i) { return lines[i]; }
}
