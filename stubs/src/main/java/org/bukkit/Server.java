// Stand-in for a Minecraft server running Bukkit: loads the plug-in and takes console lines (see README.md).
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        // onEnable runs here in the constructor with no onLoad call before it, whereas Bukkit
        // calls a plug-in's onLoad before enabling it.
        plugin.onEnable();
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "item" -> player(words[1]).getInventory().setItem(number(words[2]), new ItemStack(Material.valueOf(words[3]), number(words[4])));
                case "hold" -> {
                    pluginManager.callEvent(new PlayerItemHeldEvent(player(words[1])));
                    player(words[1]).getInventory().setHeldItemSlot(number(words[2]));
                }
                case "click" -> {
                    for (EquipmentSlot hand : EquipmentSlot.values()) {
                        pluginManager.callEvent(new PlayerInteractAtEntityEvent(player(words[1]), player(words[2]), null, hand));
                    }
                }
                case "op" -> player(words[1]).setOp(true);
                case "as" -> dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                case "tab" -> {
                    Command command = commands.get(words[2]);
                    String[] args = Arrays.copyOfRange(words, 3, words.length + 1);
                    args[args.length - 1] = "";
                    System.out.println(((TabExecutor) command.getExecutor()).onTabComplete(player(words[1]), command, words[2], args));
                }
                case "inv" -> {
                    for (int slot = 0; slot < 36; slot++) {
                        ItemStack item = player(words[1]).getInventory().getItem(slot);
                        if (item != null) {
                            System.out.println(words[1] + " " + slot + " " + item.getType() + " " + item.getAmount());
                        }
                    }
                }
                case "tick" -> {
                    for (int i = number(words[1]); i > 0; i--) {
                        tasks.removeIf(task -> !task.tick());
                    }
                }
                case "stop" -> {
                    plugin.onDisable();
                    return false;
                }
                default -> dispatch(permission -> true, words);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    private Player player(String name) {
        // A player is made the first time a name is mentioned and kept from then on, unlike
        // Bukkit, where a Player object exists only while that player is online.
        return players.computeIfAbsent(name, Player::new);
    }

    private void dispatch(CommandSender sender, String[] words) {
        Command command = commands.get(words[0]);
        if (command == null) {
            System.out.println("Unknown command");
        } else {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (server.console(in.hasNextLine() ? in.nextLine() : "stop")) {
        }
    }
}
