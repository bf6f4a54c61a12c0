/*
 * AdMob interstitial listener that opens VideoActivity from StartActivity when the ad closes; a
 * load failure calls showVideoInterstitial(false, true) instead of navigating here.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class StartToVideoAdListener extends AdListener {
    final StartActivity startActivity;

    StartToVideoAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        startActivity.showVideoInterstitial(false, true);
    }

    @Override
    public void onAdClosed() {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), VideoActivity.class));
    }
}
