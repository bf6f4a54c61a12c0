/*
 * Handles the Facebook Audience Network interstitial that VideoActivity.showAdThenOpen shows when
 * the user leaves the video list. When the ad is dismissed, it finishes VideoActivity and opens
 * either StartActivity or FolderActivity, depending on the shared AdManager.openedFromStart flag.
 * An ad error moves the exit on to the AdMob step instead. The remaining callbacks do nothing.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

class InterstitialDismissListener implements InterstitialAdListener {

    final VideoActivity videoActivity;

     InterstitialDismissListener(VideoActivity videoActivity) {
        this.videoActivity=videoActivity;
    }

    @Override
    public void onError(Ad ad, AdError error) {

        // An error passes to the AdMob branch of showAdThenOpen, whose StartAppDismissListener
        // does the same navigation once its ad closes.
        videoActivity.showAdThenOpen(false, true);

    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {

        // The flag is cleared before navigating, so only the first exit after it is set returns to
        // the start screen.
        if (AdManager.openedFromStart) {
            AdManager.openedFromStart = false;
            videoActivity.startActivity(new Intent(videoActivity, StartActivity.class));
            videoActivity.finish();
        } else {
            videoActivity.startActivity(new Intent(videoActivity, FolderActivity.class));
            videoActivity.finish();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }


}
