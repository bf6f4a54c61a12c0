/*
 * Native ad listener for MainActivity in which all five callbacks are empty. Unlike
 * MainNativeAdErrorListener, an error here triggers no loadNativeAd fallback, and a loaded ad
 * causes no action.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainNativeAdIdleListener implements NativeAdListener {
    final MainActivity activity;

    MainNativeAdIdleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
