package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.b_2;

/**
 * Forwards both callbacks to the splash screen, which makes every ad and navigation decision.
 */
class SplashNavAdListener extends b_2 {
    final SplashActivity splashActivity;

    SplashNavAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a(int i) {
        splashActivity.showAd(false, true);
    }

    @Override
    public void a() {
        splashActivity.openMainActivity();
    }
}
