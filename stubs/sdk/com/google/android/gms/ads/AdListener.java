// Stand-in for Google Mobile Ads (not served here): onAdClosed and onAdFailedToLoad, and the other
// callbacks under the minified letters the app's wrappers pass on; all empty here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
