/*
 * Reuses NotificationActivity's screen and behaviour, and only sets the title to the
 * store_today_deal string after the parent's onCreate has run.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mibetra.xinaomanager.R;

/**
 * 今日待办: 商户的消息, 和通知页一样列出和打开
 */
public class StoreTodayDealActivity extends NotificationActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getResources().getString(R.string.store_today_deal));
    }
}
