package com.syvovo.mitsubishiacremote;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class COM_SYVOVO_Utl {

    /**
     * The names of the files in an assets folder, read through the remote list's context. An
     * unreadable folder gives an empty list.
     */
    public static ArrayList<String> lst(String folder) {
        ArrayList<String> names = new ArrayList<>();
        try {
            names.addAll(Arrays.asList(COM_SYVOVO_MainActivity.getContext().getAssets().list(folder)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    /**
     * Reads the asset folder + name through the remote screen's context and parses it. A missing
     * file or bad JSON throws to the caller.
     */
    public static JSONObject getJSONObjectFromFile(String name, String folder) throws IOException, JSONException {
        try (InputStream in = COM_SYVOVO_Remotes.getContext().getAssets().open(folder + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        }
    }
}
