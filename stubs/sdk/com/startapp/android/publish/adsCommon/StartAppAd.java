// Stand-in for the StartApp SDK (not served here): ads never fill, so loadAd reports
// onFailedToReceiveAd, and showAd adNotDisplayed, to the listener on the main thread after the
// call returns.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC, FULLPAGE, OFFERWALL, VIDEO
    }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode adMode, final AdEventListener listener) {
        // Always fails, never onReceiveAd as StartApp can.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public boolean showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
        return false;
    }
}
