/*
 * Starts VideoActivity's player at selectedPosition once a StartApp ad is hidden or could not be
 * displayed. Display and click events do nothing.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class VideoStartAppAdListener implements AdDisplayListener {
    final VideoActivity activity;

    VideoStartAppAdListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {
        activity.startVideoPlayer(activity.selectedPosition);
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Handling the not-displayed case as well means a tap still leads to playback when no ad
        // appears.
        activity.startVideoPlayer(activity.selectedPosition);
    }
}
