// Stand-in for Bukkit's PlayerInteractAtEntityEvent; components are named as Bukkit's getters.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.util.Vector;

public record PlayerInteractAtEntityEvent(Player getPlayer, Player getRightClicked, Vector position, EquipmentSlot getHand) {

    public PlayerInteractAtEntityEvent(Player player, Player clicked, Vector position) {
        this(player, clicked, position, EquipmentSlot.HAND);
    }

    /**
     * Cancelling has no effect here, whereas in Bukkit it stops the interaction.
     */
    public void setCancelled(boolean cancelled) {
    }
}
