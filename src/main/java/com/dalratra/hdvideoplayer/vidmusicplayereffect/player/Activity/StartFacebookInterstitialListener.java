package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network step of the chain before the folder list: dismissal opens FolderActivity, an
 * error falls back to the StartApp step, showInterstitialAd(false, false).
 */
class StartFacebookInterstitialListener implements InterstitialAdListener {
    final StartActivity startActivity;

    StartFacebookInterstitialListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The application context only names the component. startActivity runs on the activity, so
        // no new-task flag is needed.
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), FolderActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Here (false, false) is the StartApp step, unlike the (false, true) AdMob fallback of the
        // folder and video chains.
        startActivity.showInterstitialAd(false, false);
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
