package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils;

/**
 * Width and height in pixels computed for a video surface; both start at 0.
 */
public class SurfaceSize {
    public int width;
    public int height;
}
