/*
 * Runs a ReadyListener once, just before the wrapped view's next draw, then unregisters itself so
 * that later frames skip it.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener
{
    final ViewAnimator holder;
    final ReadyListener listener;

    PreDrawCallback(ViewAnimator holder, ReadyListener listener)
    {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw()
    {
        View view = this.holder.view;
        if (view != null)
        {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            ReadyListener readyListener = this.listener;
            if (readyListener != null)
                readyListener.onReady(this.holder);
        }
        // Returning false cancels this frame's draw, so the view is drawn on a later pass.
        return false;
    }
}
