package by.sydazo.handover.util;

import org.bukkit.entity.Player;

public class ChatUtil {

    public static void sendMessage(Player player, String message) {
        player.sendMessage(message);
    }
}
