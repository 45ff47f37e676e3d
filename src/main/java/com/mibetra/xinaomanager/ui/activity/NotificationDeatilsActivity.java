/*
 * Shows one notification passed in the launching Intent's extras under "notification_info", and
 * lets the user send a qianshou request through the rl_qianshou row. onCreate sets that row from
 * the collect state, fills the text from the passed object for message types "2" and "3", and for
 * types "6", "8", "9" or "7", "10" posts a form request for full details. The replies reach
 * onSucceed or onError, which forward them as Messages to handler; handler parses them, stores the
 * server id in currentId and refreshes the text, or shows an error toast. A qianshou click needs
 * currentId from a finished detail request, and a successful qianshou reply closes the activity.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.Map;

import okhttp3.FormBody;

public class NotificationDeatilsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_notify_content)
    TextView tvNotifyContent;
    @BindView(R.id.rl_qianshou)
    RelativeLayout rlQianshou;
    @BindView(R.id.tv_qianshou)
    TextView tvQianshou;

    /**
     * Server id of the loaded detail record. It stays empty until a detail reply with ret_code "0"
     * arrives, and while it is empty onViewClicked sends no qianshou request and shows the server
     * error toast instead.
     */
    private String currentId = "";
    private OkHttpManager okHttpManager;

    /**
     * Kept after onCreate because onViewClicked reuses its message type to choose which qianshou
     * endpoint to call.
     */
    private NotificationInfo notificationInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.notification_details));
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested and the text fields are left as the layout sets
        // them.
        if (bundle != null) {
            notificationInfo = (NotificationInfo) bundle.getSerializable("notification_info");
            Log.e("no", notificationInfo.getMsgType() + "==========>>");
            // Collect state "0" hides the row; "2" keeps it shown but replaces its text and makes
            // it unclickable; any other value shows it.
            if (notificationInfo.getCollectState().equals("0")) {
                rlQianshou.setVisibility(View.GONE);
            } else if (notificationInfo.getCollectState().equals("2")) {
                tvQianshou.setText("已签收");
                rlQianshou.setClickable(false);
            } else {
                rlQianshou.setVisibility(View.VISIBLE);
            }
            getNotifyDetailsInfo(notificationInfo);
        }
    }

    /**
     * Types "2" and "3" are shown from the passed object alone. Types "6", "8" and "9" fetch
     * meeting details, types "7" and "10" fetch notice details, and any other type changes no
     * text. tvStoreName is filled with the notification time.
     */
    private void getNotifyDetailsInfo(NotificationInfo notificationInfo) {
        if (notificationInfo.getMsgType().equals("2") || notificationInfo.getMsgType().equals("3")) {
            tvNotifyTitle.setText(notificationInfo.getNotiTitle());
            tvNotifyContent.setText(notificationInfo.getContent());
            tvStoreName.setText(notificationInfo.getNotiTime());
        }
        if (notificationInfo.getMsgType().equals("6") || notificationInfo.getMsgType().equals("8") || notificationInfo.getMsgType().equals("9")) {
            getMeetingInfo(notificationInfo);
        } else if (notificationInfo.getMsgType().equals("7") || notificationInfo.getMsgType().equals("10")) {
              getCommonInfo(notificationInfo);
        }
    }

    /**
     * 获取公告信息
     */
    private void getCommonInfo(NotificationInfo notificationInfo) {
        // Both detail requests send the brand id plus a type-specific record id; the action code
        // given to post is what handler later switches on to choose the parser.
        FormBody.Builder params = new FormBody.Builder();
        params.add("noticeBrandID", notificationInfo.getNoticeBrandID());
        params.add("brandID", notificationInfo.getBrandID());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/noticeinfo.do", params, Config.ConfigAction.GET_NOTIFY_DETAILS_SUCCESS, this);
    }

    /**
     * 获取会议提醒信息
     */
    private void getMeetingInfo(NotificationInfo notificationInfo) {
        // Same flow as getCommonInfo, but with the meeting record id and the meeting action code,
        // which handler treats the same way.
        FormBody.Builder params = new FormBody.Builder();
        params.add("meetingBrandID", notificationInfo.getMeetingBrandID());
        params.add("brandID", notificationInfo.getBrandID());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/meetinginfo.do", params, Config.ConfigAction.GET_MEETING_NOTIFY_DETAILS_SUCCESS, this);
    }

    @OnClick({R.id.rl_qianshou, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qianshou:
                // currentId is set only by a successful detail reply. The type groups match those
                // in getNotifyDetailsInfo, so types "2" and "3" never send a qianshou request.
                if (currentId.equals("")) {
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                } else {
                    if (notificationInfo.getMsgType().equals("7") || notificationInfo.getMsgType().equals("10")) {
                        notifyQianshou();
                    } else if (notificationInfo.getMsgType().equals("6") || notificationInfo.getMsgType().equals("8") || notificationInfo.getMsgType().equals("9")) {
                        meetingQianshou();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 签收会议提醒
     */
    private void meetingQianshou() {
        // Only currentId is sent, so this call depends on a detail reply having been handled
        // first.
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", currentId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/meetingcollect.do", params, Config.ConfigAction.QIANSHOU_MEETING_NOTIFY_DETAILS_SUCCESS, this);
    }

    /**
     * 签收公告
     */
    private void notifyQianshou() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", currentId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/noticecollect.do", params, Config.ConfigAction.QIANSHOU_NOTIFY_DETAILS_SUCCESS, this);
    }

    /**
     * Wraps the result in a Message whose what is the action code, so all view changes happen in
     * handler rather than in this callback.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("notifydetails", result + action);
        Message message = Message.obtain(handler, action, result);
        handler.sendMessage(message);
    }

    /**
     * The error carries no action code, so every failed request, detail or qianshou, ends in the
     * same MSG_FAILED toast.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = Message.obtain(handler, Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);

    }


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the activity. Both detail actions share one parser and read ret_code and
     * notification_details_info; both qianshou actions share commonParse and check only ret_code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_NOTIFY_DETAILS_SUCCESS:
                case Config.ConfigAction.GET_MEETING_NOTIFY_DETAILS_SUCCESS:
                    Map<String, Object> notifyDetailsMap = JsonParser.getNotifyDetailsParse((String) msg.obj);
                    // ret_code "0" marks success; the returned record's id becomes currentId,
                    // which enables the qianshou click.
                    if (((String) notifyDetailsMap.get("ret_code")).equals("0")) {
                        NotificationInfo notificationInfo = (NotificationInfo) notifyDetailsMap.get("notification_details_info");
                        currentId = notificationInfo.getId();
                        upDateNotifyInfo(notificationInfo);
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.QIANSHOU_NOTIFY_DETAILS_SUCCESS:
                case Config.ConfigAction.QIANSHOU_MEETING_NOTIFY_DETAILS_SUCCESS:
                    Map<String, Object> commonMap = JsonParser.commonParse((String) msg.obj);
                    if (((String) commonMap.get("ret_code")).equals("0")) {
                        ToastUtil.showToast(getBaseContext(), "签收成功!");
                        // Closing the screen after a successful qianshou means the row cannot be
                        // pressed a second time from here.
                        finish();
                    } else {
                        ToastUtil.showToast(getBaseContext(), "签收失败,请重试");
                    }
                    break;
            }
        }
    };

    /**
     * Overwrites the three text fields with the server's record, using the same mapping as
     * getNotifyDetailsInfo.
     */
    private void upDateNotifyInfo(NotificationInfo notificationInfo) {
        tvNotifyTitle.setText(notificationInfo.getNotiTitle());
        tvNotifyContent.setText(notificationInfo.getContent());
        tvStoreName.setText(notificationInfo.getNotiTime());
    }
}
