/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry here serves. The push service is
 * not rebuilt and no connection is made: init gives this install a registration id (kept across starts)
 * that the app hands to its server. A message the service would deliver arrives as the broadcast
 * ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE and EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId = "";

    public static void init(Context context) {
        SharedPreferences pf = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        registrationId = pf.getString("registration_id", "");
        if (registrationId.equals("")) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            pf.edit().putString("registration_id", registrationId).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
