/*
 * Native ad listener for MainActivity that reacts only to errors, calling loadNativeAd(false,
 * true); the other four callbacks are empty. MainInterstitialCallback passes (false, false), so
 * the two failures reach loadNativeAd with different arguments.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainNativeAdErrorListener implements NativeAdListener {
    final MainActivity activity;

    MainNativeAdErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.loadNativeAd(false, true);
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
