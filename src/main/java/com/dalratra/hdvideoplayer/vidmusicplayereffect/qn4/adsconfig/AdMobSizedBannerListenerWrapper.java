/*
 * Forwards every AdMob banner callback unchanged to the listener given to
 * AdManager.loadAdMobBannerVariant and adds no behaviour of its own.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import com.google.android.gms.ads.AdListener;

final class AdMobSizedBannerListenerWrapper extends AdListener {
    /**
     * Must not be null, since every override calls it without a check.
     */
    final AdListener delegate;

    AdMobSizedBannerListenerWrapper(AdListener listener) {
        delegate = listener;
    }

    @Override
    public void onAdClosed() {
        delegate.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        delegate.onAdFailedToLoad(i);
    }

    @Override
    public void b() {
        delegate.b();
    }

    @Override
    public void c() {
        delegate.c();
    }

    @Override
    public void d() {
        delegate.d();
    }

    @Override
    public void e() {
        delegate.e();
    }

    @Override
    public void f() {
        delegate.f();
    }
}
