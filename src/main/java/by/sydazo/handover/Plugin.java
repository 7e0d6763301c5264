/*
 * Sets the plugin up when the server enables it. It binds the cancel and handover commands,
 * registers the interaction listener, then loads the config and the chosen language's messages.
 * Every later log line here reads from that shared message set. It also copies the bundled extra
 * language files into the data folder.
 */
package by.sydazo.handover;

import by.sydazo.handover.command.CancelCMD;
import by.sydazo.handover.command.ReloadCMD;
import by.sydazo.handover.handler.PlayerInteract;
import by.sydazo.handover.util.ConfigUtil;
import by.sydazo.handover.util.MessagesTranslationUtil;

import org.bukkit.plugin.java.JavaPlugin;

public final class Plugin extends JavaPlugin {

    @Override
    public void onEnable() {

        this.getServer().getPluginCommand("cancel").setExecutor(new CancelCMD());
        this.getServer().getPluginCommand("handover").setExecutor(new ReloadCMD());
        this.getServer().getPluginManager().registerEvents(new PlayerInteract(), this);

        // MessagesTranslationUtil reads its language from ConfigUtil when it is first touched on
        // the next line, so ConfigUtil is loaded first.
        ConfigUtil.getInstance().load();
        MessagesTranslationUtil.getInstance().load();

        // getLang may already be "en" here if load fell back because the chosen language file was
        // missing.
        if (!"en".equals(MessagesTranslationUtil.getInstance().getLang())) {
            Plugin.getInstance().getLogger().warning(MessagesTranslationUtil.messages.getString("lang_warn"));
        }
        MessagesTranslationUtil.getInstance().loadAllLanguages();
        this.getLogger().info(MessagesTranslationUtil.messages.getString("enabled"));
    }

    @Override
    public void onDisable() {
        // Uses the messages loaded during onEnable.
        this.getLogger().info(MessagesTranslationUtil.messages.getString("disabled"));
    }

    /**
     * getPlugin returns the single instance the server created for this class.
     */
    public static Plugin getInstance () {
        return getPlugin(Plugin.class);
    }
}
