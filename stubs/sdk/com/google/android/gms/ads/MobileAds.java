// Stand-in for Google Mobile Ads (not served here), under the minified names the app calls: a(ctx,
// appId) initializes; nothing to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, String applicationId) {
    }
}
