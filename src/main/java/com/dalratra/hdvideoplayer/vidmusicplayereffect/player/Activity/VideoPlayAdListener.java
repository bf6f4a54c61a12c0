/*
 * Ends VideoPlayActivity after its StartApp exit ad. Whether the ad was hidden or never displayed,
 * it starts VideoActivity from the application context and finishes the player. This is the second
 * step of showExitAd, reached with false or after the AdMob interstitial fails to load.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class VideoPlayAdListener implements AdDisplayListener {
    final VideoPlayActivity activity;

    VideoPlayAdListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        VideoPlayActivity videoPlayActivity = this.activity;
        videoPlayActivity.startActivity(new Intent(videoPlayActivity.getApplicationContext(), VideoActivity.class));
        this.activity.finish();
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        VideoPlayActivity videoPlayActivity = this.activity;
        videoPlayActivity.startActivity(new Intent(videoPlayActivity.getApplicationContext(), VideoActivity.class));
        this.activity.finish();
    }
}
