/*
 * A StartApp display listener for the splash screen that moves on to the main activity once the ad
 * closes, or right away when it could not be shown.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class SplashAdCloseListener implements AdDisplayListener {

    SplashAdCloseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

// == Fields ========================================
    final SplashActivity splashActivity;

// == Methods ========================================
    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    /**
     * Clicks and display only report; navigation waits for the hide or the display failure.
     */
    @Override
    public void adHidden(Ad ad) {
        splashActivity.openMainActivity();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        splashActivity.openMainActivity();
    }
}
