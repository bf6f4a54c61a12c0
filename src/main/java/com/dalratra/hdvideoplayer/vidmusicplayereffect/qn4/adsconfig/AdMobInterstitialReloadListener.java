/*
 * Wraps the caller's listener for a shown AdMob interstitial. Whenever the current ad closes or
 * fails, it starts loading the next one into the shared AdManager.adMobInterstitial, so a later
 * showAdMobInterstitial can find an ad ready.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import com.google.android.gms.ads.AdListener;

final class AdMobInterstitialReloadListener extends AdListener {

    final AdListener delegate;

    AdMobInterstitialReloadListener(AdListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onAdClosed() {
        // The reload starts before the delegate is notified, so the next request is already under
        // way whatever the caller does on close.
        AdManager.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        delegate.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failure also triggers a new load before the error code is passed on unchanged.
        AdManager.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        delegate.onAdFailedToLoad(i);
    }

    /**
     * Only c, d and f are forwarded among the extra callbacks, since this class does not override
     * any other callback.
     */
    @Override
    public void c() {
        delegate.c();
    }

    @Override
    public void d() {
        delegate.d();
    }

    @Override
    public void f() {
        delegate.f();
    }
}
