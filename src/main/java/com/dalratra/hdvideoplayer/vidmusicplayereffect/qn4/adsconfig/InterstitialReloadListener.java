/*
 * Wraps the caller's listener for the shared Facebook interstitial. After a dismissal or an error
 * it reloads AdManager.facebookInterstitial, so the next showInterstitialAd call finds a fresh ad
 * loading or loaded.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialReloadListener implements InterstitialAdListener {
    final InterstitialAdListener delegate;

    InterstitialReloadListener(InterstitialAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The delegate runs first and the reload follows, so the caller's dismissal handling
        // finishes before the next request begins.
        delegate.onInterstitialDismissed(ad);

        AdManager.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        delegate.onError(ad, adError);

        // An error also triggers a reload, so a failed load is followed at once by another
        // attempt.
        AdManager.facebookInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clicks, impressions, display and load events pass through with no reload.
        delegate.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        delegate.onLoggingImpression(ad);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        delegate.onInterstitialDisplayed(ad);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        delegate.onAdLoaded(ad);
    }
}
