/*
 * Starts MainActivity's zoomInAnimation on adContainer when the animation it watches ends,
 * mirroring MainFirstAnimationListener. Both fields are read at callback time, so they must be set
 * before that first animation ends.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.view.animation.Animation;

class MainSecondAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainSecondAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.adContainer.startAnimation(this.activity.zoomInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
