// Stand-in for Bukkit's ItemStack; components are named as Bukkit's getters.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int getAmount) {

    public ItemStack(Material type) {
        this(type, 1);
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(getType, getAmount);
    }
}
