package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;

// skeleton: to be completed by its area
public class TemporaryRentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_linkman_name)
    EditText etLinkmanName;
    @BindView(R.id.et_yezhu_phone)
    EditText etYezhuPhone;
    @BindView(R.id.tv_changdi_name)
    TextView tvChangdiName;
    @BindView(R.id.ll_changdi_select)
    LinearLayout llChangdiSelect;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.ll_changdi_select, R.id.ll_start_time, R.id.ll_end_time, R.id.rl_submit})
    public void onViewClicked(View view) {
    }
}
