/*
 * Reads the display metrics of a context for ad sizes; the dp values divide pixels by the display
 * density.
 */
package com.valsavex.vjaoisfqerq.ad;

import android.content.Context;

/**
 * Screen sizes for ad requests, in pixels and in dp.
 */
public class AdScreenUtils {

    public static int getWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getWidthDp(Context context) {
        // For example, 1080 pixels at density 3.0 give 360 dp.
        return getWidthPx(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getHeightDp(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
