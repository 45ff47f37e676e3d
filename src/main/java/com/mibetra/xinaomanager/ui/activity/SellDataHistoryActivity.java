/*
 * Shows two lists of past sales reports, daily and monthly, each in a swipe-to-refresh list view,
 * and switches between them with two header tabs. onCreate binds the views and builds both
 * adapters over lists the activity owns, but it fetches only the day history; the month history is
 * first fetched when its tab is tapped or pulled down. Each request goes through OkHttpManager
 * with an action code, and onSucceed and onError forward the reply to the handler. The handler
 * parses the reply, refills the matching list in place and stops its spinner. Tapping a row opens
 * ReportHistoryDetalisActivity with that row's SellDataInfo.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.ui.adapter.SellDataAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 填报历史记录
 */
public class SellDataHistoryActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day_report)
    TextView tvDayReport;
    @BindView(R.id.rl_day_report)
    RelativeLayout rlDayReport;
    @BindView(R.id.tv_month_report)
    TextView tvMonthReport;
    @BindView(R.id.rl_month_report)
    RelativeLayout rlMonthReport;
    @BindView(R.id.lv_day_history)
    ListView lvDayHistory;
    @BindView(R.id.srl_day_refresh)
    SwipeRefreshLayout srlDayRefresh;
    @BindView(R.id.lv_month_history)
    ListView lvMonthHistory;
    @BindView(R.id.srl_month_refresh)
    SwipeRefreshLayout srlMonthRefresh;
    /**
     * Backing list for the day adapter. It is created once and afterwards only cleared and
     * refilled, because the adapter keeps this same instance.
     */
    private List<SellDataInfo> sellDayList;
    private SellDataAdapter sellDayAdapter;
    /**
     * Same role as sellDayList, for the month adapter.
     */
    private List<SellDataInfo> sellMonthList;
    private SellDataAdapter sellMonthAdapter;
    private OkHttpManager okHttpManager;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. msg.what is the
     * action code given to post(): GET_DAY_REPORT_HISTORY_LIST_SUCCESS for the day list,
     * GET_MONTH_REPORT_HISTORY_LIST_SUCCESS for the month list, and MSG_FAILED from onError.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An action code with no matching case here is ignored.
            switch (msg.what) {
                case Config.ConfigAction.GET_DAY_REPORT_HISTORY_LIST_SUCCESS:
                    //日报
                    if (srlDayRefresh.isRefreshing()) {
                        srlDayRefresh.setRefreshing(false);
                    }
                    // true selects day parsing, matching the true flag given to the day adapter.
                    // The returned map carries ret_code and sell_history_data_list.
                    Map<String, Object> sellDayHistoryMap = JsonParser.getSellDataHistoryList((String) msg.obj, true);
                    String retCode = (String) sellDayHistoryMap.get("ret_code");
                    // Any ret_code other than "0" leaves the old rows on screen and only shows the
                    // server error toast.
                    if (retCode.equals("0")) {
                        // The existing list is cleared and refilled rather than replaced with a
                        // new one, so the adapter keeps pointing at the data it shows. Assigning a
                        // fresh list would leave the screen stale.
                        if (sellDayList.size() > 0) {
                            sellDayList.clear();
                        }
                        // addAll copies the parsed rows into the adapter's list, so an empty reply
                        // leaves the day list view empty.
                        List<SellDataInfo> sellDayDataInfos = (List<SellDataInfo>) sellDayHistoryMap.get("sell_history_data_list");
                        sellDayList.addAll(sellDayDataInfos);
                        sellDayAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_MONTH_REPORT_HISTORY_LIST_SUCCESS:
                    //月报
                    if (srlMonthRefresh.isRefreshing()) {
                        srlMonthRefresh.setRefreshing(false);
                    }
                    // false selects month parsing, as the month adapter was built with false.
                    Map<String, Object> sellMonthHistoryMap = JsonParser.getSellDataHistoryList((String) msg.obj, false);
                    retCode = (String) sellMonthHistoryMap.get("ret_code");
                    if (retCode.equals("0")) {
                        if (sellMonthList.size() > 0) {
                            sellMonthList.clear();
                        }
                        List<SellDataInfo> sellMonthDataInfos = (List<SellDataInfo>) sellMonthHistoryMap.get("sell_history_data_list");
                        sellMonthList.addAll(sellMonthDataInfos);
                        sellMonthAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                // onError carries no action code, so the failing request cannot be told apart and
                // both spinners are stopped.
                case Config.ConfigAction.MSG_FAILED:
                    if (srlDayRefresh.isRefreshing()) {
                        srlDayRefresh.setRefreshing(false);
                    }
                    if (srlMonthRefresh.isRefreshing()) {
                        srlMonthRefresh.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_data_history);
        ButterKnife.bind(this);
        tvTitle.setText("填报历史记录");
        // The day tab starts selected. onViewClicked checks isSelected so that tapping the tab
        // already shown does not reload it.
        rlDayReport.setSelected(true);
        tvDayReport.setTextColor(Color.parseColor("#DA413C"));
        okHttpManager = OkHttpManager.getInstance();
        // initDayReportData also sends the first day request, so the day list fills on open while
        // the month list stays empty until its tab is chosen or pulled.
        initDayReportData();
        initMonthReportData();
    }

    /**
     * Wires the month list, its row clicks and its pull-to-refresh. Unlike the day setup, it sends
     * no request.
     */
    private void initMonthReportData() {
        sellMonthList = new ArrayList<>();
        //每月填报
        sellMonthAdapter = new SellDataAdapter(sellMonthList, this, false);
        lvMonthHistory.setAdapter(sellMonthAdapter);
        // 设置监听事件
        lvMonthHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SellDataHistoryActivity.this, ReportHistoryDetalisActivity.class);
                // position indexes the same list the adapter shows.
                intent.putExtra("report_history_details", sellMonthList.get(position));
                startActivity(intent);
            }
        });
        // Pulling down re-fetches page 1, and the month rows are replaced when the reply arrives.
        srlMonthRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMonthReportHistory();
            }
        });
    }

    /**
     * Always asks for page 1 with up to 99 rows, so rows past the 99th are never shown. Action
     * GET_MONTH_REPORT_HISTORY_LIST_SUCCESS routes the reply to the month branch.
     */
    private void getMonthReportHistory() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page", "1");
        params.add("pageLength", "99");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/monthreporthistorypager.do", params, Config.ConfigAction.GET_MONTH_REPORT_HISTORY_LIST_SUCCESS, this);
    }

    /**
     * Sets up the day list the same way as the month list, then requests the day history at once.
     */
    private void initDayReportData() {
        sellDayList = new ArrayList<>();
        //每日填报
        sellDayAdapter = new SellDataAdapter(sellDayList, this, true);
        lvDayHistory.setAdapter(sellDayAdapter);
        // 设置监听事件
        lvDayHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SellDataHistoryActivity.this, ReportHistoryDetalisActivity.class);
                // The SellDataInfo travels as an Intent extra, so it must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("report_history_details", sellDayList.get(position));
                startActivity(intent);
            }
        });

        srlDayRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDayReportHistory();
            }
        });
        getDayReportHistory();
    }

    /**
     * Same paging as the month request; action GET_DAY_REPORT_HISTORY_LIST_SUCCESS routes the
     * reply to the day branch.
     */
    private void getDayReportHistory() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page", "1");
        params.add("pageLength", "99");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/dayreporthistorypager.do", params, Config.ConfigAction.GET_DAY_REPORT_HISTORY_LIST_SUCCESS, this);

    }

    /**
     * Handles the back button and the two tab headers. A tab tap does nothing when that tab is
     * already selected.
     */
    @OnClick({R.id.iv_back, R.id.rl_day_report, R.id.rl_month_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_day_report:
                if (!rlDayReport.isSelected()) {
                    // The other tab's spinner is stopped because its list is about to be hidden. A
                    // reply still pending for that tab will still refill its list when it arrives.
                    if (srlMonthRefresh.isRefreshing()) {
                        srlMonthRefresh.setRefreshing(false);
                    }
                    // Each switch fetches the tab again, so returning to a tab always reloads its
                    // rows.
                    getDayReportHistory();
                    srlMonthRefresh.setVisibility(View.GONE);
                    rlMonthReport.setSelected(false);
                    tvMonthReport.setTextColor(Color.WHITE);
                    tvDayReport.setTextColor(Color.parseColor("#DA413C"));
                    rlDayReport.setSelected(true);
                    srlDayRefresh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_month_report:
                if (!rlMonthReport.isSelected()) {
                    // Mirror of the day branch with the roles of day and month swapped.
                    if (srlDayRefresh.isRefreshing()) {
                        srlDayRefresh.setRefreshing(false);
                    }
                    getMonthReportHistory();
                    srlDayRefresh.setVisibility(View.GONE);
                    rlDayReport.setSelected(false);
                    tvDayReport.setTextColor(Color.WHITE);
                    tvMonthReport.setTextColor(Color.parseColor("#DA413C"));
                    rlMonthReport.setSelected(true);
                    srlMonthRefresh.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The action becomes msg.what and the result becomes msg.obj, which handleMessage casts back
     * to String. Routing through the handler keeps parsing and view updates on the main thread,
     * whatever thread calls back.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("historySuccess", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * The error text is logged and carried as msg.obj, but the MSG_FAILED branch shows only the
     * generic server error string.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        // MSG_FAILED is the shared error code handled in handleMessage.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
