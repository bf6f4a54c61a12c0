package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * On interstitial load failure this calls loadBannerAd with the third flag set.
 */
class FolderInterstitialCallback extends AdListener {
    final FolderActivity activity;

    FolderInterstitialCallback(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.loadBannerAd(false, false, true);
    }
}
