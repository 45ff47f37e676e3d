/*
 * Offers two kinds of repair as rows that both open RepairsSubmitActivity and differ only in the
 * "repairs_type" extra, "0" for ll_youchang and "1" for ll_wuchang; the back icon closes the
 * screen. The activity sends no requests of its own.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;

public class RepairsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_youchang)
    LinearLayout llYouchang;
    @BindView(R.id.ll_wuchang)
    LinearLayout llWuchang;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.repairs));

    }

    @OnClick({R.id.iv_back, R.id.ll_youchang, R.id.ll_wuchang})
    public void onViewClicked(View view) {
        Intent youchangIntent;
        Intent wuchangIntent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_youchang:
                youchangIntent = new Intent(this, RepairsSubmitActivity.class);
                // The type is passed as a String, so the receiving screen has to read it as a
                // String extra; reading it as an int would yield the default value instead.
                youchangIntent.putExtra("repairs_type", "0");
                startActivity(youchangIntent);
                break;
            case R.id.ll_wuchang:
                wuchangIntent = new Intent(this, RepairsSubmitActivity.class);
                wuchangIntent.putExtra("repairs_type", "1");
                startActivity(wuchangIntent);
                break;
        }
    }
}
