/*
 * Screen for the details of a bill. It sets its title, and the back button closes it.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;

// 账单详情
public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);
        // The title comes from a string resource, so it follows the device language.
        tvTitle.setText(getResources().getString(R.string.bill_details));
    }

    /**
     * The back arrow is the only view bound to a click, so finish() runs without checking the id.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
