/*
 * Forwards a text message to a command sender unchanged, through one static helper.
 */
package by.sydazo.handover.util;

import org.bukkit.command.CommandSender;

public class ChatUtil {

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(message);
    }
}
