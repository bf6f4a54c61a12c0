package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in whatever app handles them.
 */
public class LinkUtils {

    /**
     * Throws ActivityNotFoundException when no installed app handles the url.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
