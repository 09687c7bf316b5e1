package de.Minovel.prefix.manager;

import de.Minovel.prefix.utils.Data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {
	
	public static boolean UPDATE;

	public static void checkUpdate() {
	       String check;
	       check = readURL("https://updates.example/update/prefix");
	       if (check.contains(Data.VERSION)) {
	           UPDATE = false;
	       } else {
	           UPDATE = true;
	       }
	    }	

	private static String readURL(String link) {
        URL url;
        BufferedReader in;
        String re = "";
        String s;

        try {
            url = new URL(link);
            Reader is = new InputStreamReader(url.openStream());
            in = new BufferedReader(is);
            while ((s = in.readLine()) != null) {
                re = re + " " + s;
            }

            in.close();
            return re;
        } catch (MalformedURLException e) {
            System.out.println("MalformedURLException " + e);
        } catch (IOException e) {
            System.out.println("IOException " + e);
        }

        return re;
    }
}
