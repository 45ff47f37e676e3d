/*
 * Receives JPush broadcasts and passes on only custom messages. Each such message is re-sent as a
 * local broadcast with the action MESSAGE_RECEIVED_ACTION, carrying the message text and the
 * extras string under BusinessHomeActivity's keys.
 */
package com.mibetra.xinaomanager.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息: 转发给已打开的首页 (本地广播 MESSAGE_RECEIVED_ACTION, 带 message 和 extras)
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other JPush action, such as a notification, is ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            Intent msgIntent = new Intent(BusinessHomeActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(BusinessHomeActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(BusinessHomeActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
            // A local broadcast reaches only receivers registered with LocalBroadcastManager in
            // this process, so if no screen is listening the message is dropped.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
