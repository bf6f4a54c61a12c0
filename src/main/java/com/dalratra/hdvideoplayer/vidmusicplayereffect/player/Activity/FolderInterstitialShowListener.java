package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network step of the chain before a folder opens: dismissal opens the tapped folder, an
 * error falls back to the AdMob step, showInterstitialAd(false, true).
 */
class FolderInterstitialShowListener implements InterstitialAdListener {
    final FolderActivity activity;

    FolderInterstitialShowListener(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reads selectedPosition when the ad closes, not when the row was tapped, so it must not
        // change while the ad shows.
        activity.openVideo(activity.selectedPosition);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This listener opens nothing on error; opening the folder is left to the next step.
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
