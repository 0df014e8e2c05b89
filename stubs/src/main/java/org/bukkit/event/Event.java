// Stand-in for the Bukkit API: an event of a type, caused by a player; block events can be cancelled.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
    public enum Type { BLOCK_BREAK, SIGN_CHANGE, PLAYER_JOIN }
    public enum Priority { Normal }

    private final Type type;
    private final Player player;
    private boolean cancelled;

    protected Event(Type type, Player player) { this.type = type; this.player = player; }
    public Type getType() { return type; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
