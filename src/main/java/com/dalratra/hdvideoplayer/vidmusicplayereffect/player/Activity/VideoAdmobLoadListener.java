/*
 * Continues VideoActivity's flow around an AdMob interstitial. Closing the ad starts the player at
 * the selected position, and a load failure falls back to showInterstitialAd(false, false).
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

class VideoAdmobLoadListener extends AdListener {
    final VideoActivity activity;

    VideoAdmobLoadListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startVideoPlayer(activity.selectedPosition);
    }

    @Override
    public void onAdFailedToLoad(int error) {

        activity.showInterstitialAd(false, false);
    }

}
