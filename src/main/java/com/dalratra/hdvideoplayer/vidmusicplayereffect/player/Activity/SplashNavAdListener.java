/*
 * AdMob listener for the splash ad: a load failure calls showAd(false, true), and closing the ad
 * opens the main activity.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

class SplashNavAdListener extends AdListener {
    final SplashActivity splashActivity;

    SplashNavAdListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        splashActivity.showAd(false, true);
    }

    @Override
    public void onAdClosed() {
        splashActivity.openMainActivity();
    }
}
