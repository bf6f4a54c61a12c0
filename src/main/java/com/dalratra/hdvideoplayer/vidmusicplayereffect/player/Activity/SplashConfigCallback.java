/*
 * Handles the Retrofit reply carrying the ad configuration: a body that Gson parses into AdData
 * becomes AppData.adData, the splash then copies the ad list, and the raw JSON is saved to the
 * data file. Any other outcome, whether no body, a null parse, an exception or a network failure,
 * ends in splashActivity.loadAdData().
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.FileUtils;

import com.adlib.sdk.core.base.api.model.AdData;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashConfigCallback implements Callback<ResponseBody> {
    final SplashActivity splashActivity;

    SplashConfigCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A reply without a body, like a null parse result, falls back to loadAdData.
            if (response.body() != null) {
                // body().string() reads the whole stream, so the text is kept in json for both
                // parsing and saving.
                String json = response.body().string();
                AppData.adData = new Gson().fromJson(json, AdData.class);
                if (AppData.adData != null) {
                    splashActivity.copyAdList();
                    FileUtils.saveConfig(FileUtils.getDataFile(splashActivity), json);
                    return;
                }
            }
            splashActivity.loadAdData();
        } catch (Exception e) {
            e.printStackTrace();
            splashActivity.loadAdData();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        try {
            th.printStackTrace();
        } catch (Exception e) {
        }
        splashActivity.loadAdData();
    }
}
