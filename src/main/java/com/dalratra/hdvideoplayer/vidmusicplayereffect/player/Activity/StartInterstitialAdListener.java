package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.b_2;

/**
 * Only the int callback is overridden. It calls loadNativeAd(false, false).
 */
class StartInterstitialAdListener extends b_2 {
    final StartActivity startActivity;

    StartInterstitialAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void a(int i) {
        startActivity.loadNativeAd(false, false);
    }
}
