/*
 * Renders a loaded Audience Network native banner ad into the container given to
 * AdManager.loadNativeAd's banner counterpart, AdManager.loadNativeBannerAd, then reports the load
 * to the caller. It works like NativeAdViewListener but inflates native_banner_ad_unit, which has
 * no body or media view. The view is registered together with its icon, and only title and
 * call-to-action are clickable. Errors are passed on, and other events are dropped. An exception
 * during rendering is swallowed, so the caller then gets no onAdLoaded.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.ArrayList;
import java.util.List;

final class NativeBannerAdViewListener implements NativeAdListener {
    /**
     * The caller's listener, notified after rendering succeeds and on errors.
     */
    final NativeAdListener delegate;
    /**
     * Every displayed value is read from this held ad, not from the callback's argument.
     */
    final NativeBannerAd nativeBannerAd;
    final Context context;
    /**
     * Each load appends another inflated view here and leaves earlier children in place.
     */
    final ViewGroup container;

    NativeBannerAdViewListener(NativeAdListener delegate, NativeBannerAd nativeBannerAd, Context context, ViewGroup container) {
        this.delegate = delegate;
        this.nativeBannerAd = nativeBannerAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            if (nativeBannerAd != ad) delegate.onAdLoaded(ad);

            // Unregister last ad
            nativeBannerAd.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without attaching, then added exactly once on the next line, and the
            // container is shown only after that.
            View adView = inflater.inflate(R.layout.native_banner_ad_unit, container, false);
            container.addView(adView);
            container.setVisibility(View.VISIBLE);

            // Add the AdChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view goes to index 0 of its RelativeLayout, below any siblings
            // declared in the layout.
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // A missing call-to-action hides the button but keeps its space, because INVISIBLE is
            // used rather than GONE.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button accept clicks. The icon view is passed
            // to registration separately.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
            // The ad is handed to an attach-state listener on the inflated view.
            adView.addOnAttachStateChangeListener(new DestroyOnDetachListener(nativeBannerAd));

            // Reached only if every step above succeeded, so the caller hears of a load only when
            // the banner is on screen.
            delegate.onAdLoaded(ad);
        } catch (Exception ignored) {}
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // Errors are forwarded, and an exception from the caller's handler is swallowed.
            delegate.onError(ad, adError);
        } catch (Exception ignored) {}
    }

    /**
     * Clicks, impressions and media downloads are not forwarded.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
