package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the selected folder once the interstitial callback a() fires. A load failure retries
 * showInterstitialAd with flags false and true.
 */
class FolderAdCallback extends AdListener {
    final FolderActivity activity;

    FolderAdCallback(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void a() {
        FolderActivity folderActivity = this.activity;
        folderActivity.openFolder(folderActivity.selectedFolder);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showInterstitialAd(false, true);
    }
}
