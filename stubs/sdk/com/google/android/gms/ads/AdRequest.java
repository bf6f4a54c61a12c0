// Stand-in for Google Mobile Ads (not served here), under the minified names the app calls:
// Builder.b(String) adds a test device (unused here), Builder.a() builds.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
