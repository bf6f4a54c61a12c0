// Stand-in for Google Mobile Ads (not served here), under the minified names the app calls:
// a(String) sets the ad unit id, b() = isLoaded, c() = show. Interstitials never load: b() stays
// false, loadAd and c() do nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }
}
