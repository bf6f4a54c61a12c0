/*
 * AdMob exit interstitial for VideoPlayActivity. Closing the ad opens VideoActivity and finishes
 * the player, while a load failure calls showExitAd(false) to try the StartApp ad, whose listener
 * takes the same route.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class VideoPlayInterstitialCallback extends AdListener {
    final VideoPlayActivity activity;

    VideoPlayInterstitialCallback(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void onAdClosed() {
        VideoPlayActivity videoPlayActivity = this.activity;
        videoPlayActivity.startActivity(new Intent(videoPlayActivity.getApplicationContext(), VideoActivity.class));
        this.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showExitAd(false);
    }
}
