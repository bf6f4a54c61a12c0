/*
 * When an AdMob ad fails to load, it asks VideoActivity for the next banner source by calling
 * showBannerAd(false, false, true).
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import com.google.android.gms.ads.AdListener;

class VideoAdmobFailListener extends AdListener {
    final VideoActivity activity;

    VideoAdmobFailListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        activity.showBannerAd(false, false, true);
    }
}
