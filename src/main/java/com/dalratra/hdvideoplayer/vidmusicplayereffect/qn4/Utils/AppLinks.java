package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

/**
 * Opens pages of the app store.
 */
public class AppLinks {

    /**
     * Opens the store page of the given package.
     */
    public static void openPage(Context context, String packageName) {
        // packageName is appended as is, without URL encoding.
        open(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * Opens the store's developer page for AdManager.appName.
     */
    public static void openMoreApps(Context context) {
        // Both pages throw ActivityNotFoundException when no installed app handles the link.
        open(context, "https://play.google.com/store/apps/developer?id=" + AdManager.appName);
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
