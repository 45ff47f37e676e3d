/*
 * Shows a splash image and, two seconds later, opens LoginActivity and finishes itself; the
 * delayed step is cancelled if the activity is destroyed first.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;

/**
 * 启动页: 显示 logo, 稍后进入登录页 (已登录的账号由登录页直接送到首页)
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish after startActivity keeps the splash off the back stack, so Back from the
                // login screen does not return here.
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a splash destroyed within
        // the 2000 ms never launches login.
        handler.removeCallbacksAndMessages(null);
    }
}
