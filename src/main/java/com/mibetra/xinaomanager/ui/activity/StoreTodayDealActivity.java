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
 * 今日待办: 商户的消息, 和通知页一样列出和打开
 */
public class StoreTodayDealActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_notification)
    ListView lvNotification;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private List<NotificationInfo> notificationInfoList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.store_today_deal));
        okHttpManager = OkHttpManager.getInstance();
        notificationAdapter = new NotificationAdapter(notificationInfoList, this);
        lvNotification.setAdapter(notificationAdapter);
        lvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NotificationInfo notificationInfo = notificationInfoList.get(position);
                String msgType = notificationInfo.getMsgType();
                Intent intent;
                if (msgType.equals("11") || msgType.equals("12")) {
                    intent = new Intent(StoreTodayDealActivity.this, ResetSellReportActivity.class);
                    notificationInfo.setDayReport(msgType.equals("11"));
                } else if (msgType.equals("13")) {
                    intent = new Intent(StoreTodayDealActivity.this, RepairsNotificationBohuiActivity.class);
                } else {
                    intent = new Intent(StoreTodayDealActivity.this, NotificationDeatilsActivity.class);
                }
                intent.putExtra("notification_info", notificationInfo);
                startActivity(intent);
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
        getDataForHttp();
    }

    private void getDataForHttp() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page", "1");
        params.add("pageLength", "99");
        okHttpManager.post(Config.GET_NOTIFY_LIST, params, Config.ConfigAction.GET_NOTIFY_LIST_SUCCESS, this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucceed(int action, String result) {
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(10000, errorStr);
        handler.sendMessage(message);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            switch (msg.what) {
                case Config.ConfigAction.GET_NOTIFY_LIST_SUCCESS:
                    Map<String, Object> notifycationMap = JsonParser.getNotifycationList((String) msg.obj);
                    if (!notifycationMap.get("ret_code").equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) notifycationMap.get("ret_info"));
                        return;
                    }
                    notificationInfoList.clear();
                    notificationInfoList.addAll((List<NotificationInfo>) notifycationMap.get("notification_info"));
                    notificationAdapter.notifyDataSetChanged();
                    break;
                case 10000:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };
}
