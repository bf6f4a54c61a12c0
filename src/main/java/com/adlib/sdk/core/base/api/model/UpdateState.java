package com.adlib.sdk.core.base.api.model;

/**
 * Whether the update dialog was shown in this process.
 */
public class UpdateState {

    /**
     * Static, so it returns to false only when the process restarts.
     */
    public static boolean dialogShown;
}
