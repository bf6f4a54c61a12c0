/*
 * Calls FolderActivity.openVideo with the activity's selectedPosition once a StartApp full-screen
 * ad ends. A hidden ad and an ad that never displayed take the same path, so the folder tap still
 * leads on either way. Display and click events do nothing.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class FolderAdDisplayListener implements AdDisplayListener {
    final FolderActivity activity;

    FolderAdDisplayListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        FolderActivity folderActivity = this.activity;
        folderActivity.openVideo(folderActivity.selectedPosition);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        FolderActivity folderActivity = this.activity;
        folderActivity.openVideo(folderActivity.selectedPosition);
    }
}
