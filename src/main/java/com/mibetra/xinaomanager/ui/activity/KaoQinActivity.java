/*
 * Shows a month calendar and, when a day of the shown month is tapped, asks the server for that
 * day's attendance records and lists them as plain text rows. CalendarAdapter holds the shown year
 * and month, which the previous and next month buttons step; showMonth then refreshes the label
 * and empties the record list. Both OkHttpManager callbacks post a Message to handler, whose
 * handleMessage parses the reply and updates kaoqinList on the handler's thread.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.adapter.CalendarAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 考勤: 月历, 点击某一天显示当天的考勤记录
 */
public class KaoQinActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.gv_calendar)
    MyGridView gvCalendar;
    @BindView(R.id.lv_kaoqin)
    ListView lvKaoqin;
    private CalendarAdapter calendarAdapter;
    /**
     * Backing list of the record rows; kaoqinAdapter wraps this same list object, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<String> kaoqinList = new ArrayList<>();
    private ArrayAdapter<String> kaoqinAdapter;
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.kaoqin));
        okHttpManager = OkHttpManager.getInstance();
        Calendar calendar = Calendar.getInstance();
        // today is formatted as yyyyMMdd and passed with the year and a 1-based month:
        // Calendar.MONTH counts from 0, so March arrives as 2 and is passed as 3.
        String today = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        calendarAdapter = new CalendarAdapter(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, today);
        gvCalendar.setAdapter(calendarAdapter);
        kaoqinAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, kaoqinList);
        lvKaoqin.setAdapter(kaoqinAdapter);
        showMonth();
        gvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells outside the shown month are ignored, so a tap there neither moves the
                // selection nor sends a request.
                if (calendarAdapter.isCurrentMonth(position)) {
                    calendarAdapter.setSelectedPosition(position);
                    calendarAdapter.notifyDataSetChanged();
                    getKaoqinInfo(calendarAdapter.getItemTime(position));
                }
            }
        });
    }

    /**
     * Runs once in onCreate and after every month change; clearing kaoqinList drops the records of
     * a day that may not belong to the newly shown month.
     */
    private void showMonth() {
        tvMonth.setText(calendarAdapter.getShowYear() + "年" + calendarAdapter.getShowMonth() + "月");
        calendarAdapter.notifyDataSetChanged();
        kaoqinList.clear();
        kaoqinAdapter.notifyDataSetChanged();
    }

    private void getKaoqinInfo(String date) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("date", date);
        // The reply comes back through onSucceed tagged with GET_KAOQIN_INFO_SUCCESS, which
        // handleMessage matches as msg.what.
        okHttpManager.post(Config.GET_KAOQIN_INFO, params, Config.ConfigAction.GET_KAOQIN_INFO_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_last_month, R.id.tv_next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last_month:
                // The adapter's month is stepped and upDataMonth called before showMonth, so the
                // label reads the new year and month.
                calendarAdapter.lessMonth();
                calendarAdapter.upDataMonth();
                showMonth();
                break;
            case R.id.tv_next_month:
                calendarAdapter.addMonth();
                calendarAdapter.upDataMonth();
                showMonth();
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        // The error text is only logged; the user sees the generic server_error string instead.
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the activity,
     * so handleMessage runs there whichever thread delivered the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.GET_KAOQIN_INFO_SUCCESS:
                    Map<String, Object> kaoqinMap = JsonParser.getDayKaoqinInfo((String) msg.obj);
                    // ret_code is compared as the string "0"; any other value toasts ret_info and
                    // returns, leaving the previous records on screen.
                    if (!kaoqinMap.get("ret_code").equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) kaoqinMap.get("ret_info"));
                        return;
                    }
                    kaoqinList.clear();
                    kaoqinList.addAll((List<String>) kaoqinMap.get("day_kaoqin_info"));
                    kaoqinAdapter.notifyDataSetChanged();
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };
}
