/*
 * Callback contract run when a view animation is cancelled.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

public  interface CancelListener
{
    public abstract void onCancel();
}
