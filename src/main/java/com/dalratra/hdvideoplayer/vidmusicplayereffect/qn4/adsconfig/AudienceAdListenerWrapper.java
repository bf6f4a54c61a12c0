/*
 * Passes each Audience Network banner callback unchanged to the listener given to
 * AdManager.loadAudienceNetworkBanner.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class AudienceAdListenerWrapper implements com.facebook.ads.AdListener {
    /**
     * Must not be null, since all four callbacks call it directly.
     */
    final AdListener delegate;

    AudienceAdListenerWrapper(com.facebook.ads.AdListener listener) {
        delegate = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        delegate.onError(ad, adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        delegate.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        delegate.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        delegate.onLoggingImpression(ad);
    }
}
