// Stand-in for the Bukkit API: a player's items, counted by material, with room for 36 stacks of 64.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> counts = new EnumMap<Material, Integer>(Material.class);

    public int amount(Material m) { return counts.containsKey(m) ? counts.get(m) : 0; }
    public boolean contains(Material m) { return contains(m, 1); }
    public boolean contains(Material m, int n) { return amount(m) >= n; }
    /** Adds what there is room for; hands back what is left over. */
    public HashMap<Integer, ItemStack> addItem(ItemStack item) {
        int room = 36 * 64;
        for (int n : counts.values()) room -= n;
        int added = Math.min(item.getAmount(), room);
        counts.put(item.getType(), amount(item.getType()) + added);
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        if (added < item.getAmount()) left.put(0, new ItemStack(item.getType(), item.getAmount() - added));
        return left;
    }
    public void removeItem(ItemStack item) { counts.put(item.getType(), Math.max(0, amount(item.getType()) - item.getAmount())); }
}
