// Stand-in for Google Mobile Ads (not served here), under the minified names of the two sizes the
// app names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize a = new AdSize();
    public static final AdSize e = new AdSize();

    private AdSize() {
    }
}
