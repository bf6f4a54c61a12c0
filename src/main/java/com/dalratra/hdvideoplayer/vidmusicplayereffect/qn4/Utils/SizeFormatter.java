package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import java.util.Locale;

/**
 * Turns byte counts and millisecond durations into the text the lists and the player show.
 */
public class SizeFormatter {

    /**
     * si picks 1000-byte units (kB, MB) over 1024-byte ones (KiB, MiB); e.g. 1536 bytes, false gives
     * "1.5 KiB".
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; e.g. "83000" gives "01:23".
     */
    public static String formatDuration(String millis) {
        long seconds = Long.parseLong(millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
