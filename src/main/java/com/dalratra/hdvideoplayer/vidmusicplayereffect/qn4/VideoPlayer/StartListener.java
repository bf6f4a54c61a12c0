package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

/**
 * Called when a ViewAnimator animation starts running.
 */
public  interface StartListener
{
    public abstract void onStart();
}
