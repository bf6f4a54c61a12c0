/*
 * An AdMob listener used by VideoActivity.showAdThenOpen when leaving the video list. Once the
 * interstitial closes, it finishes the activity and opens StartActivity (clearing
 * AdManager.openedFromStart) or FolderActivity. If loading fails, it moves on to the StartApp ad
 * through showAdThenOpen(false, false).
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.adsconfig.AdManager;

class StartAppDismissListener extends AdListener {

     StartAppDismissListener(VideoActivity videoActivity) {
        this.videoActivity=videoActivity;
    }

    final VideoActivity videoActivity;
    @Override
    public void onAdClosed() {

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
    public void onAdFailedToLoad(int i) {

        videoActivity.showAdThenOpen(false, false);

    }

}
