// Stand-in for Google Mobile Ads (not served here): a plain View; ads never fill, so a load reports
// onAdFailedToLoad(NOT_FILLED) to the listener on the main thread after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private static final int NOT_FILLED = -1;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final AdListener listener = adListener;
        // Always fails; Google Mobile Ads can load and call other callbacks.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(NOT_FILLED));
    }
}
