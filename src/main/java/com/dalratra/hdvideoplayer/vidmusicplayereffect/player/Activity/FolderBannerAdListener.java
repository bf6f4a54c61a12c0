package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner listener for FolderActivity. On error it retries showBannerAd with a different flag set;
 * the other events are ignored.
 */
class FolderBannerAdListener implements AdListener {
    final FolderActivity activity;

    FolderBannerAdListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.showBannerAd(false, true, false);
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
