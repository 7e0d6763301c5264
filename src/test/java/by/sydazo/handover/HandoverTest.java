package by.sydazo.handover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HandoverTest extends ServerTest {

    @BeforeEach
    void start() throws Exception {
        run();
    }

    @Test
    void stopDisables() throws Exception {
        assertEquals("INFO [Handover] Handover disabled\n", run("stop"));
        assertEquals(4, data("").list().length);
    }

    @Test
    void offersOnlyAHeldItem() throws Exception {
        assertEquals("[A] Your hand is empty\n", run("click A B"));
        // Only the start is checked; the 400 ticks also print expiry messages.
        assertTrue(run("item A 0 STONE 5", "click A B", "tick 400").startsWith("[A] Offered to B\n[B] A offers an item"));
    }

    @Test
    void takesTheOfferedStackUnlessItChanged() throws Exception {
        assertTrue(run("item A 0 STONE 5", "click A B", "click B A", "inv A", "inv B").endsWith("[A] B took your item\nB 0 STONE 5\n"));
        // B offers five stones, then that slot is set to four, so A's take is refused and B keeps
        // the four.
        assertTrue(run("click B A", "item B 0 STONE 4", "click A B", "hold B 1", "inv A", "inv B").endsWith("[A] B no longer holds that item\nB 0 STONE 4\n"));
        // Fills B's other 35 slots so a taken stack has nowhere to go; A must keep its three
        // stones.
        for (int slot = 1; slot < 36; slot++) {
            run("item B " + slot + " DIAMOND 1");
        }
        assertTrue(run("item A 0 STONE 3", "click A B", "click B A", "inv A").endsWith("A 0 STONE 3\n"));
    }

    @Test
    void expiresAfter400Ticks() throws Exception {
        run("item A 0 STONE 5", "click A B", "tick 200", "click B A", "click B A");
        // Expiry counts from the clicks after tick 200, so 399 further ticks print nothing and the
        // next one expires it.
        assertEquals("", run("tick 399"));
        assertEquals("[B] The offer expired\n[A] The offer expired\n", run("tick 1"));
    }

    @Test
    void slotChangeWithdraws() throws Exception {
        assertTrue(run("item A 0 STONE 5", "click A B", "hold A 1").endsWith("[B] A withdrew the offer\n[A] You withdrew the offer\n"));
    }

    @Test
    void onlyTheTakerDeclines() throws Exception {
        run("item A 0 STONE 5", "click A B");
        assertEquals("[A] You have no offer\n", run("as A cancel"));
        // The second cancel finds no offer left to decline.
        assertEquals("[A] B declined your offer\n[B] You declined the offer\n[B] You have no offer\n", run("as B cancel", "as B cancel"));
    }

    @Test
    void reloadNeedsPermissionOneArgumentAndValidConfig() throws Exception {
        assertEquals("[A] No permission\n", run("as A handover reload"));
        assertEquals("Usage: /handover reload\n", run("handover"));
        // Ops get the usage line for extra arguments and an error for an unknown one.
        assertEquals("[A] Usage: /handover reload\n[A] Unknown argument\n", run("op A", "as A handover reload now", "as A handover x"));
        // An unclosed bracket makes the file fail to parse as YAML.
        Files.writeString(data("config.yml").toPath(), "language: [");
        assertEquals("[A] Reload failed\n", run("as A handover reload"));
        Files.writeString(data("config.yml").toPath(), "language: en");
        Files.writeString(data("en.yml").toPath(), "reloaded: Edited");
        assertEquals("[A] Edited\n\bPlugin has been reloaded!\n", run("as A handover reload"));
    }

    @Test
    void tabCompletesReload() throws Exception {
        assertEquals("[reload]\n", run("tab A handover"));
    }
}
