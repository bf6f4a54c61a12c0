package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * On AdMob banner load failure this calls showBannerAd with the third flag set.
 */
class FolderInterstitialCallback extends AdListener {
    final FolderActivity activity;

    FolderInterstitialCallback(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showBannerAd(false, false, true);
    }
}
