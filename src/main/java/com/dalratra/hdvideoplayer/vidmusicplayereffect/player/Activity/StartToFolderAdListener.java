package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

/**
 * One callback falls back to showInterstitialAd(false, true). The other opens FolderActivity
 * without finishing StartActivity.
 */
class StartToFolderAdListener extends b_2 {
    final StartActivity startActivity;

    StartToFolderAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void a(int i) {
        startActivity.showInterstitialAd(false, true);
    }

    @Override
    public void a() {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), FolderActivity.class));
    }
}
