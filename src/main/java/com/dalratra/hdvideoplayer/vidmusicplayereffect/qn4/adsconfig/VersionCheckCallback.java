/*
 * Handles the asynchronous response to the version request sent by AppController. It reads the
 * body as text and parses it with Gson into a VersionResponse. If the first version entry has a
 * code above 1, it stores that code in AdManager.remoteVersion and sets updateAvailable. A network
 * failure, a missing body, an empty or absent list, or a parse error each leave both fields as
 * they were.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import common.support.shared.app.core.network.model.VersionResponse;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class VersionCheckCallback implements Callback<ResponseBody> {

    final AppController controller;

    VersionCheckCallback(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Retrofit gives a null body for non-success responses, so those end here with nothing
            // changed.
            if (response.body() != null) {
                String result = response.body().string();

                ArrayList<VersionResponse.Version> list = new Gson().fromJson(result, VersionResponse.class).getVersions();

                // No versions, whether null or empty, means there is nothing to compare, so both
                // fields stay untouched.
                if (list == null || list.size() == 0)
                    return;

                // A first entry above 1 marks an available update.
                if (list.get(0).getVersionCode() > 1) {
                    // Only the first entry is checked. For example, a first code of 5 stores 5.0
                    // and sets the flag, while a first code of 1 changes nothing.
                    AdManager.remoteVersion = list.get(0).getVersionCode();
                    AdManager.updateAvailable = true;
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
