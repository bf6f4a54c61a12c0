/*
 * StartApp display listener that opens VideoActivity from StartActivity whether the ad was shown
 * and then hidden or was never displayed, so the user reaches the video screen in both cases.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartToVideoDisplayListener implements AdDisplayListener {

    StartToVideoDisplayListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    final StartActivity startActivity;

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), VideoActivity.class));
    }

    /**
     * A display failure takes the same route as a close, so the navigation does not depend on the
     * ad appearing.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), VideoActivity.class));
    }
}
