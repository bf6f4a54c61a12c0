package com.adlib.sdk.core.base.util;

/**
 * The one switch for the backend and ads; on by default, which is the app's normal mode.
 */
public class AdSettings {

    /**
     * A plain static field with no synchronization; each process starts with true.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AdSettings.enabled = enabled;
    }
}
