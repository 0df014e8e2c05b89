/*
 * Sends every player who joins a gold-coloured chat line saying the server's economy is goldecon.
 */
package telnevan.goldecon;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class PListener extends PlayerListener {
	goldecon plugin = null;

    public PListener(goldecon plugin) {
        this.plugin = plugin;
    }
    public void onPlayerJoin(PlayerJoinEvent event)
    {
		event.getPlayer().sendMessage(ChatColor.GOLD + "This server uses goldecon as the economy!");
    }
}
