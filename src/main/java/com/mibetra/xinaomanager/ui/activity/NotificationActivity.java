/*
 * Lists the user's notifications in a pull-to-refresh list and opens a screen that matches each
 * item's message type. onCreate binds the views and builds the adapter over notificationInfoList.
 * That list is later cleared and refilled in place, so the adapter keeps reading the same object.
 * The list is fetched in onResume and on each pull. Replies go through onSucceed or onError to the
 * handler, which stops the refresh spinner and then either refills the list or shows a toast.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.ui.adapter.NotificationAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 消息通知页面
 */

public class NotificationActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_notification)
    ListView lvNotification;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private List<NotificationInfo> notificationInfoList;
    private NotificationAdapter notificationAdapter;
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.notification));
        getNotifycationData();
    }

    /**
     * This must run before the first fetch in onResume, because it creates okHttpManager and the
     * list that the handler fills.
     */
    private void getNotifycationData() {
        notificationInfoList = new ArrayList<>();
        okHttpManager = OkHttpManager.getInstance();
        notificationAdapter = new NotificationAdapter(notificationInfoList, NotificationActivity.this);
        lvNotification.setAdapter(notificationAdapter);
        lvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NotificationInfo notificationInfo = notificationInfoList.get(position);
                String msgType= notificationInfo.getMsgType();
                // Types "11" and "12" both open ResetSellReportActivity and are told apart by the
                // dayReport flag, which is set on the record before it goes into the intent. Type
                // "13" opens RepairsNotificationBohuiActivity, and any other type opens the
                // details page.
                if(msgType.equals("11")){
                    Intent dayIntent=new Intent(NotificationActivity.this, ResetSellReportActivity.class);
                    notificationInfo.setDayReport(true);
                    dayIntent.putExtra("notification_info",notificationInfo);
                    startActivity(dayIntent);
                }else if(msgType.equals("12")){
                    Intent monthIntent=new Intent(NotificationActivity.this, ResetSellReportActivity.class);
                    notificationInfo.setDayReport(false);
                    monthIntent.putExtra("notification_info",notificationInfo);
                    startActivity(monthIntent);
                }else if(msgType.equals("13")){
                    Intent repairsBohuiIntent=new Intent(NotificationActivity.this, RepairsNotificationBohuiActivity.class);
                    repairsBohuiIntent.putExtra("notification_info",notificationInfo);
                    startActivity(repairsBohuiIntent);
                }else{
                    Intent intent = new Intent(NotificationActivity.this, NotificationDeatilsActivity.class);
                    intent.putExtra("notification_info", notificationInfo);
                    startActivity(intent);
                }
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataForHttp();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the page comes back to the front, for example
        // after a detail screen closes.
        getDataForHttp();
    }


    /**
     * 获取网络数据
     */
    private void getDataForHttp() {
        FormBody.Builder params = new FormBody.Builder();
        // Only page 1 is requested, with up to 99 items, and no further pages are fetched.
        params.add("page", "1");
        params.add("pageLength", "99");
        okHttpManager.post(Config.GET_NOTIFY_LIST, params, Config.ConfigAction.GET_NOTIFY_LIST_SUCCESS, this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 请求成功接口
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("notifysuccess", result + action);
        // The raw body is tagged with its action code and posted, so the handler's thread updates
        // the list and the spinner.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * 请求失败接口
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * 处理网络结果数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 通知列表
                case Config.ConfigAction.GET_NOTIFY_LIST_SUCCESS:
                    // The spinner stops before the ret_code check, so a rejected reply does not
                    // leave it turning.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }

                    Map<String, Object> notifycationMap = JsonParser.getNotifycationList((String) msg.obj);

                    if (!notifycationMap.get("ret_code").equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) notifycationMap.get("ret_info"));
                        return;
                    }
                    // The list is cleared rather than replaced, because the adapter holds this
                    // same list object.
                    if (notificationInfoList.size() > 0) {
                        notificationInfoList.clear();
                    }
                    notificationInfoList.addAll((List<NotificationInfo>) notifycationMap.get("notification_info"));
                    notificationAdapter.notifyDataSetChanged();
                    break;
                // 请求失败
                case Config.ConfigAction.MSG_FAILED:
                    // A failed request must stop the spinner too, or a pull would leave it
                    // showing.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }

        }
    };
}
