/*
 * Checks the update command, which rebuilds the tab list and sidebar. A player without
 * system.update is refused and nothing changes, while a permitted player or the console gets the
 * confirmation, and the teams lose players who have left.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UpdateCommandTest {

    private static final String UPDATED = "§8▌ §3Prefix §8» §7Nun werden die §arichtigen §7Ränge angezeigt.";

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    /** A quit refreshes no tab list, so the one who left stays in a team until /update. */
    @Test
    void reappliesTabListAndSidebarForConsoleAndPermittedPlayersOnly() throws Exception {
        server = TestServer.fresh();
        server.run("join Alex system.update", "join Carl", "join Bob system.rank5", "quit Bob");

        String denied = server.run("cmd Carl update", "show Alex");
        assertTrue(denied.contains("[to Carl] §8▌ §3Prefix §8» §cDazu hast du keine Rechte!"), denied);
        // The refused command leaves the player who quit in team 005.
        assertTrue(denied.contains("team 005 prefix \"§1Rank 5 §8┃ §1\" [Bob]"), denied);

        String updated = server.run("cmd Alex update", "show Alex");
        assertTrue(updated.contains("[to Alex] " + UPDATED), updated);
        assertTrue(updated.contains("team 005 prefix \"§1Rank 5 §8┃ §1\" []"), updated);
        // The sidebar's online count at score 7 now shows the two players still online.
        assertTrue(updated.contains("7 \"§8➟ §72\""), updated);

        // This player joins and quits so the console's update has a departed player to drop.
        server.run("join Dora system.rank6", "quit Dora");
        updated = server.run("cmd console update", "show Carl");
        assertTrue(updated.contains("[to console] " + UPDATED), updated);
        assertFalse(updated.contains("[Dora]"), updated);
    }
}
