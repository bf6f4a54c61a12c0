// Stand-in for the StartApp SDK (not served here): a plain View. The banner loads itself when made;
// ads never fill, so it reports onFailedToReceiveAd to its listener on the main thread after the
// constructor returns.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity, final BannerListener listener) {
        super(activity);
        // Always reports failure; StartApp can call onReceiveAd instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
