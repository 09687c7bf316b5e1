/*
 * Seeds two language files, de_DE.yml and en_EN.yml, in plugins/Prefix/languages relative to the
 * JVM's working directory, and writes default messages only into a file that does not yet exist.
 * load runs the German writer and then the English one. Each writer makes the folder, creates an
 * empty file, loads it as YAML, registers its defaults and saves it. Both files get the same
 * fourteen keys, so the two stay key-for-key alike. An existing file is never opened, so keys
 * added here later do not reach files already on disk.
 */
package de.minovel.prefix.config.languages;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Languages {

    /**
     * The order carries no dependency, because each writer creates the shared folder itself when
     * it is missing.
     */
    public static void load() {
        loadDE();
        loadEN();
    }

    private static void loadDE() {
        // java.io.File collapses the doubled slashes, so this resolves to
        // plugins/Prefix/languages.
        File folder = new File("plugins//Prefix//languages");
        File config = new File("plugins//Prefix//languages//de_DE.yml");
        if (!folder.exists())
            folder.mkdirs();

        // Skipping an existing file keeps a server owner's edited messages. If createNewFile
        // fails, the stack trace is printed and the steps below still run.
        if(!config.exists()) {
            try {
                config.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);

            // Dotted keys become nested YAML sections: "Command.Prefix.1" is written as Command,
            // then Prefix, then '1'. Placeholders such as %version% and & color codes are stored
            // exactly as written.
            cfg.addDefault("LanguageName", "Deutsch");
            cfg.addDefault("Enable", "&7Das Plugin wurde &a&laktiviert&7.");
            cfg.addDefault("Disable", "&7Das Plugin wurde &c&ldeaktiviert&7.");
            cfg.addDefault("NoPermissions", "&cDazu hast du keine Rechte!");
            cfg.addDefault("Error", "&cEin fehler ist aufgetreten!");
            cfg.addDefault("Command.Update", "&7Nun werden die &arichtigen &7Ränge angezeigt.");
            cfg.addDefault("Command.Reload", "&7Alle &eEinstellungen &7wurden neugeladen&8.");
            cfg.addDefault("Command.Prefix.1", "&7Entwickler: &a%developer%");
            cfg.addDefault("Command.Prefix.2", "&7Version: &a%version%");
            cfg.addDefault("Command.Prefix.3", "&7Server Version: &a%serverversion%");
            cfg.addDefault("Command.Prefix.4", "&7Sprach Datei: &a%languagefile%");
            cfg.addDefault("Command.Prefix.5", "&7Template Datei: &a%templatefile%");
            cfg.addDefault("UpdateNotification.1", "&cEin neues &4&lUpdate &cist verfügbar!");
            cfg.addDefault("UpdateNotification.2", "&8➟ &7%url%");
            // addDefault alone keeps these values only as in-memory defaults, which are left out
            // of what save writes; copyDefaults makes them real values so the file gets its keys.
            cfg.options().copyDefaults(true);
            try {
                cfg.save(config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as loadDE with English text and writes en_EN.yml into the same
     * folder.
     */
    private static void loadEN() {
        File folder = new File("plugins//Prefix//languages");
        File config = new File("plugins//Prefix//languages//en_EN.yml");
        if (!folder.exists())
            folder.mkdirs();

        if(!config.exists()) {
            try {
                config.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);

            cfg.addDefault("LanguageName", "English");
            cfg.addDefault("Enable", "&7The plugin is now &a&lenabled.");
            cfg.addDefault("Disable", "&7The plugin is now &c&ldisabled");
            cfg.addDefault("NoPermissions", "&cYou don't have enough permissions!");
            cfg.addDefault("Error", "&cAn error has occurred!");
            cfg.addDefault("Command.Update", "&7The ranks now &aupdatet&7!");
            cfg.addDefault("Command.Reload", "&7All &esettings &7are reloaded&8.");
            cfg.addDefault("Command.Prefix.1", "&7Developer: &a%developer%");
            cfg.addDefault("Command.Prefix.2", "&7Version: &a%version%");
            cfg.addDefault("Command.Prefix.3", "&7Server Version: &a%serverversion%");
            cfg.addDefault("Command.Prefix.4", "&7Language File: &a%languagefile%");
            cfg.addDefault("Command.Prefix.5", "&7Template File: &a%templatefile%");
            cfg.addDefault("UpdateNotification.1", "&cA new &4&lUpdate &cis available!");
            cfg.addDefault("UpdateNotification.2", "&8➟ &7%url%");
            cfg.options().copyDefaults(true);
            try {
                cfg.save(config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
