// Stand-in for the Bukkit API: listens to player events, doing nothing by default.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
    public void onPlayerJoin(PlayerJoinEvent event) {}
}
