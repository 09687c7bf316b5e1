/*
 * Checks the chat line the plug-in builds: the prefix of the lowest-numbered rank held, then the
 * name, a separator and the message, with % turned into the word Prozent. & colour codes become §
 * codes only while Chatcolor is on in config.yml and the player holds system.color.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChatTest {

    private TestServer server;

    @AfterEach
    void stop() throws Exception {
        server.stop();
    }

    @Test
    void lineIsRankPrefixNameSuffixAndMessageWithPercentReplaced() throws Exception {
        server = TestServer.fresh();
        String chat = server.run("join Alex system.rank4 system.rank9", "join Carl",
                "chat Alex 50% &adone", "chat Carl hi");
        assertTrue(chat.contains("[chat] §1Rank 4 §8┃ §1Alex §8» §750 Prozent &adone"), chat);
        assertTrue(chat.contains("[chat] §7Carl §8» §7hi"), chat);
    }

    @Test
    void coloursOnlyWithChatcolorOnAndSystemColorHeld() throws Exception {
        server = TestServer.fresh();
        String chat = server.run("join Alex system.rank1 system.color", "chat Alex &aok");
        assertTrue(chat.contains("[chat] §1Rank 1 §8┃ §1Alex §8» §7§aok"), chat);
        server.stop();

        // The config is changed while no server runs, and the new TestServer reads it when it
        // enables the plug-in.
        TestServer.edit("config.yml", "Chatcolor: true", "Chatcolor: false");
        server = new TestServer();
        chat = server.run("join Alex system.rank1 system.color", "chat Alex &aok");
        assertTrue(chat.contains("[chat] §1Rank 1 §8┃ §1Alex §8» §7&aok"), chat);
    }
}
