// Stand-in for Google Mobile Ads (not served here), under the minified names the app calls.
// a() = closed; the other letters are the remaining callbacks, all empty here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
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
