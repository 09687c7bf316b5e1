package de.minovel.prefix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * The plug-in, loaded by its plugin.yml and enabled in the stand-in server, played through the
 * server's console. Everything printed is collected for the test to read.
 */
class TestServer {

    static final Path FOLDER = Paths.get("plugins", "Prefix");

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream systemOut = System.out;
    private final CraftServer server;
    private final Console console;

    /** Enables the plug-in on the files already in plugins/Prefix/. */
    TestServer() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new CraftServer();
        server.loadPlugin(getClass().getClassLoader());
        server.enablePlugins();
        console = new Console(server);
    }

    /** Enables the plug-in in a server folder without its files. */
    static TestServer fresh() throws Exception {
        if (Files.exists(FOLDER)) {
            try (Stream<Path> files = Files.walk(FOLDER)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        return new TestServer();
    }

    /** Runs the console lines and gives all that was printed since the last call. */
    String run(String... lines) throws InterruptedException {
        for (String line : lines) {
            console.execute(line);
        }
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    String stop() throws InterruptedException {
        server.disablePlugins();
        System.setOut(systemOut);
        return run();
    }

    /** Replaces text in one of the plug-in's files, as a server owner would. */
    static void edit(String file, String from, String to) {
        try {
            Path path = FOLDER.resolve(file);
            String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
