/*
 * Checks the sidebar built from scoreboard/default.yml. The title is the player's name, the lines
 * are scored 12 downward with %rang%, %online% and %max% filled in, and an emptied line is left
 * out. The tab-list teams stay beside the sidebar, and there is no sidebar when Enable is false in
 * config.yml.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SidebarTest {

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    @Test
    void showsTitleAndLinesWithPlaceholdersBesideTheTabListTeams() throws Exception {
        TestServer.fresh().stop();
        TestServer.edit("scoreboard/default.yml", "'4': '&b'", "'4': ''");
        TestServer.edit("scoreboard/default.yml", "&8➟ &7%online%", "&7%online%/%max%");
        server = new TestServer();
        String board = server.run("join Alex system.rank7 system.rank2", "join Carl", "show Alex", "show Carl");
        assertTrue(board.contains("team 002 prefix \"§1Rank 2 §8┃ §1\" [Alex]"), board);
        assertTrue(board.contains("sidebar \"§6§lAlex\"\n    12 \"§a\"\n    11 \"§6§lRang\"\n    10 \"§8➟ §1Rank 2\"\n"
                + "    8 \"§6§lOnline Spieler\"\n    7 \"§72/20\"\n"), board);
        // Key 4 was set to '' above, so its score, 13 minus 4 = 9, must be absent while the lines
        // below keep their scores.
        assertFalse(board.contains("    9 "), board);
        // A player holding no rank gets an empty %rang%.
        assertTrue(board.contains("sidebar \"§6§lCarl\"\n    12 \"§a\"\n    11 \"§6§lRang\"\n    10 \"§8➟ \"\n"), board);
    }

    @Test
    void isLeftOutWhenDisabled() throws Exception {
        TestServer.fresh().stop();
        TestServer.edit("config.yml", "Enable: true", "Enable: false");
        server = new TestServer();
        assertFalse(server.run("join Alex", "show Alex").contains("sidebar"));
    }
}
