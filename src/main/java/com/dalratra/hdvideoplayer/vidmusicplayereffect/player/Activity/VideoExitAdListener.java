/*
 * Routes the user out of VideoActivity after a StartApp exit ad. It reads and resets the shared
 * static flag AdManager.openedFromStart, so one return to StartActivity uses the flag up. adHidden
 * and adNotDisplayed run the same branch, so a failed display navigates as a closed ad does.
 * Display and click events are ignored.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * After the exit ad closes or fails to show, this opens StartActivity if
 * AdManager.openedFromStart is set, clearing that flag, and otherwise opens FolderActivity.
 */
class VideoExitAdListener implements AdDisplayListener {
    final VideoActivity activity;

    VideoExitAdListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        if (AdManager.openedFromStart) {
            // The flag is cleared before navigating, so a later exit from VideoActivity takes the
            // FolderActivity path unless something sets the flag again.
            AdManager.openedFromStart = false;
            VideoActivity videoActivity = this.activity;
            videoActivity.startActivity(new Intent(videoActivity, StartActivity.class));
            this.activity.finish();
            // The return skips the FolderActivity branch, so each callback starts exactly one
            // activity.
            return;
        }
        VideoActivity videoActivity = this.activity;
        videoActivity.startActivity(new Intent(videoActivity, FolderActivity.class));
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
        if (AdManager.openedFromStart) {
            AdManager.openedFromStart = false;
            VideoActivity videoActivity = this.activity;
            videoActivity.startActivity(new Intent(videoActivity, StartActivity.class));
            this.activity.finish();
            return;
        }
        VideoActivity videoActivity = this.activity;
        videoActivity.startActivity(new Intent(videoActivity, FolderActivity.class));
        this.activity.finish();
    }
}
