package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Starts StartActivity from callback onAdClosed() without finishing MainActivity. A load failure
 * retries showInterstitialAd with false and false.
 */
class MainToStartCallback extends AdListener {
    final MainActivity activity;

    MainToStartCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showInterstitialAd(false, false);
    }
}
