/*
 * Checks enabling and disabling. It covers the console messages with the detected server version,
 * the five files written to the plug-in folder, a rank team on join, the update command from the
 * console and the prefix command refused to the console.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void enablesWritesItsFilesAndRegistersListenerAndCommands() throws Exception {
        TestServer server = TestServer.fresh();
        // With no lines, run only collects what enabling printed.
        String enabled = server.run();
        assertTrue(enabled.contains("[to console] §8▌ §3Prefix §8» §7Das Plugin wurde §a§laktiviert§7."), enabled);
        assertTrue(enabled.contains("Server Version: §a§lv1_8_R3"), enabled);
        for (String file : new String[] {"config.yml", "languages/de_DE.yml", "languages/en_EN.yml",
                "templates/default.yml", "scoreboard/default.yml"}) {
            assertTrue(Files.isRegularFile(TestServer.FOLDER.resolve(file)), file);
        }

        String played = server.run("join Alex system.rank2", "show Alex", "cmd console update", "cmd console prefix");
        assertTrue(played.contains("team 002 prefix \"§1Rank 2 §8┃ §1\" [Alex]"), played);
        assertTrue(played.contains("[to console] §8▌ §3Prefix §8» §7Nun werden die §arichtigen §7Ränge angezeigt."), played);
        assertTrue(played.contains("[to console] [Prefix] §cThe command can only be executed by a player!"), played);

        // stop also returns what was printed while disabling, and that holds the deactivation
        // message.
        assertTrue(server.stop().contains("Das Plugin wurde §c§ldeaktiviert"));
    }
}
