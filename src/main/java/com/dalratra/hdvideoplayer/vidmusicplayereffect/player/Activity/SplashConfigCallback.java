package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.AppData;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.FileUtils;

import media.video.player.app.core.config.data.AdConfig;

import g.b_2;
import g.d_2;

/**
 * Handles the remote ad config. A null parse result and any exception fall back to loadAdData.
 */
class SplashConfigCallback implements d_2<e.P> {
    final SplashActivity splashActivity;

    SplashConfigCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a(b_2<e.P> call, g.J<e.P> response) {
        try {
            // When this is null, neither the config nor loadAdData is loaded.
            if (response.a() != null) {
                String json = response.a().n();
                AppData.config = new d.c.d.p().a(json, AdConfig.class);
                if (AppData.config != null) {
                    // The raw JSON is written to the config file only after copyAdList has run,
                    // and only for a non-null parse result.
                    splashActivity.copyAdList();
                    FileUtils.saveConfig(FileUtils.getConfigFile(splashActivity), json);
                    return;
                }
                splashActivity.loadAdData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            splashActivity.loadAdData();
        }
    }

    @Override
    public void a(b_2<e.P> call, Throwable th) {
        try {
            th.printStackTrace();
        } catch (Exception e) {
        }
        // This path always falls back to loadAdData, even if printing the trace throws.
        splashActivity.loadAdData();
    }
}
