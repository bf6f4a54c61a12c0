// Stand-in for the Facebook Audience Network SDK (not served here): a plain View; ads never fill,
// so a load reports NOT_FILLED to the listener on the main thread after the call returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final AdListener listener = adListener;
        // Always reports not filled; the real SDK can call onAdLoaded instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NOT_FILLED));
    }
}
