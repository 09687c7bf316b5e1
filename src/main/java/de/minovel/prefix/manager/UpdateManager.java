package de.minovel.prefix.manager;

import de.minovel.prefix.Main;
import de.minovel.prefix.utils.Data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Bukkit;

public class UpdateManager {
	
	public static boolean UPDATE;

	public static void checkUpdate() {
	       // The system property prefix.update.url points the check at another server.
	       String check = readURL(System.getProperty("prefix.update.url", "https://updates.example/update/prefix"));
	       // null: the server could not be read, which says nothing of a new version.
	       if (check == null) {
	           return;
	       }
	       if (check.contains(Data.VERSION)) {
	           UPDATE = false;
	       } else {
	           UPDATE = true;
	       }
	    }	

	/**
	 * Runs checkUpdate again every given number of seconds, off the main server thread.
	 */
	public static void checkDelay(int seconds) {
		Bukkit.getScheduler().runTaskTimerAsynchronously(Main.getInstance(), new Runnable() {

			@Override
			public void run() {
				checkUpdate();
			}
		}, seconds * 20L, seconds * 20L);
	}

	private static String readURL(String link) {
        URL url;
        String re = "";
        String s;

        try {
            url = new URL(link);
            Reader is = new InputStreamReader(url.openStream());
            try (BufferedReader in = new BufferedReader(is)) {
                while ((s = in.readLine()) != null) {
                    re = re + " " + s;
                }
            }
            return re;
        } catch (MalformedURLException e) {
            System.out.println("MalformedURLException " + e);
        } catch (IOException e) {
            System.out.println("IOException " + e);
        }

        return null;
    }
}
