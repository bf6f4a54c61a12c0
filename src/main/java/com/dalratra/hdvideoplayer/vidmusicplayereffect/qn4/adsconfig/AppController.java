/*
 * Application subclass that sets up the multidex, ad and push-notification libraries once per
 * process. onCreate first initialises the ad SDKs and creates both interstitial objects in
 * AdManager's static fields. It then starts the push library with its two handlers. Finally, if
 * the ad library's settings allow it, it sends an asynchronous version request whose result
 * VersionCheckCallback writes into AdManager. The two static preload helpers depend on onCreate
 * having assigned those fields first.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import com.adlib.sdk.core.base.api.ApiClient;

import common.support.shared.app.core.network.VersionApi;

public class AppController extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * A load starts only if no ad is ready, so repeated calls never replace an ad that is already
     * waiting. The request is marked with a test device id.
     */
    public static void loadAdMobInterstitial() {
        if (!AdManager.adMobInterstitial.isLoaded())
            AdManager.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("96257ABDB2B1099F0F49376473395663").build());
    }

    /**
     * As with the AdMob helper, a load starts only when no Facebook interstitial is already
     * loaded.
     */
    public static void loadFacebookInterstitial() {
        if (!AdManager.facebookInterstitial.isAdLoaded())
            AdManager.facebookInterstitial.loadAd();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files are available to the
        // setup code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that code run by the later setup steps can already reach the application
        // through getInstance.
        instance = this;

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, getResources().getString(R.string.admob_pub_key));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        // The interstitial is created here but not loaded. Loading begins with
        // loadFacebookInterstitial or after an ad has been shown.
        AdManager.facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        AdSettings.addTestDevice("3910aff7-948a-4203-ae14-7553240d8c16");

        AdManager.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id is fixed here once, and every later loadAd call on the shared object uses
        // it.
        AdManager.adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        // OneSignal Initialization
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationReceivedHandler(new NotificationReceivedHandler());
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler());
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.init();

        // Runs last, after every SDK is set up.
        checkForUpdate();
    }

    // This fires when a notification is opened by tapping on it.
    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // Opening a notification only makes this one library call, and the result is not read.
            OneSignal.k();
        }
    }

    // This fires when a notification is received.
    private class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        /**
         * Received notifications are ignored.
         */
        @Override
        public void notificationReceived(OSNotification notification) {
        }
    }

    private void checkForUpdate() {
        // When the ad library's settings are not enabled, no version request is sent and the
        // AdManager version fields keep their defaults.
        if (com.adlib.sdk.core.base.util.AdSettings.isEnabled())
            requestVersionInfo();
    }

    private void requestVersionInfo() {
        // The request path ends with the app's package name followed by "/Version". enqueue runs
        // the call asynchronously and hands the outcome to VersionCheckCallback.
        ApiClient.getInstance()
                .create(VersionApi.class)
                .getVersion("http://updates.example/api/public/" + getPackageName() + "/Version")
                .enqueue(new VersionCheckCallback(this));
    }
}
