package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The ad data file: saved after a fetch, read as the fallback.
 */
public class FileUtils {

    public static File getDataFile(Context context) {
        // A fixed name in private app storage, so each save replaces the last one.
        return new File(context.getFilesDir(), "ad_data.json");
    }

    public static void saveConfig(File file, String json) throws IOException {
        // FileWriter truncates the file first. Try-with-resources closes it even when write
        // throws.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json);
        }
    }
}
