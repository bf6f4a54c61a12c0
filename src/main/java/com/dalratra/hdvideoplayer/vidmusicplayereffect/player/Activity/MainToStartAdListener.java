/*
 * Opens StartActivity from MainActivity after a StartApp ad is hidden or fails to display, so the
 * user moves on either way. Unlike the folder version, it does not finish MainActivity, which
 * stays on the back stack. The Intent uses the activity itself as its context.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class MainToStartAdListener implements AdDisplayListener {
    final MainActivity activity;

    MainToStartAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void adHidden(Ad ad) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, StartActivity.class));
    }
}
