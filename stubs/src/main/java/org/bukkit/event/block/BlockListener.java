// Stand-in for the Bukkit API: listens to block events, doing nothing by default.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
    public void onBlockBreak(BlockBreakEvent event) {}
    public void onSignChange(SignChangeEvent event) {}
}
