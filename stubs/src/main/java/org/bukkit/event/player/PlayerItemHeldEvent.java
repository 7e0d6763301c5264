// Stand-in for Bukkit's PlayerItemHeldEvent; the component is named as Bukkit's getter.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerItemHeldEvent(Player getPlayer) {
}
