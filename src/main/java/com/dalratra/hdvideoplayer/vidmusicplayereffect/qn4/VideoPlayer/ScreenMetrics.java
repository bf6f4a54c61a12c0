/*
 * Reads the default display's metrics on each call and returns one vertical or horizontal figure
 * chosen by unit name. "pixel" gives the pixel height or width, "dpi" gives the physical dots per
 * inch on that axis, and any other name gives -1.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics
{
    public static float getVerticalMetric(Context context, String unit)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // The unit name maps to a code that the second switch dispatches on. A null unit makes the
        // string switch throw NullPointerException.
        int kind;
        switch (unit)
        {
            case "dpi":
                kind = 1;
                break;
            case "pixel":
                kind = 8;
                break;
            default:
                kind = -1;
                break;
        }
        float value;
        switch (kind)
        {
            default:
                value = -1.0F;
                break;
            case 8:
                // The pixel count is returned directly, widened to float.
                return metrics.heightPixels;
            case 1:
                value = metrics.ydpi;
                break;
        }
        return (value);
    }

    public static float getHorizontalMetric(Context context, String unit)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Same mapping as the vertical method, but reading the horizontal fields.
        int kind;
        switch (unit)
        {
            case "dpi":
                kind = 1;
                break;
            case "pixel":
                kind = 8;
                break;
            default:
                kind = -1;
                break;
        }
        float value;
        switch (kind)
        {
            default:
                value = -1.0F;
                break;
            case 8:
                return metrics.widthPixels;
            case 1:
                value = metrics.xdpi;
                break;
        }
        return (value);
    }
}
