package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network step of the chain before a video plays: dismissal plays the tapped video, an
 * error falls back to the AdMob step, showInterstitialAd(false, true).
 */
class InterstitialPlayCallback implements InterstitialAdListener {
    final VideoActivity activity;

    InterstitialPlayCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reads selectedPosition when the ad closes, not when the row was tapped, so it must not
        // change while the ad shows.
        activity.startVideoPlayer(activity.selectedPosition);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This listener plays nothing on error; starting the video is left to the next step.
        activity.showInterstitialAd(false, true);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
