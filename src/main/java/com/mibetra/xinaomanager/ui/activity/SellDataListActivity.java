/*
 * Sales data screen with a ViewPager of four fragments under tabs, two buttons that open report
 * entry, and a title-bar action that opens SellDataHistoryActivity. onCreate binds the views, sets
 * the title texts and calls initData, which builds the fragments and the pager. The day and month
 * entry buttons both start DataReportActivity and differ only in the date_format extra.
 * sellDataInfos is a list held by the activity and exposed through a getter and a setter; within
 * this class it is only created, never filled.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.ui.adapter.SellDataPagerAdapter;
import com.mibetra.xinaomanager.ui.fragment.SellDataFragment;
import com.mibetra.xinaomanager.ui.fragment.SellJiduDataFragment;
import com.mibetra.xinaomanager.ui.fragment.SellMonthDataFragment;
import com.mibetra.xinaomanager.ui.fragment.SellYearDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 填报数据页面
 */
public class SellDataListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_date)
    TabLayout tlDate;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_sell_day)
    LinearLayout llSellDay;
    @BindView(R.id.ll_sell_month)
    LinearLayout llSellMonth;
    /**
     * Created empty in initData and replaced only through setSellInfoList.
     */
    private List<SellDataInfo> sellDataInfos;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_datalist);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.sell_data_list));
        tvTitleRight.setText("申请记录");
        // Made visible so the history link shows. onViewClicked opens SellDataHistoryActivity when
        // it is tapped.
        tvTitleRight.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        sellDataInfos = new ArrayList<>();
        setSellInfoList(sellDataInfos);
        // Page order is SellDataFragment, SellMonthDataFragment, SellJiduDataFragment,
        // SellYearDataFragment. The titles from R.array.sell_data are handed to the adapter
        // together with this list.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SellDataFragment());
        fragmentList.add(new SellMonthDataFragment());
        fragmentList.add(new SellJiduDataFragment());
        fragmentList.add(new SellYearDataFragment());
        String[] titles = getResources().getStringArray(R.array.sell_data);
        SellDataPagerAdapter sellDataPagerAdapter = new SellDataPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        vpList.setAdapter(sellDataPagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps tab
        // selection and page selection in step.
        tlDate.setupWithViewPager(vpList);
        tlDate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * One handler for the four bound clicks. Each branch either starts an activity or finishes
     * this one.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.ll_sell_day, R.id.ll_sell_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sell_day:
                Intent dayIntent = new Intent(SellDataListActivity.this, DataReportActivity.class);
                // date_format is "day" here and "month" in the next branch. Nothing else differs
                // between the two launches.
                dayIntent.putExtra("date_format", "day");
                startActivity(dayIntent);
                break;
            case R.id.ll_sell_month:
                Intent monthIntent = new Intent(SellDataListActivity.this, DataReportActivity.class);
                monthIntent.putExtra("date_format", "month");
                startActivity(monthIntent);
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(SellDataListActivity.this, SellDataHistoryActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Replaces the held reference. The caller's list is stored, not copied.
     */
    public void setSellInfoList(List<SellDataInfo> sellInfoList) {
        this.sellDataInfos = sellInfoList;
    }

    public List<SellDataInfo> getSellInfoList() {
        return sellDataInfos;
    }
}
