/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel.
 */
package com.mibetra.xinaomanager.utils;

import android.content.Context;

public class DisplayUtlis {

    /**
     * dp 转为像素
     */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds, so 3dp at density 1.5 is 4.5 and gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
