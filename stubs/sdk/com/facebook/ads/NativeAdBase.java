// Stand-in for the Facebook Audience Network SDK (not served here): what NativeAd and
// NativeBannerAd share. Ads never fill, so a load reports NOT_FILLED to the listener on the main
// thread after the call returns; with no ad the texts are null.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener adListener;

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final NativeAdListener listener = adListener;
        // Always reports an error, so texts stay null; the real SDK can load an ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NOT_FILLED));
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void unregisterView() {
    }

    public void destroy() {
    }
}
