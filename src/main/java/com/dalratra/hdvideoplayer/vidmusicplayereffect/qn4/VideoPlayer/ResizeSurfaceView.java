/*
 * Sizes a SurfaceView for video playback from the video's dimensions, the screen's orientation and
 * a named scale mode. computeSize works out a target rectangle for each mode. applyScaleMode
 * writes that rectangle to the layout and stores it as the current size. zoom then grows or
 * shrinks the stored size in fixed steps, within bounds set by computeLimits, and refreshes the
 * zoom percentage against the "100%" baseline. Until computeLimits runs, every bound is -1, so
 * zoom accepts no step.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.Utils.SurfaceSize;

public class ResizeSurfaceView extends SurfaceView
{
    /**
     * Last accepted layout size; each zoom step starts from width and height, which applyScaleMode
     * or an accepted zoom step sets.
     */
    private int height = -1;
    /**
     * Zoom bounds filled by computeLimits; each stays -1 until then.
     */
    private int maxHeight = -1;
    private int maxWidth = -1;
    private int minHeight = -1;
    private int minWidth = -1;
    /**
     * Set by the first Stretch zoom and never cleared, so only that call starts from the stretched
     * rectangle.
     */
    private boolean stretchApplied=false;
    private int width = -1;
    /**
     * Zoom level in percent of the "100%" baseline; it stays -1 until updateZoomPercentage runs.
     */
    private int zoomPercentage = -1;

    // "100%" is laid out like "Fit Screen" first and then scaled down
    private SurfaceSize computeSize(float containerWidth, float containerHeight, int videoWidth, int videoHeight, String scaleMode, boolean keepRatio)
    {
        SurfaceSize size = new SurfaceSize();
        String mode = scaleMode;
        String percentMode;
        if (scaleMode == "100%")
        {
            percentMode = "100%";
            mode = "Fit Screen";
        }
        else
            percentMode = null;

        // If either video dimension is zero or negative, no branch runs and the SurfaceSize comes
        // back as constructed.
        if ((videoWidth > 0) && (videoHeight > 0))
        {
            Resources resources = getContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // For any density this evaluates to zero, so the heights below that subtract it equal
            // the screen height.
            int margin = (int)(getContext().getResources().getDisplayMetrics().density * 0.0F);
            float ratio = getAspectRatio(videoWidth, videoHeight);
            if (mode == "Stretch")
            {
                // Stretch ignores the container and fills the full screen in pixels.
                size.height = screenHeight;
                size.width = screenWidth;
                // With keepRatio the fill rectangle is resized along one axis to follow the video's
                // own aspect in either orientation, not clipped to the container.
                if (keepRatio)
                    if (videoWidth > videoHeight)
                        size.width = (int)(screenHeight * (float) videoWidth / videoHeight);
                    else
                        size.height = (int)(screenWidth * (float) videoHeight / videoWidth);
            }
            else if (screenWidth < screenHeight)
            {
                // Portrait screen, where ratio is width/height. Example with Fit Screen, a
                // 1080x1920 screen and container, and a 1920x1080 video: ratio is 1.777 and
                // fitHeight is 1080/1.777 = 607, which fits under 1920, so the result is 1080 wide
                // by 607 tall.
                if (videoWidth > videoHeight)
                {
                    if (mode == "Fit Screen")
                    {
                        float fitHeight = containerWidth / ratio;
                        if (fitHeight > containerHeight)
                        {
                            size.height = (int)containerHeight;
                            size.width = (int)(ratio * containerHeight);
                        }
                        else
                        {
                            size.height = (int)fitHeight;
                            size.width = ((int)containerWidth);
                        }
                    }
                    else
                    {
                        // Other modes fill the screen height and let the width overflow; for
                        // example 1920 * 1.777 = 3413 wide on a 1080-wide screen.
                        size.height = screenHeight;
                        size.width = (int)(screenHeight * ratio);
                    }
                }
                else if (videoWidth <= videoHeight)
                {
                    if (mode == "Fit Screen")
                    {
                        // For a portrait video, the width follows the container height unless it
                        // would overflow the container width; in that case the width is pinned and
                        // the height is derived from it.
                        float fitWidth = containerHeight * ratio;
                        if (fitWidth > containerWidth)
                        {
                            size.height = (int)(containerWidth / ratio);
                            size.width = (int)containerWidth;
                        }
                        else
                        {
                            size.height = (int)containerHeight;
                            size.width = (int)fitWidth;
                        }
                    }
                    else
                    {
                        size.height = screenHeight;
                        size.width = (int)(screenHeight * ratio);
                    }
                }
            }
            else if (screenWidth > screenHeight)
            {
                if (videoWidth > videoHeight)
                {
                    // Landscape screen, where ratio is height/width, so scaledHeight is the height
                    // the video takes at full screen width.
                    float scaledHeight = screenWidth * ratio;
                    int scaledHeightPx = (int)scaledHeight;
                    int overflow = screenHeight - scaledHeightPx;
                    if (mode != "Fit Screen")
                    {
                        // The height moves by 1.5 times the size of the gap to the screen height,
                        // and in both signs it is never below scaledHeightPx. Example with a
                        // 1920x1000 screen and a 1920x1080 video: scaledHeightPx is 1080 and
                        // overflow is -80. extra becomes 120, so the height is 1200 and the width
                        // is 1200/0.5625 = 2133.
                        double extra = overflow;
                        double sign;
                        if (overflow < 0)
                          sign = -1;
                        else
                          sign = 1;

                        extra *= (sign * 1.5D);
                        double base = scaledHeightPx;
                        size.height = ((int)(extra + base));
                        size.width = ((int)(size.height / ratio));
                    }
                    else if (scaledHeight <= videoHeight && scaledHeightPx >= screenHeight)
                    {
                        // Reached when the full-width height is at most the video's own height yet
                        // no shorter than the screen, so the height is pinned to the screen.
                        // Example with a 1920x1080 screen and video: scaledHeight 1080 passes both
                        // tests, which gives 1920x1080.
                        size.height = (screenHeight - margin);
                        size.width = ((int)(size.height / ratio));
                    }
                    else if (scaledHeightPx < screenHeight)
                    {
                         size.width = screenWidth;
                        size.height = scaledHeightPx;
                    }
                    else
                    {
                        // Remaining case, where the scaled height is both taller than the screen
                        // and taller than the video. The width is derived from the screen height,
                        // and the height is scaledHeightPx plus overflow, which equals
                        // screenHeight.
                        size.width = ((int)(screenHeight / ratio));
                        double extra = overflow;
                        double base = scaledHeightPx;
                        size.height = ((int)(extra + base));
                    }
                }
                else if (videoWidth >= videoHeight)
                {
                    // Only a square video reaches this branch, because wider videos were handled
                    // above; it becomes a square as tall as the screen.
                    size.height = (screenHeight - margin);
                    size.width = size.height;
                }
                else if (mode == "Fit Screen")
                {
                    // Portrait video on a landscape screen: Fit Screen pins the height to the
                    // screen and narrows the width by ratio (height/width, above 1). Other modes
                    // fill the width and let the height overflow.
                    size.height = (screenHeight - margin);
                    size.width = ((int)(size.height / ratio));
                }
                else
                {
                    size.height = ((int)(screenWidth * ratio));
                    size.width = screenWidth;
                }
            }
            // The "100%" pass halves a landscape-screen result, or on a portrait screen takes two
            // thirds of the container along the video's long axis. Example with a 1920x1080
            // landscape screen and video: 1920 becomes 960 wide and 960 * 0.5625 = 540 tall. On a
            // portrait screen with a 1080-wide container, the result is 720 wide and 720/1.777 =
            // 405 tall.
            if (percentMode == "100%")
            {
                if (videoWidth > videoHeight)
                {
                    if (screenWidth > screenHeight)
                    {
                        size.width = (size.width / 2);
                        size.height = ((int)(size.width * ratio));
                    }
                    else
                    {
                        double availableWidth = containerWidth;
                        size.width = ((int)(availableWidth / 1.5D));
                        size.height = ((int)(size.width / ratio));
                    }
                }
                else if (screenWidth > screenHeight)
                {
                    size.height = (size.height / 2);
                    size.width = ((int)(size.height / ratio));
                }
                else
                {
                    double availableHeight = containerHeight;
                    size.height = ((int)(availableHeight / 1.5D));
                    size.width = ((int)(size.height * ratio));
                }
            }

        }
        // On a square screen neither orientation branch runs, so only the "100%" pass, if chosen,
        // changes the constructed size.
        return size;
    }

    /**
     * Baseline for the zoom percentage: the "100%" layout without ratio keeping.
     */
    private SurfaceSize computeDefaultSize(float containerWidth, float containerHeight, int videoWidth, int videoHeight)
    {
        return computeSize(containerWidth, containerHeight, videoWidth, videoHeight, "100%", false);
    }

    public int getZoomPercentage()
    {
        return this.zoomPercentage;
    }

    // Ratio oriented to the screen: width/height in portrait, height/width in landscape
    private float getAspectRatio(int videoWidth, int videoHeight)
    {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // A square screen takes the landscape branch and uses height/width.
        if (displayMetrics.widthPixels < displayMetrics.heightPixels)
            return (float) videoWidth / videoHeight;
        else
            return (float) videoHeight / videoWidth;

    }

    public ResizeSurfaceView(Context context)
    {
        super(context);
    }

    public ResizeSurfaceView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public void applyScaleMode(float containerWidth, float containerHeight, int videoWidth, int videoHeight, String scaleMode)
    {

        // keepRatio is false here, so Stretch fills the screen exactly. The rectangle becomes both
        // the layout and the stored size that zoom steps from.
        SurfaceSize size = computeSize(containerWidth, containerHeight, videoWidth, videoHeight, scaleMode, false);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = size.height;
        this.width = (layoutParams.width = size.width);
        this.height = layoutParams.height;
        setLayoutParams(layoutParams);
        // The surface buffer keeps the video's own resolution while the view is scaled around it.
        getHolder().setFixedSize(videoWidth, videoHeight);
        setVisibility(View.VISIBLE);
    }

    /**
     * The maximum is three or four screen lengths along one axis, and the minimum is a third of
     * the matching video dimension; the other axis follows ratio. Example with a landscape
     * 1920x1080 video on a 1920x1080 screen: maxWidth is 5760, minWidth 640, minHeight 360 and
     * maxHeight 3240.
     */
    public void computeLimits(int videoWidth, int videoHeight)
    {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float ratio = getAspectRatio(videoWidth, videoHeight);
        if (videoWidth > videoHeight)
        {
            if (screenWidth > screenHeight)
            {
                this.maxWidth = (screenWidth * 3);
                this.minWidth = (videoWidth / 3);
                this.minHeight = ((int)(ratio * this.minWidth));
                this.maxHeight = ((int)(ratio * this.maxWidth));
            }
            else
            {
                this.maxHeight = (screenHeight * 4);
                this.minHeight = (videoHeight / 3);
                this.minWidth = ((int)(ratio * this.minHeight));
                this.maxWidth = ((int)(ratio * this.maxHeight));
            }
        }
        else
        {
            if (screenWidth > screenHeight)
            {
                this.maxHeight = (screenHeight * 4);
                this.minHeight = (videoHeight / 3);
                this.minWidth = ((int)(this.minHeight / ratio));
                this.maxWidth = ((int)(this.maxHeight / ratio));
            }
            else
            {
                this.maxWidth = (screenWidth * 3);
                this.minWidth = (videoWidth / 3);
                this.minHeight = ((int)(this.minWidth / ratio));
                this.maxHeight = ((int)(this.maxWidth / ratio));
            }
        }
    }

    /**
     * Compares the stored size with the "100%" baseline along one axis, chosen by the video and
     * screen orientation; integer division truncates. Example: a landscape video on a landscape
     * screen, stored 1920 wide against a baseline of 960, gives 200.
     */
    public void updateZoomPercentage(float containerWidth, float containerHeight, int videoWidth, int videoHeight)
    {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        SurfaceSize size = computeDefaultSize(containerWidth, containerHeight, videoWidth, videoHeight);
        if (videoWidth > videoHeight)
        {
            if (screenWidth > screenHeight)
            {
                this.zoomPercentage = (100 * this.width / size.width);
            }
            else
            {
                this.zoomPercentage = (100 * this.height / size.height);
            }
        }
        else
        {
            if (screenWidth > screenHeight)
            {
                this.zoomPercentage = (100 * this.height / size.height);
            }
            else
            {
                this.zoomPercentage = (100 * this.width / size.width);
            }
        }
    }

    /**
     * Each call moves the size by 60 px along the video's long axis and derives the other side
     * from ratio; any direction other than "z_in" zooms out. Example with a landscape video and
     * screen starting at 1920x1080: z_in gives 1980 wide and 1980 * 0.5625 = 1113 tall.
     */
    public void zoom(float containerWidth, float containerHeight, int videoWidth, int videoHeight, String scaleMode, String zoomDirection)
    {
        float ratio = getAspectRatio(videoWidth, videoHeight);
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The first Stretch zoom starts from the ratio-keeping stretched rectangle instead of the
        // stored size. stretchApplied is set even when the bounds then reject that step.
        if ((scaleMode == "Stretch") && (!this.stretchApplied))
        {
            SurfaceSize size = computeSize(containerWidth, containerHeight, videoWidth, videoHeight, "Stretch", true);
            layoutParams.height = size.height;
            layoutParams.width = size.width;
            this.stretchApplied = true;
        }
        else
        {
            layoutParams.height = ((int)this.height);
            layoutParams.width = ((int)this.width);
        }
        if (zoomDirection == "z_in")
        {
            // On a landscape screen ratio is height/width, so height = ratio * width. On a
            // portrait screen it is width/height, so the derived side divides or multiplies the
            // other way.
            if (videoWidth > videoHeight)
            {
                if (screenWidth > screenHeight)
                {
                    layoutParams.width = ((int)(layoutParams.width + 60));
                    layoutParams.height = ((int)(ratio * layoutParams.width));
                }
                else
                {
                    layoutParams.width = ((int)(layoutParams.width + 60));
                    layoutParams.height = ((int)(layoutParams.width / ratio));
                }
            }
            else
            {
                if (screenWidth > screenHeight)
                {
                    layoutParams.height = ((int)(layoutParams.height + 60));
                    layoutParams.width = ((int)(layoutParams.height / ratio));
                }
                else
                {
                    layoutParams.height = ((int)(layoutParams.height + 60));
                    layoutParams.width = ((int)(ratio * layoutParams.height));
                }
            }
        }
        else if (videoWidth > videoHeight)
        {
            if (screenWidth > screenHeight)
            {
                layoutParams.width = ((int)(layoutParams.width - 60));
                layoutParams.height = ((int)(ratio * layoutParams.width));

            }
            else
            {
                layoutParams.width = ((int)(layoutParams.width - 60));
                layoutParams.height = ((int)(layoutParams.width / ratio));
            }
        }
        else
        {
            if (screenWidth > screenHeight)
            {
                layoutParams.height = ((int)(layoutParams.height - 60));
                layoutParams.width = ((int)(layoutParams.height / ratio));
            }
            else
            {
                layoutParams.height = ((int)(layoutParams.height - 60));
                layoutParams.width = ((int)(ratio * layoutParams.height));
            }
        }
        // A step outside either bound is silently dropped; layoutParams are edited in place, so
        // they are put back to the stored size, which a step inside the bounds has just updated.
        if ((layoutParams.height <= this.maxHeight) && (layoutParams.height >= this.minHeight))
        {
            if ((layoutParams.width <= this.maxWidth) && (layoutParams.width >= this.minWidth))
            {
                this.height = layoutParams.height;
                this.width = layoutParams.width;
                updateZoomPercentage(containerWidth, containerHeight, videoWidth, videoHeight);
                setLayoutParams(layoutParams);
                getHolder().setFixedSize(videoWidth, videoHeight);
                setVisibility(View.VISIBLE);
            }
        }
        layoutParams.height = this.height;
        layoutParams.width = this.width;
    }
}
