/*
 * Callback contract run when a view animation finishes.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

public  interface EndListener
{
    public abstract void onEnd();
}
