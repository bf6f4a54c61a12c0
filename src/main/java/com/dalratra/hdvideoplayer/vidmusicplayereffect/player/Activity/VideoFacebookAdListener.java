/*
 * Watches a Facebook ad for VideoActivity. Only an error acts, by calling showBannerAd(false,
 * true, false) to try another banner source; load, impression and click events are ignored.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class VideoFacebookAdListener implements AdListener {
    final VideoActivity activity;

    VideoFacebookAdListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        activity.showBannerAd(false, true, false);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
