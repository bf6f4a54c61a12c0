/*
 * On an AdMob load failure, falls back to MainActivity.loadNativeAd(false, false). Every other
 * event uses the inherited AdListener methods.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

class MainInterstitialCallback extends AdListener {
    final MainActivity activity;

    MainInterstitialCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.loadNativeAd(false, false);
    }
}
