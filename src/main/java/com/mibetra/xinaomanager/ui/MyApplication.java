/*
 * Runs once at process start. It initialises JPush, publishes itself through the static myAPP
 * field, loads the saved token from private preferences and stores the JPush registration ID
 * there.
 */
package com.mibetra.xinaomanager.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    private SharedPreferences pf;
    public static String account;
    public static String token;

    /**
     * This stays null until onCreate has run.
     */
    public static MyApplication myAPP;//在onCreate里面初始化
    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        myAPP = this;

        pf = getSharedPreferences("XinaoConfigInfo", Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        token = pf.getString("token", "");
        // The registration ID is read only after JPush.init above, and apply saves the change
        // asynchronously.
        pf.edit().putString("jpush_user_id", JPushInterface.getRegistrationID(this)).apply();

    }
}
