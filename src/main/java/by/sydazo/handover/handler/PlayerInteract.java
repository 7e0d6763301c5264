/*
 * Runs one server-wide item handover between two players. A player holding something right-clicks
 * another player, which records them as giver and taker along with a copy of the held stack and
 * its hotbar slot. A timer then expires the offer after a delay. If the taker right-clicks the
 * giver while the giver still holds an equal stack in the same slot, the items move over. The
 * offer is dropped if the giver changes held slot, the stack no longer matches, the timer fires,
 * or the taker uses /cancel. Giver, taker and the waiting flag are static, so one offer at a time
 * is shared across all instances and CancelCMD.
 */
package by.sydazo.handover.handler;

import by.sydazo.handover.Plugin;
import by.sydazo.handover.util.ChatUtil;
import by.sydazo.handover.util.MessagesTranslationUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class PlayerInteract implements Listener {

    /**
     * Shared accessor used by CancelCMD. The server registers a separate new PlayerInteract, so
     * item, slot and task belong to that registered object.
     */
    private static final PlayerInteract instance = new PlayerInteract();
    private static boolean isWaiting = false;
    private static Player giver;
    private static Player taker;
    /**
     * A clone taken when the offer starts, later compared with the giver's slot to confirm the
     * same stack is still offered.
     */
    private ItemStack item;
    /**
     * Hotbar index that was held when the offer started.
     */
    private int slot;
    /**
     * The pending expiry timer, or null before the first offer.
     */
    private BukkitTask task;

    @EventHandler
    public void onPlayerClickedAnotherPlayer(PlayerInteractAtEntityEvent event) {

        // The event fires once per hand, and this filter keeps off-hand clicks from acting a
        // second time.
        if (event.getHand().equals(EquipmentSlot.HAND)) {
            if (event.getRightClicked() instanceof Player) {

                // Nobody else can start an offer while one is pending.
                if (!isIsWaiting()) {
                    // An empty main hand reports an amount of 0, so there is nothing to give.
                    if (event.getPlayer().getInventory().getItemInMainHand().getAmount() == 0) {
                        ChatUtil.sendMessage(event.getPlayer(), MessagesTranslationUtil.messages.getString("giver_haveNot_item_in_hand"));
                        return;
                    }

                    setGiver(event.getPlayer());
                    setTaker((Player) event.getRightClicked());

                    // The clone keeps the snapshot fixed even if the live stack in the giver's
                    // inventory changes.
                    item = getGiver().getInventory().getItemInMainHand().clone();
                    slot = getGiver().getInventory().getHeldItemSlot();

                    ChatUtil.sendMessage(getGiver(), MessagesTranslationUtil.messages.getString("giver_suggestion_send").replace("{taker}", getTaker().getDisplayName()));
                    ChatUtil.sendMessage(getTaker(), MessagesTranslationUtil.messages.getString("taker_suggestion_receive").replace("{giver}", getGiver().getDisplayName()));

                    // Any earlier timer is cancelled so it cannot expire this new offer.
                    setIsWaiting(true);
                    if (task != null) {
                        task.cancel();
                    }
                    // Expire the pending handover after 400 ticks
                    task = new BukkitRunnable() {
                        @Override
                        public void run() {
                            // Cancelling at once makes the timer run only once. At 20 ticks per
                            // second the 400-tick delay is about 20 seconds.
                            this.cancel();
                            // If the offer was already completed or cancelled, the flag is false
                            // and nothing is sent.
                            if (isIsWaiting()) {
                                PlayerInteractAtEntityEvent customEvent = new PlayerInteractAtEntityEvent(PlayerInteract.getInstance().getGiver(), PlayerInteract.getInstance().getTaker(), PlayerInteract.getInstance().getGiver().getVelocity());
                                customEvent.setCancelled(true);

                                ChatUtil.sendMessage(getGiver(), MessagesTranslationUtil.messages.getString("handover_timeout_expired"));
                                ChatUtil.sendMessage(getTaker(), MessagesTranslationUtil.messages.getString("handover_timeout_expired"));

                                setTaker(null);
                                setGiver(null);
                                setIsWaiting(false);
                            }
                        }
                    }.runTaskTimer(Plugin.getInstance(), 400L, 0L);
                } else {
                    // Only the taker clicking the giver completes the offer. Any other click while
                    // waiting is ignored.
                    if (event.getPlayer().equals(getTaker()) && event.getRightClicked().equals(getGiver())) {
                        ItemStack offered = getGiver().getInventory().getItem(slot);
                        // ItemStack equality also checks amount and meta. If the giver held 64
                        // when offering and now holds 32, the offer is dropped.
                        if (getGiver().getInventory().getHeldItemSlot() != slot || offered == null || !offered.equals(item)) {
                            ChatUtil.sendMessage(getGiver(), MessagesTranslationUtil.messages.getString("giver_haveNot_that_item"));
                            ChatUtil.sendMessage(getTaker(), MessagesTranslationUtil.messages.getString("taker_haveNot_that_item").replace("{giver}", getGiver().getDisplayName()));
                            setTaker(null);
                            setGiver(null);
                            setIsWaiting(false);
                            return;
                        }
                        getGiver().getInventory().setItem(slot, new ItemStack(Material.AIR));
                        // addItem returns leftovers keyed by argument index. Entry 0 is what did
                        // not fit, or null if everything fit, and that goes back into the giver's
                        // slot. For example, with 64 offered and room for 40, 24 stay with the
                        // giver.
                        getGiver().getInventory().setItem(slot, getTaker().getInventory().addItem(item).get(0));

                        ChatUtil.sendMessage(getTaker(), MessagesTranslationUtil.messages.getString("taker_successful_handover").replace("{giver}", getGiver().getDisplayName()));
                        ChatUtil.sendMessage(getGiver(), MessagesTranslationUtil.messages.getString("giver_successful_handover").replace("{taker}", getTaker().getDisplayName()));
                        // The expiry timer is not cancelled here, but it finds the flag false and
                        // stops.
                        setTaker(null);
                        setGiver(null);
                        setIsWaiting(false);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerSlotChange(PlayerItemHeldEvent event) {
        // When nothing is pending the giver is null, so no slot change matches.
        if (event.getPlayer().equals(getGiver())) {
            PlayerInteractAtEntityEvent customEvent = new PlayerInteractAtEntityEvent(PlayerInteract.getInstance().getGiver(), PlayerInteract.getInstance().getTaker(), PlayerInteract.getInstance().getGiver().getVelocity());
            customEvent.setCancelled(true);

            ChatUtil.sendMessage(getTaker(), MessagesTranslationUtil.messages.getString("taker_cancel").replace("{giver}", getGiver().getDisplayName()));
            ChatUtil.sendMessage(getGiver(), MessagesTranslationUtil.messages.getString("giver_cancel"));

            setTaker(null);
            setGiver(null);
            setIsWaiting(false);
            // task is set whenever an offer starts, so it is non-null here.
            task.cancel();
        }
    }

    public static boolean isIsWaiting() {
        return isWaiting;
    }

    public static void setIsWaiting(boolean isWaiting) {
        PlayerInteract.isWaiting = isWaiting;
    }

    public Player getGiver () {
        return giver;
    }

    /**
     * An instance method that writes static state, so every instance sees the same giver.
     */
    public void setGiver (Player giver) {
        PlayerInteract.giver = giver;
    }

    public Player getTaker () {
        return taker;
    }

    public void setTaker (Player taker) {
        PlayerInteract.taker = taker;
    }

    public static PlayerInteract getInstance () {
        return instance;
    }
}
