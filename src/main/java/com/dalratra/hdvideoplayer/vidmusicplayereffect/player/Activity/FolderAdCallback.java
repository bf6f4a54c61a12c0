package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the selected folder once the interstitial callback onAdClosed() fires. A load failure goes
 * on to the StartApp step, showInterstitialAd(false, false).
 */
class FolderAdCallback extends AdListener {
    final FolderActivity activity;

    FolderAdCallback(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void onAdClosed() {
        FolderActivity folderActivity = this.activity;
        folderActivity.openVideo(folderActivity.selectedPosition);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showInterstitialAd(false, false);
    }
}
