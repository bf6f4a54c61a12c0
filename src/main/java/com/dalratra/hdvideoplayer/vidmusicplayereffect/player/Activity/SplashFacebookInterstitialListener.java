package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Leaves the splash screen when the Audience Network interstitial closes; on an error the chain
 * goes on to StartApp.
 */
class SplashFacebookInterstitialListener implements InterstitialAdListener {
    final SplashActivity splashActivity;

    SplashFacebookInterstitialListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Waits for dismissal, not display, so the ad is seen before the main screen opens.
        splashActivity.openMainActivity();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // (false, false) is the StartApp step, as in StartActivity's chains. It is not the (false,
        // true) AdMob step.
        splashActivity.showAd(false, false);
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
