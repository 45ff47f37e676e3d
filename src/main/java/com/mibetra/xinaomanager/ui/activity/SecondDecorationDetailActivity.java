/*
 * Shows the decoration-detail layout, with no view binding or data loading.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mibetra.xinaomanager.R;

// 我的二次装修详情
public class SecondDecorationDetailActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_decoration_detail);
    }
}
