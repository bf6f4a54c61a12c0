// Stand-in for the Facebook Audience Network SDK (not served here): the error handed to
// listeners when an ad is not filled.
package com.facebook.ads;

public class AdError {
    static final AdError NOT_FILLED = new AdError();

    private AdError() {
    }
}
