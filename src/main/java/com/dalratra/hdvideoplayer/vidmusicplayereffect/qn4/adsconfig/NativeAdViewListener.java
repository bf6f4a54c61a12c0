/*
 * Renders a loaded Audience Network native ad into the container given to AdManager.loadNativeAd,
 * then reports the load to the caller. On load it clears any earlier view registration and
 * inflates native_ad_unit. It then adds that view to the container, makes the container visible
 * and fills the texts and the AdChoices icon from the held ad. Icon, media and call-to-action are
 * registered as clickable before the caller is notified. Errors are passed on, while clicks,
 * impressions and media downloads are dropped. Any exception during rendering is swallowed, so the
 * caller then gets no onAdLoaded.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;

import java.util.ArrayList;
import java.util.List;

final class NativeAdViewListener implements NativeAdListener {
    /**
     * The caller's listener, notified only after rendering succeeds and on errors.
     */
    final NativeAdListener delegate;
    /**
     * The ad this listener was attached to. Every displayed field is read from it rather than from
     * the callback's ad argument.
     */
    final NativeAd nativeAd;
    final Context context;
    /**
     * Each load appends a newly inflated view to this container without removing its existing
     * children.
     */
    final ViewGroup container;

    NativeAdViewListener(NativeAdListener delegate, NativeAd nativeAd, Context context, ViewGroup container) {
        this.delegate = delegate;
        this.nativeAd = nativeAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            if (nativeAd != ad) delegate.onAdLoaded(ad);

            // Unregister last ad
            nativeAd.unregisterView();

            // Add the Ad view into the Ad container.
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the Ad view.
            View adView = inflater.inflate(R.layout.native_ad_unit, container, false);
            // The view was inflated with attachToRoot false, so it is added here explicitly, after
            // any children the container already has.
            container.addView(adView);
            // The container is made visible only once an ad view is in it.
            container.setVisibility(View.VISIBLE);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view is inserted at index 0, so it comes before anything else in that
            // layout.
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // When there is no call-to-action, the button becomes INVISIBLE rather than GONE, so
            // it still takes up its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only icon, media and call-to-action respond to clicks. Title, body, social context
            // and sponsored label do not.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon, media and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(container, nativeAdMedia, nativeAdIcon, clickableViews);
            // The ad object is handed to an attach-state listener on the inflated view.
            adView.addOnAttachStateChangeListener(new DestroyOnDetachListener(nativeAd));

            // The caller is told only after the view has been built, filled and registered.
            delegate.onAdLoaded(ad);
        } catch (Exception ignored) {}
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // Errors go straight to the caller, and any exception the caller throws here is
            // swallowed.
            delegate.onError(ad, adError);
        } catch (Exception ignored) {}
    }

    /**
     * Clicks, impressions and media downloads are not passed to the caller.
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
