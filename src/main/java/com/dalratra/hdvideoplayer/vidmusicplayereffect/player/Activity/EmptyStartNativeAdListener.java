/*
 * A Facebook Audience Network native ad listener bound to a StartActivity whose every callback
 * does nothing, for a native ad load that needs a listener but no reaction to any outcome.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class EmptyStartNativeAdListener implements NativeAdListener {
    final StartActivity startActivity;

    EmptyStartNativeAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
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
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
