// Stand-in for the Bukkit API: a player's items, counted by material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;

public class PlayerInventory {
    private final Map<Material, Integer> counts = new EnumMap<Material, Integer>(Material.class);

    public int amount(Material m) { return counts.containsKey(m) ? counts.get(m) : 0; }
    public boolean contains(Material m) { return contains(m, 1); }
    public boolean contains(Material m, int n) { return amount(m) >= n; }
    public void addItem(ItemStack item) { counts.put(item.getType(), amount(item.getType()) + item.getAmount()); }
    public void removeItem(ItemStack item) { counts.put(item.getType(), Math.max(0, amount(item.getType()) - item.getAmount())); }
}
