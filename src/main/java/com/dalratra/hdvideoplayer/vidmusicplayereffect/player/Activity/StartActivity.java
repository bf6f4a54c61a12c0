/*
 * Runs the screen between home and the video and folder lists. Each resume fills a native ad slot
 * and a banner slot, and onStop empties both so they do not pile up. Tapping Video or Folder goes
 * through an interstitial chain that starts with AdMob when ads are on, or opens VideoActivity or
 * FolderActivity directly when they are off. Back, from the system or the on-screen back icon,
 * starts MainActivity and finishes this screen.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adlib.sdk.core.base.util.AdSettings;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.R;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both slots are found in initViews, filled in onResume and emptied in onStop.
     */
    private RelativeLayout nativeView;
    private RelativeLayout adView;

    /**
     * Uses the same three-way choice as the home screen. Here the native banner path also clears
     * the background, and failures are swallowed without hiding the slot.
     */
    final void loadNativeAd(boolean isFacebookNative, boolean isAdMob) {
        try {
            if (isFacebookNative) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The stroke is 2 px wide.
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke(2, -12425294);
                nativeView.setBackground(gradientDrawable);
                AdManager.loadNativeAd(getApplicationContext(), nativeView, new StartNativeAdListener(this));
            } else if (isAdMob) {
                nativeView.setBackground(null);
                nativeView.addView(AdManager.loadAdMobBanner(getApplicationContext(), new StartInterstitialAdListener(this)));
            } else {
                nativeView.setBackground(null);
                AdManager.loadNativeBannerAd(getApplicationContext(), nativeView, new EmptyStartNativeAdListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Must run after setContentView, because it looks up views in that layout.
     */
    private void initViews() {
        findViewById(R.id.video).setOnClickListener(this);
        findViewById(R.id.folder).setOnClickListener(this);
        findViewById(R.id.ic_back).setOnClickListener(this);
        nativeView = findViewById(R.id.nativeView);
        adView = findViewById(R.id.adView);
    }

    /**
     * Path for the Video button. It tries AdMob when isAdMob is set; otherwise it checks whether
     * Facebook is loaded, and if not it calls itself with (false, false) to reach StartApp.
     */
    public void showVideoInterstitial(boolean isAdMob, boolean isAudience) {
        if (isAdMob)
            AdManager.showAdMobInterstitial(new StartToVideoAdListener(this));
        else if (isAudience) {
            if (AdManager.facebookInterstitial.isAdLoaded())
                AdManager.showInterstitialAd(new VideoFacebookInterstitialListener(this));
            else
                showVideoInterstitial(false, false);
        } else
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new StartToVideoDisplayListener(this));
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes this screen, rather than simply returning.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.folder:
                // The arguments (true, false) mean AdMob first; see showInterstitialAd.
                if (AdSettings.isEnabled())
                    showInterstitialAd(true, false);
                else
                    startActivity(new Intent(getApplicationContext(), FolderActivity.class));
                break;
            case R.id.video:
                // AdManager.openedFromStart is set on every Video tap, whether or not ads are
                // enabled.
                AdManager.openedFromStart = true;
                if (AdSettings.isEnabled())
                    showVideoInterstitial(true, false);
                else
                    startActivity(new Intent(getApplicationContext(), VideoActivity.class));
                break;
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AdSettings.isEnabled()) {
                // The arguments (true, false) choose the Facebook native ad, and true chooses the
                // Facebook banner.
                loadNativeAd(true, false);
                loadBannerAd(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Without this, each onResume would add another banner to adView.
            nativeView.removeAllViews();
            adView.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds a Facebook banner when isFacebookBanner is set, or a StartApp banner otherwise; any
     * exception leaves the slot as it is.
     */
    final void loadBannerAd(boolean isFacebookBanner) {
        try {
            if (isFacebookBanner)
                adView.addView(AdManager.loadAudienceNetworkBanner(getApplicationContext(), new StartBannerAdListener(this)));
            else
                adView.addView(AdManager.createStartAppBanner(this));
        } catch (Exception ignored) {
        }
    }


    /**
     * Path for the Folder button, with the same fallback order as showVideoInterstitial but with
     * listeners bound to folder navigation.
     */
    public void showInterstitialAd(boolean isAdMob, boolean isAudience) {
        if (isAdMob) {
            AdManager.showAdMobInterstitial(new StartToFolderAdListener(this));
        } else if (isAudience) {
            if (AdManager.facebookInterstitial.isAdLoaded())
                AdManager.showInterstitialAd(new StartFacebookInterstitialListener(this));
            else
                showInterstitialAd(false, false);
        } else
            AdManager.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new StartToFolderDisplayListener(this));
    }

}
