package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

import java.util.Locale;

/**
 * Turns byte counts and millisecond durations into the text the lists and the player show.
 */
public class SizeFormatter {

    private static final String[] SI_UNITS = {"kB", "MB", "GB", "TB", "PB", "EB"};
    private static final String[] BINARY_UNITS = {"KiB", "MiB", "GiB", "TiB", "PiB", "EiB"};

    /**
     * si picks 1000-byte units (kB, MB) over 1024-byte ones (KiB, MiB); e.g. 1536 bytes, false gives
     * "1.5 KiB".
     */
    public static String formatSize(long bytes, boolean si) {
        int step = si ? 1000 : 1024;
        // Values below one step stay whole bytes; for example, 999 with si gives "999 B".
        if (bytes < step) {
            return bytes + " B";
        }
        String[] units = si ? SI_UNITS : BINARY_UNITS;
        double size = (double) bytes / step;
        int index = 0;
        // The index cap keeps units[index] in range; a long never exceeds about 8 EiB, so EB/EiB
        // is the top.
        while (size >= step && index < units.length - 1) {
            size /= step;
            index++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[index]);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; e.g. "83000" gives "01:23".
     */
    public static String formatDuration(String millis) {
        // millis must be a decimal string; null or other text throws NumberFormatException.
        // Seconds are truncated, so "83999" also gives "01:23".
        long seconds = Long.parseLong(millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            // For example, "3723000" gives "1:02:03"; hours are not zero-padded.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
