/*
 * Facebook banner listener for StartActivity that reacts only to an error, by calling
 * loadBannerAd(false) with the flag cleared; load, click and impression events are ignored.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class StartBannerAdListener implements AdListener {
    final StartActivity startActivity;

    StartBannerAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        startActivity.loadBannerAd(false);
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
