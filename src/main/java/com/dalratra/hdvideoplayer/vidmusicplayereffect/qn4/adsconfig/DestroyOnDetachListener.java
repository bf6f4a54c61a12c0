package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.view.View;

import com.facebook.ads.NativeAdBase;

/**
 * Destroys a shown native ad once its view leaves the window, so the ad keeps tracking clicks and
 * impressions while it is on screen.
 */
final class DestroyOnDetachListener implements View.OnAttachStateChangeListener {
    final NativeAdBase ad;

    DestroyOnDetachListener(NativeAdBase ad) {
        this.ad = ad;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ad.destroy();
    }
}
