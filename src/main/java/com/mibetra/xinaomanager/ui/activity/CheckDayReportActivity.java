package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;

// skeleton: to be completed by its area
public class CheckDayReportActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.rl_report_date)
    RelativeLayout rlReportDate;
    @BindView(R.id.et_search_name)
    EditText etSearchName;
    @BindView(R.id.rl_select_box)
    RelativeLayout rlSelectBox;
    @BindView(R.id.lv_store_name)
    ListView lvStoreName;
    @BindView(R.id.sp_store_type)
    Spinner spStoreType;
    @BindView(R.id.sp_store_location)
    Spinner spStoreLocation;
    @BindView(R.id.sp_first_zimu)
    Spinner spFirstZimu;
    @BindView(R.id.iv_search_store)
    ImageView ivSearchStore;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.rl_report_date, R.id.rl_select_box, R.id.iv_search_store})
    public void onViewClicked(View view) {
    }
}
