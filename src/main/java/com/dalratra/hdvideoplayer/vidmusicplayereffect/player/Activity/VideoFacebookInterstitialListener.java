package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network step of the chain before the video list: dismissal opens VideoActivity, an error
 * falls back to the StartApp step, showVideoInterstitial(false, false).
 */
class VideoFacebookInterstitialListener implements InterstitialAdListener {
    final StartActivity startActivity;

    VideoFacebookInterstitialListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The application context only names the component. startActivity runs on the activity, so
        // no new-task flag is needed.
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), VideoActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Must fall back through showVideoInterstitial; showInterstitialAd belongs to the
        // folder-list chain.
        startActivity.showVideoInterstitial(false, false);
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
