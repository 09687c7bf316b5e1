/*
 * Checks the prefix command and its settings inventory. A holder of prefix.command gets the
 * inventory with a glass-pane frame and the settings, reload and info items; anyone else gets the
 * developer and version lines; the console is refused. Clicks in the inventory are cancelled, and
 * only a right click on the reload slot reads the files again, so an edited template reaches the
 * tab list.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PrefixCommandTest {

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    @Test
    void opensTheSettingsInventoryOnlyForHoldersOfTheCommandPermission() throws Exception {
        server = TestServer.fresh();
        String shown = server.run("join Alex prefix.command", "join Carl", "cmd Alex prefix", "show Alex",
                "cmd Carl prefix", "show Carl", "cmd console prefix");
        assertTrue(shown.contains("inventory \"§8▌ §3Prefix §8» §7Version: 1.0\"\n    0: STAINED_GLASS_PANE:7 x1 \" \""), shown);
        assertTrue(shown.contains("10: SLIME_BALL:0 x1 \"§cSettings\" [§7Template: §eDefault, §7Language: §eDeutsch]"), shown);
        assertTrue(shown.contains("13: BARRIER:0 x1 \"§cReload\""), shown);
        assertTrue(shown.contains("16: REDSTONE_TORCH_ON:0 x1 \"§cPlugin-Info\""), shown);
        assertTrue(shown.contains("[to Carl] §8▌ §3Prefix §8» §7Developer: §eAlex Example\n"
                + "[to Carl] §8▌ §3Prefix §8» §7Version: §e1.0"), shown);
        // Everything printed after the second player's show line must hold no inventory, so that
        // player never had one open.
        assertFalse(shown.substring(shown.indexOf("Carl, display name")).contains("inventory"), shown);
        assertTrue(shown.contains("[to console] [Prefix] §cThe command can only be executed by a player!"), shown);
    }

    @Test
    void reloadRightClickShowsChangedFilesAndOtherClicksAreOnlyCancelled() throws Exception {
        server = TestServer.fresh();
        server.run("join Alex prefix.command system.rank1", "cmd Alex prefix");
        // The template is edited after the join, so the team prefix can only change if a reload
        // reads the file again.
        TestServer.edit("templates/default.yml", "Tab: '&1Rank 1 &8┃ &1'", "Tab: '&4Admin &8┃ &4'");

        String clicked = server.run("click Alex 0", "click Alex 13 left", "show Alex");
        // No "took" line means both clicks were cancelled, since the console empties the slot of
        // any click left uncancelled.
        assertFalse(clicked.contains("took"), clicked);
        assertFalse(clicked.contains("neugeladen"), clicked);
        assertTrue(clicked.contains("0: STAINED_GLASS_PANE"), clicked);
        assertTrue(clicked.contains("team 001 prefix \"§1Rank 1 §8┃ §1\" [Alex]"), clicked);

        String reloaded = server.run("click Alex 13 right", "show Alex");
        assertTrue(reloaded.contains("[to Alex] §8▌ §3Prefix §8» §7Alle §eEinstellungen §7wurden neugeladen§8."), reloaded);
        assertTrue(reloaded.contains("* the click was cancelled"), reloaded);
        assertTrue(reloaded.contains("team 001 prefix \"§4Admin §8┃ §4\" [Alex]"), reloaded);
        assertTrue(reloaded.contains("sidebar \"§6§lAlex\""), reloaded);
    }
}
