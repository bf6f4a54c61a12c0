package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.content.Intent;

import com.google.android.gms.ads.b_2;

/**
 * One callback falls back to showVideoInterstitial(false, true). The other opens VideoActivity
 * without extras.
 */
class StartToVideoAdListener extends b_2 {
    final StartActivity startActivity;

    StartToVideoAdListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void a(int i) {
        startActivity.showVideoInterstitial(false, true);
    }

    @Override
    public void a() {
        startActivity.startActivity(new Intent(startActivity.getApplicationContext(), VideoActivity.class));
    }
}
