/*
 * AdMob interstitial listener that opens FolderActivity from StartActivity when the ad closes; a
 * load failure calls showInterstitialAd(false, true) instead of navigating here.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class StartToFolderAdListener extends AdListener {
    final StartActivity startActivity;

    StartToFolderAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        startActivity.showInterstitialAd(false, true);
    }

    @Override
    public void onAdClosed() {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), FolderActivity.class));
    }
}
