/*
 * Callback contract that receives the wrapper when its view is ready.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

public  interface ReadyListener
{
    public abstract void onReady(ViewAnimator animator);
}
