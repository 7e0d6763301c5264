/*
 * Handles /cancel, which lets the waiting taker turn down a pending handover. It checks the sender
 * against the taker stored in PlayerInteract, tells both players, and clears the shared giver,
 * taker and waiting state so a new offer can start.
 */
package by.sydazo.handover.command;

import by.sydazo.handover.handler.PlayerInteract;
import by.sydazo.handover.util.ChatUtil;
import by.sydazo.handover.util.MessagesTranslationUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class CancelCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {

        // Console and other non-player senders get no reply.
        if (!(sender instanceof Player)) {
            return true;
        } else if (!sender.equals(PlayerInteract.getInstance().getTaker())) {
            ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("suggestion_exist_error"));
            return true;
        }

        PlayerInteractAtEntityEvent customEvent = new PlayerInteractAtEntityEvent(PlayerInteract.getInstance().getGiver(), PlayerInteract.getInstance().getTaker(), PlayerInteract.getInstance().getGiver().getVelocity());

        // {taker} becomes the taker's display name, so the giver sees who refused.
        ChatUtil.sendMessage(PlayerInteract.getInstance().getGiver(), MessagesTranslationUtil.messages.getString("taker_cancel_command").replace("{taker}", PlayerInteract.getInstance().getTaker().getDisplayName()));
        ChatUtil.sendMessage(PlayerInteract.getInstance().getTaker(), MessagesTranslationUtil.messages.getString("giver_cancel_command"));

        customEvent.setCancelled(true);
        // The expiry timer is left running, but its run checks the waiting flag and does nothing
        // once this is false. A new offer also cancels it first.
        PlayerInteract.setIsWaiting(false);
        PlayerInteract.getInstance().setTaker(null);
        PlayerInteract.getInstance().setGiver(null);

        return true;
    }
}
