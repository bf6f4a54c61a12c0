package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Turns a video file into the Uri the player opens.
 */
public class FileUriHelper {

    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
