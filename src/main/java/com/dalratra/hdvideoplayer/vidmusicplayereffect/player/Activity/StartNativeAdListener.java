/*
 * Facebook native ad listener for StartActivity: only an error has an effect, calling
 * loadNativeAd(false, true), the first flag cleared and the second set; load, click, impression
 * and media events are ignored.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class StartNativeAdListener implements NativeAdListener {
    final StartActivity startActivity;

    StartNativeAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        startActivity.loadNativeAd(false, true);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
