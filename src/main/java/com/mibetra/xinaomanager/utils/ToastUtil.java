/*
 * Shows the text as a short Toast through the given Context.
 */
package com.mibetra.xinaomanager.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间的提示
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
