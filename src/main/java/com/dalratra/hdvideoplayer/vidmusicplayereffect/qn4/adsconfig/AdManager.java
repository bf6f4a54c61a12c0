/*
 * Keeps the app's shared ad state in static fields and provides static helpers that create, load
 * and show banner, native, interstitial and full-screen ads from three ad libraries. Each helper
 * builds the ad object and wraps the caller's listener in one of this package's listener classes
 * before starting the load. Those wrappers then either render a native ad into the given container
 * or reload a shared interstitial after it closes or fails. AppController.onCreate must assign
 * both interstitial fields before any show or preload call touches them. VersionCheckCallback
 * writes the two version fields after the update check.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

@SuppressLint("StaticFieldLeak")
public class AdManager extends BaseAdConfig {

    /**
     * Written only by VersionCheckCallback, which stores the first listed version code when it is
     * above 1. Otherwise it keeps its default of 0.
     */
    public static float remoteVersion;

    /**
     * Set to true together with remoteVersion. No code shown here sets it back to false.
     */
    public static boolean updateAvailable;

    public static boolean openedFromStart;

    public static int promoIndex;
    public static int sliderIndex;

    /**
     * The single shared Facebook interstitial, created in AppController.onCreate.
     * InterstitialReloadListener reloads it after each dismissal or error, so every
     * showInterstitialAd call reuses this one object.
     */
    public static InterstitialAd facebookInterstitial;
    /**
     * The single shared AdMob interstitial, created in AppController.onCreate. It is reloaded by
     * AdMobInterstitialReloadListener and by showAdMobInterstitial when nothing was ready.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Each call makes a new native ad. Once it loads, NativeAdViewListener inflates native_ad_unit
     * into the container and then notifies adListener. Load errors go straight to adListener.
     */
    public static void loadNativeAd(Context context, ViewGroup container, NativeAdListener adListener) {
        NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdViewListener(adListener, nativeAd, context, container));
        nativeAd.loadAd();
    }

    /**
     * Works like loadNativeAd but uses the native banner ad type, which NativeBannerAdViewListener
     * renders with the native_banner_ad_unit layout.
     */
    public static void loadNativeBannerAd(Context context, ViewGroup container, NativeAdListener adListener) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeBannerAdViewListener(adListener, nativeBannerAd, context, container));
        nativeBannerAd.loadAd();
    }

    /**
     * Shows the shared interstitial without first checking that it has loaded. The listener is
     * replaced on every call, so only the latest adListener receives events. The wrapper reloads
     * the ad after dismissal or error.
     */
    public static void showInterstitialAd(InterstitialAdListener adListener) {
        facebookInterstitial.setAdListener(new InterstitialReloadListener(adListener));
        facebookInterstitial.show();
    }

    /**
     * Returns the view at once, while loading is still in progress, and the caller must place it
     * in a layout. Every listener event passes through unchanged.
     */
    public static com.google.android.gms.ads.AdView loadAdMobBanner(Context context, com.google.android.gms.ads.AdListener adListener) {
        com.google.android.gms.ads.AdView adMobBannerView = new com.google.android.gms.ads.AdView(context);
        adMobBannerView.setAdSize(com.google.android.gms.ads.AdSize.e);
        adMobBannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adMobBannerView.setAdListener(new AdMobBannerListenerWrapper(adListener));
        adMobBannerView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        return adMobBannerView;
    }

    /**
     * The banner is 50 units tall and is returned before its load finishes. The caller's listener
     * receives each event unchanged.
     */
    public static AdView loadAudienceNetworkBanner(Context context, AdListener adListener) {
        AdView bannerAdView = new AdView(context, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new AudienceAdListenerWrapper(adListener));
        bannerAdView.loadAd();

        return bannerAdView;
    }

    /**
     * Identical to loadAdMobBanner except for the size constant and the wrapper class.
     */
    public static com.google.android.gms.ads.AdView loadAdMobBannerVariant(Context context, com.google.android.gms.ads.AdListener adListener) {
        com.google.android.gms.ads.AdView adMobBannerView = new com.google.android.gms.ads.AdView(context);
        adMobBannerView.setAdSize(com.google.android.gms.ads.AdSize.a);
        adMobBannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adMobBannerView.setAdListener(new AdMobSizedBannerListenerWrapper(adListener));
        adMobBannerView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        return adMobBannerView;
    }

    /**
     * If an ad is ready, it is shown with a wrapper that reloads after close or failure. Otherwise
     * a new load starts and closeListener hears onAdFailedToLoad(1) immediately, so the caller can
     * carry on without waiting.
     */
    public static void showAdMobInterstitial(com.google.android.gms.ads.AdListener closeListener) {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.setAdListener(new AdMobInterstitialReloadListener(closeListener));
            adMobInterstitial.show();
        } else {
            adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            closeListener.onAdFailedToLoad(1);
        }
    }

    /**
     * The returned banner's receive, failure and click events are all discarded.
     */
    public static Banner createStartAppBanner(Activity activity) {
        return new Banner(activity, new EmptyBannerListener());
    }

    /**
     * The ad is shown once its load has finished, for every mode; a failed load is reported to the
     * listener as not displayed.
     */
    public static void showStartAppAd(Activity activity, StartAppAd.AdMode mode, AdDisplayListener displayListener) {
        // A new StartAppAd is created on every call, so nothing is cached between calls.
        StartAppAd startAppAd = new StartAppAd(activity);

        DelegatingAdDisplayListener displayListenerWrapper = new DelegatingAdDisplayListener(displayListener);
        AdEventListener showWhenLoaded = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(displayListenerWrapper);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                displayListenerWrapper.adNotDisplayed(ad);
            }
        };

        // Each listed mode is loaded as itself. The default label falls through to FULLPAGE, so
        // any other mode value loads a full-page ad.
        switch (mode) {
            case VIDEO:
                startAppAd.loadAd(StartAppAd.AdMode.VIDEO, showWhenLoaded);
                break;

            case AUTOMATIC:
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, showWhenLoaded);
                break;

            case OFFERWALL:
                startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL, showWhenLoaded);
                break;

            default:
            case FULLPAGE:
                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, showWhenLoaded);
                break;
        }
    }
}
