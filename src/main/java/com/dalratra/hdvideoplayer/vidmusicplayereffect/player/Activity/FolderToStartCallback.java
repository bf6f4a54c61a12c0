package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Exit interstitial for FolderActivity that goes to StartActivity and finishes. A load failure
 * falls back to showFullscreenAd(false).
 */
class FolderToStartCallback extends AdListener {
    final FolderActivity activity;

    FolderToStartCallback(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void onAdClosed() {
        FolderActivity folderActivity = this.activity;
        folderActivity.startActivity(new Intent(folderActivity.getApplicationContext(), StartActivity.class));
        this.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showFullscreenAd(false);
    }
}
