/*
 * Seeds plugins/Prefix/scoreboard/default.yml with a sidebar layout when that file is absent: a
 * title, twelve numbered Score lines and twenty numbered Rang names. load only delegates to
 * loadDefault. loadDefault makes the folder, creates the file, attaches a header, registers the
 * defaults and saves. An existing file is left untouched.
 */
package de.minovel.prefix.config.scoreboard;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Scoreboard {
    public static void load() {
        loadDefault();
    }

    private static void loadDefault() {
        File folder = new File("plugins//Prefix//scoreboard");
        File config = new File("plugins//Prefix//scoreboard//default.yml");
        if (!folder.exists())
            folder.mkdirs();

        // Only a missing file is written, so edits to an existing default.yml survive every call
        // to load.
        if(!config.exists()) {
            try {
                config.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);

            // The header is saved as comment lines at the top of the file. It says that setting a
            // Score entry to '' turns it off, and it lists the placeholders.
            cfg.options().header("Score disable: Score.x: ''\nPattern: %name% %rang% %online% %max%");

            cfg.addDefault("Score.Title", "&6&l%name%");
            // Score.1, Score.4, Score.7 and Score.10 hold only a color code, each a different one,
            // and no text.
            cfg.addDefault("Score.1", "&a");
            cfg.addDefault("Score.2", "&6&lRang");
            // %rang%, %online% and %name% stay literal in the file, because nothing in this method
            // replaces them.
            cfg.addDefault("Score.3", "&8➟ %rang%");
            cfg.addDefault("Score.4", "&b");
            cfg.addDefault("Score.5", "&6&lOnline Spieler");
            cfg.addDefault("Score.6", "&8➟ &7%online%");
            cfg.addDefault("Score.7", "&c");
            cfg.addDefault("Score.8", "&6&lTeamspeak");
            cfg.addDefault("Score.9", "&8➟ &7deinteamspeak.de");
            cfg.addDefault("Score.10", "&d");
            cfg.addDefault("Score.11", "&6&lWebsite");
            cfg.addDefault("Score.12", "&8➟ &7deinewebsite.de");

            // All of Rang.1 to Rang.20 must exist, since the sidebar reads them by number and
            // throws on a missing one.
            cfg.addDefault("Rang.1", "&1Rank 1");
            cfg.addDefault("Rang.2", "&1Rank 2");
            cfg.addDefault("Rang.3", "&1Rank 3");
            cfg.addDefault("Rang.4", "&1Rank 4");
            cfg.addDefault("Rang.5", "&1Rank 5");
            cfg.addDefault("Rang.6", "&1Rank 6");
            cfg.addDefault("Rang.7", "&1Rank 7");
            cfg.addDefault("Rang.8", "&1Rank 8");
            cfg.addDefault("Rang.9", "&1Rank 9");
            cfg.addDefault("Rang.10", "&1Rank 10");
            cfg.addDefault("Rang.11", "&1Rank 11");
            cfg.addDefault("Rang.12", "&1Rank 12");
            cfg.addDefault("Rang.13", "&1Rank 13");
            cfg.addDefault("Rang.14", "&1Rank 14");
            cfg.addDefault("Rang.15", "&1Rank 15");
            cfg.addDefault("Rang.16", "&1Rank 16");
            cfg.addDefault("Rang.17", "&1Rank 17");
            cfg.addDefault("Rang.18", "&1Rank 18");
            cfg.addDefault("Rang.19", "&1Rank 19");
            cfg.addDefault("Rang.20", "&1Rank 20");


            // Without this, the entries above stay defaults that save does not write, so the file
            // would hold only the header and none of the Score or Rang keys.
            cfg.options().copyDefaults(true);
            try {
                cfg.save(config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
