/*
 * Native ad listener for FolderActivity in which all five callbacks have empty bodies. Errors,
 * loads, clicks, media downloads and impression logging therefore lead to no action in the
 * activity and no fallback to another ad source.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FolderNativeAdListener implements NativeAdListener {
    final FolderActivity activity;

    FolderNativeAdListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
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
