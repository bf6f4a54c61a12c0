package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Opens StartActivity once the Audience Network interstitial closes, leaving MainActivity on the
 * back stack; an error goes on to the AdMob step of the chain.
 */
class MainFacebookInterstitialListener implements InterstitialAdListener {
    final MainActivity activity;

    MainFacebookInterstitialListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only dismissal and error move on; the other callbacks are deliberately empty.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity mainActivity = this.activity;
        // Started from the activity itself, so no FLAG_ACTIVITY_NEW_TASK is needed.
        mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Takes the same (false, true) arguments as the folder and video-play chains.
        this.activity.showInterstitialAd(false, true);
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
