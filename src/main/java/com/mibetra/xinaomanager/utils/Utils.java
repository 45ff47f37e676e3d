/*
 * Input and device checks: the phone-number format by regular expression, and whether the active
 * network is connected.
 */
package com.mibetra.xinaomanager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

public class Utils {

    /**
     * 是否为大陆手机号: 11 位, 以 1 开头, 第二位为 3-9
     */
    public static boolean istel(String tel) {
        // A null number returns false before reaching Pattern. "13912345678" matches, while
        // "12912345678" and the 10-digit "1391234567" do not.
        return tel != null && Pattern.matches("^1[3-9]\\d{9}$", tel);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null. A network that is still connecting also gives
        // false.
        return info != null && info.isConnected();
    }
}
