/*
 * Checks the update notice against text served over HTTP. While the text contains the running
 * version nothing is shown. After it changes, players who join with system.updatenotification get
 * the notice and resource link once the recheck has run, and the console gets them the next time
 * the plug-in is enabled. The address is passed through the prefix.update.url system property.
 */
package de.minovel.prefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateServer;

class UpdateCheckTest {

    private static final String NOTICE = "§8▌ §3Prefix §8» §cEin neues §4§lUpdate §cist verfügbar!\n";

    private final String url = System.getProperty("prefix.update.url");
    private TestServer server;
    private HttpServer updates;

    @AfterEach
    void stop() throws Exception {
        server.stop();
        updates.stop(0);
        System.setProperty("prefix.update.url", url);
    }

    @Test
    void noticeOnlyWhileTheServedTextLacksThisVersionAndAgainAfterTheRecheck() throws Exception {
        Path served = Paths.get("served.txt");
        Files.write(served, "Prefix 1.0".getBytes());
        updates = UpdateServer.start(0, served);
        System.setProperty("prefix.update.url", "http://localhost:" + updates.getAddress().getPort() + "/");
        server = TestServer.fresh();

        String current = server.run("join Alex system.updatenotification");
        assertFalse(current.contains("Update"), current);

        Files.write(served, "Prefix 1.1".getBytes());
        // After 35999 ticks the earlier result still holds for the second player. The 36000th tick
        // rechecks, so the third player gets the notice and the player without the permission gets
        // nothing.
        String recheck = server.run("tick 35999", "join Bob system.updatenotification", "tick 1",
                "join Carl system.updatenotification", "join Dora");
        assertFalse(recheck.contains("[to Bob] " + NOTICE), recheck);
        assertTrue(recheck.contains("[to Carl] " + NOTICE
                + "[to Carl] §8▌ §3Prefix §8» §8➟ §7https://www.spigotmc.org/resources/35569/"), recheck);
        assertFalse(recheck.contains("[to Dora]"), recheck);
        server.stop();

        server = new TestServer();
        String started = server.run();
        assertTrue(started.contains("[to console] " + NOTICE
                + "[to console] §8▌ §3Prefix §8» §8➟ §7https://www.spigotmc.org/resources/35569/"), started);
    }
}
