/*
 * Shows the activity_chaobiao layout when created and adds nothing else to what BaseActivity does.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mibetra.xinaomanager.R;

public class ChaobiaoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaobiao);
    }
}
