// Stand-in for Google Mobile Ads (not served here), under the minified names the app calls: the
// AdListener whose load failure is a(int).
package com.google.android.gms.ads;

public class b_2 extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    public void a(int errorCode) {
    }
}
