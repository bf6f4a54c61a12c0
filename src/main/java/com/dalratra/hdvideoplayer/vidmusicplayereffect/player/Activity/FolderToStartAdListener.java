/*
 * Leaves FolderActivity for StartActivity once a StartApp ad is over. Both adHidden and
 * adNotDisplayed start StartActivity from the application context and then finish the folder
 * screen, so a failed display moves on just as a closed ad does.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class FolderToStartAdListener implements AdDisplayListener {
    final FolderActivity activity;

    FolderToStartAdListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        FolderActivity folderActivity = this.activity;
        // finish() follows the launch, so Back from StartActivity does not return to this folder
        // screen.
        folderActivity.startActivity(new Intent(folderActivity.getApplicationContext(), StartActivity.class));
        this.activity.finish();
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
        folderActivity.startActivity(new Intent(folderActivity.getApplicationContext(), StartActivity.class));
        this.activity.finish();
    }
}
