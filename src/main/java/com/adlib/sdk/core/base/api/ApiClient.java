package com.adlib.sdk.core.base.api;

import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app, on the updates backend.
 */
public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Synchronized so that concurrent first calls build only one Retrofit instance.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null)
            retrofit = new Retrofit.Builder().baseUrl("http://updates.example/").build();
        return retrofit;
    }
}
