package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Only the load failure is overridden. It calls loadNativeAd(false, false).
 */
class StartInterstitialAdListener extends AdListener {
    final StartActivity startActivity;

    StartInterstitialAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        startActivity.loadNativeAd(false, false);
    }
}
