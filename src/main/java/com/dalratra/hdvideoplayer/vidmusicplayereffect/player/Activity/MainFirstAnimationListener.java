/*
 * Starts MainActivity's zoomOutAnimation on adContainer each time the animation this listener is
 * attached to ends. MainSecondAnimationListener does the same with zoomInAnimation, so the two can
 * chain one animation into the next.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.player.Activity;

import android.view.animation.Animation;

class MainFirstAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainFirstAnimationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.adContainer.startAnimation(this.activity.zoomOutAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
