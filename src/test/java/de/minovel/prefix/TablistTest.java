/*
 * Checks the tab-list teams on join and on death. A player goes into the team of the
 * lowest-numbered rank they hold, and one with no rank goes into team 21. Teams exist for ranks
 * nobody holds, and a death rebuilds the teams without a player who left, while the sidebar stays.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TablistTest {

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    @Test
    void joinPutsEachPlayerInTheTeamOfTheFirstRankTheyHold() throws Exception {
        server = TestServer.fresh();
        String board = server.run("join Alex system.rank3 system.rank1", "join Bob system.rank3", "join Carl", "show Carl");
        assertTrue(board.contains("team 001 prefix \"§1Rank 1 §8┃ §1\" [Alex]"), board);
        assertTrue(board.contains("team 003 prefix \"§1Rank 3 §8┃ §1\" [Bob]"), board);
        // Team 020 exists with no members, so teams are made even for ranks nobody holds.
        assertTrue(board.contains("team 020 prefix \"§1Rank 20 §8┃ §1\" []"), board);
        assertTrue(board.contains("team 21 prefix \"§7\" [Carl]"), board);
    }

    @Test
    void deathRefreshesTheTabListAndKeepsTheSidebar() throws Exception {
        server = TestServer.fresh();
        server.run("join Alex system.rank2", "join Bob", "quit Bob");
        String board = server.run("death Alex", "show Alex");
        assertTrue(board.contains("team 002 prefix \"§1Rank 2 §8┃ §1\" [Alex]"), board);
        assertTrue(board.contains("team 21 prefix \"§7\" []"), board);
        assertTrue(board.contains("sidebar \"§6§lAlex\""), board);
    }
}
