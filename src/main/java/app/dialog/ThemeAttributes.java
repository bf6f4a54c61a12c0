/*
 * Provides static helpers that each resolve one theme attribute into a color, pixel dimension,
 * drawable or boolean, returning a default when the theme does not define it. The short overloads
 * supply 0, -1 and null as defaults.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Reads attributes from the current theme.
 */
public class ThemeAttributes {

    // Scales the alpha channel of the color by the given factor
    public static int withAlpha(int baseColor, float alpha) {
        // Example: an alpha of 128 times 0.5 rounds to 64, keeping the same red, green and blue.
        // The factor should stay between 0 and 1 so the result stays within 0 to 255.
        int alphaInt = Math.round(Color.alpha(baseColor) * alpha);
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        return Color.argb(alphaInt, red, green, blue);
    }

    public static int getColorAttr(Context context, int resId) {
        return getColorAttr(context, resId, 0);
    }

    public static int getDimensionAttr(Context context, int resId) {
        return getDimensionAttr(context, resId, -1);
    }

    public static Drawable getDrawableAttr(Context context, int resId) {
        return getDrawableAttr(context, resId, null);
    }

    public static int getColorAttr(Context context, int resId, int defaultValue) {
        // A one-element attribute array means the value sits at index 0, and the finally block
        // returns the TypedArray even if reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

        try {
            return a.getColor(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    public static int getDimensionAttr(Context context, int resId, int defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

        try {
            // Dimension is converted to whole pixels; -1 is the default when the caller gives
            // none.
            return a.getDimensionPixelSize(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /**
     * Any error while reading is swallowed and the method returns null, or whatever was read
     * before the error.
     */
    private static Drawable getDrawableAttr(Context context, int resId, Drawable defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});
        Drawable drawable = null;
        try {
            drawable = a.getDrawable(0);
            // The default replaces the result only when the theme gives no drawable.
            if (drawable == null) {
                if (defaultValue != null) {
                    drawable = defaultValue;
                }
            }
            a.recycle();
        } catch (Throwable tr) {
            a.recycle();
        }


        return drawable;
    }

    public static boolean getBooleanAttr(Context context, int resId) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

        try {
            // An undefined attribute reads as false.
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}
