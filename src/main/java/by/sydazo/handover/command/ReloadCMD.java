/*
 * Implements /handover reload and its tab completion. The command needs exactly one argument, and
 * it must be "reload". Players also need the handover.admin permission, while the console skips
 * that check. It then reloads the config and the message file. A failure gives a player a chat
 * message, and the console gets a stack trace instead.
 */
package by.sydazo.handover.command;

import by.sydazo.handover.util.ChatUtil;
import by.sydazo.handover.util.ConfigUtil;
import by.sydazo.handover.util.MessagesTranslationUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class ReloadCMD implements TabExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Also guards against the executor being bound to some other command name.
        if (!command.getName().equals("handover")) {
            return true;
        }

        // Too many and too few arguments share one usage message. For example, "/handover reload
        // now" has two arguments and lands here.
        if (args.length > 1) {
            ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("wrong_usage"));
            return true;

        } else if (args.length == 0) {
            ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("wrong_usage"));
            return true;

        } else if (!args[0].equals("reload")) {
            ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("wrong_attribute"));
            return true;

        } else if (sender instanceof Player) {
            if (!sender.hasPermission("handover.admin")) {
                ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("haveNot_perm"));
                return true;
            }
        }

        // Config reloads before messages. Message load keeps the language MessagesTranslationUtil
        // already holds and does not ask ConfigUtil again.
        try {
            ConfigUtil.getInstance().totalReload();
            MessagesTranslationUtil.getInstance().load();
        } catch (Exception ex) {
            // A player only gets the translated error, and the stack trace goes to the console.
            if (sender instanceof Player) {
                ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("reload_error"));
            } else {
                System.out.println("\bSomething happened. Looks like an error...");
                ex.printStackTrace();
            }
            return true;
        }

        if (sender instanceof Player) {
            ChatUtil.sendMessage(sender, MessagesTranslationUtil.messages.getString("reloaded"));
        }
        // Printed to standard output for both players and console once both reloads succeed.
        System.out.println("\bPlugin has been reloaded!");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // Suggests "reload" only for the first argument. Every other case returns null, which lets
        // Bukkit fall back to its default completion.
        if (command.getName().equals("handover")) {
            if (args.length > 1) {
                return null;
            } else if (args.length == 1) {
                List<String> arguments = new ArrayList<>();
                arguments.add("reload");
                return arguments;

            } else if (args.length == 0) {
                return null;
            }
        }
        return null;
    }
}
