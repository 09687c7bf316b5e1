/*
 * Checks that, with Support on in config.yml, a nicked player chats at once under the rank named
 * by Rang there (12 instead of the held rank 1), while the tab list keeps the held rank until the
 * repeating refresh runs on the twentieth tick.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BetterNickTest {

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    @Test
    void nickedPlayerShowsTheConfiguredRankAfterTheRepeatingRefresh() throws Exception {
        // The default files must exist before edit can change them, so a fresh server is started
        // and stopped first.
        TestServer.fresh().stop();
        TestServer.edit("config.yml", "Support: false", "Support: true");
        TestServer.edit("config.yml", "Rang: '20'", "Rang: '12'");
        server = new TestServer();
        server.run("join Nina system.rank1", "join Otto system.rank3", "nick Nina");

        String chat = server.run("chat Nina hi", "chat Otto hi");
        assertTrue(chat.contains("[chat] §1Rank 12 §8┃ §1Nina §8» §7hi"), chat);
        assertTrue(chat.contains("[chat] §1Rank 3 §8┃ §1Otto §8» §7hi"), chat);

        String board = server.run("tick 19", "show Otto");
        assertTrue(board.contains("team 001 prefix \"§1Rank 1 §8┃ §1\" [Nina]"), board);
        board = server.run("tick 1", "show Otto");
        assertTrue(board.contains("team 012 prefix \"§1Rank 12 §8┃ §1\" [Nina]"), board);
        assertTrue(board.contains("team 003 prefix \"§1Rank 3 §8┃ §1\" [Otto]"), board);
        assertTrue(board.contains("sidebar \"§6§lOtto\""), board);
    }
}
