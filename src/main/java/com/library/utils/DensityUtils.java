/*
 * Converts dp and sp to pixels using the screen density and the font-scaled density. Adding 0.5
 * before truncating rounds positive values to the nearest pixel, e.g. 10dp at density 2.75 is
 * 27.5, plus 0.5 gives 28.
 */
package com.library.utils;

import android.content.Context;

/**
 * 单位转换：dp、sp 转 px
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
