/*
 * Shows the activity_punishes_cases layout after TakePhotoBaseActivity's own onCreate setup,
 * adding no view bindings or handlers.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mibetra.xinaomanager.R;

public class PunishesCasesActivity extends TakePhotoBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punishes_cases);
    }
}
