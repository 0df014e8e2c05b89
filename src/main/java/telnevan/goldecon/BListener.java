/*
 * Protects bank signs, meaning signs whose first line reads [bank] in any letter case. Breaking
 * such a sign is cancelled with a warning to the player. Typing [bank] as the first line while
 * editing a sign is also cancelled, so bank signs get their lines through the plugin's own bank
 * command.
 */
package telnevan.goldecon;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

public class BListener extends BlockListener {
	goldecon plugin = null;

    public BListener(goldecon plugin) {
        this.plugin = plugin;
    }
    public void onBlockBreak(BlockBreakEvent event)
    {

    	Block block = event.getBlock();
    	Player plr = event.getPlayer();

    	// 63 = sign post, 68 = wall sign
    	if (block.getTypeId() == (63) || block.getTypeId() == (68))
    	{
    		Sign s = (Sign) block.getState();
    		String line0 = s.getLine(0);

    		if (line0.equalsIgnoreCase("[bank]"))
    		{
    			event.setCancelled(true);
    			plr.sendMessage(ChatColor.RED + "You can not break a bank.");
    		}
    	}
    }

    public void onSignChange(SignChangeEvent event)
    {
		// Cancelling the edit keeps a player from hand-writing a bank sign with any owner and
		// balance, since the bank commands read both straight from the sign's lines.
		if (event.getLine(0).equalsIgnoreCase("[bank]"))
		{
			event.setCancelled(true);
			Player plr = event.getPlayer();
			plr.sendMessage(ChatColor.RED + "You can not create a bank that way.");
		}

    }
}
