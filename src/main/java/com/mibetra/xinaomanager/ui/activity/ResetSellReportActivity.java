/*
 * Shows the details of one sales report, named by a NotificationInfo passed in the launching
 * intent, by fetching its day or month record from the server and filling the screen from the
 * reply. onCreate picks the request, and the network callback forwards the JSON with its action
 * code to a Handler. The Handler parses the reply and updates the views, or shows a toast for
 * transport errors or a non-zero result code. Audit state 2 makes the submit row visible, while
 * states 0 and 1 hide it. The submit row hands the same NotificationInfo to
 * RepeatReportSubmitActivity and closes this screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.Map;

import okhttp3.FormBody;

public class ResetSellReportActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_xiaopiao)
    ImageView ivXiaopiao;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_fee)
    TextView tvReportFee;
    @BindView(R.id.tv_shenchayuan)
    TextView tvShenchayuan;
    @BindView(R.id.et_error_cause)
    EditText etErrorCause;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_status)
    TextView tvSubmitStatus;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.rl_report_error)
    RelativeLayout rlReportError;

    private OkHttpManager okHttpManager;

    /**
     * Report identity read from the intent, kept so the submit click can forward it to the
     * resubmission screen.
     */
    private NotificationInfo notificationInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_status);
        // Binding must follow setContentView, because it looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);

        tvTitle.setText("驳回详情");
        okHttpManager = OkHttpManager.getInstance();

        // With no extras, nothing is requested and the views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            NotificationInfo notificationInfo = (NotificationInfo) bundle.getSerializable("notification_info");
            this.notificationInfo = notificationInfo;
            // The flag picks both the endpoint and the action code, and the handler reads either
            // reply the same way.
            if (notificationInfo.isDayReport()) {
                getDayReportInfo(notificationInfo);
            } else {
                getMonthReportInfo(notificationInfo);
            }
        }

    }

    /**
     * Posts reportId, year and the date under the key monthStr. The reply arrives in onSucceed
     * tagged with GET_SELL_MONTH_DETAILS_SUCCESS.
     */
    private void getMonthReportInfo(NotificationInfo notificationInfo) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("reportId", notificationInfo.getReportId());
        formBuilder.add("year", notificationInfo.getYear());
        formBuilder.add("monthStr", notificationInfo.getDate());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/monthreportinfo.do", formBuilder, Config.ConfigAction.GET_SELL_MONTH_DETAILS_SUCCESS, this);
    }

    /**
     * Works like the month request, but sends the date as dayStr to the day endpoint and tags the
     * reply GET_SELL_DAY_DETAILS_SUCCESS.
     */
    private void getDayReportInfo(NotificationInfo notificationInfo) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("reportId", notificationInfo.getReportId());
        formBuilder.add("year", notificationInfo.getYear());
        formBuilder.add("dayStr", notificationInfo.getDate());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/dayreportinfo.do", formBuilder, Config.ConfigAction.GET_SELL_DAY_DETAILS_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.rl_report_error, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_report_error:
                break;
            // Finishing after starting the submit screen keeps the back stack from returning to
            // this details view.
            case R.id.rl_submit:
                Intent intent = new Intent(this, RepeatReportSubmitActivity.class);
                intent.putExtra("notification_info", notificationInfo);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Created on the main thread when the activity is constructed, so messages sent from any
     * thread are handled there and can safely touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_SELL_DAY_DETAILS_SUCCESS:
                case Config.ConfigAction.GET_SELL_MONTH_DETAILS_SUCCESS:
                    // Day and month replies share one parser. The map carries ret_code, ret_info
                    // for failures, and the parsed SellDataInfo under sell_data_details_status.
                    Map<String, Object> dataDetailsMap = JsonParser.getDayReportStatus((String) msg.obj);
                    String ret_code = (String) dataDetailsMap.get("ret_code");
                    // Any code other than "0" shows the server's message and leaves the views
                    // unchanged.
                    if (!ret_code.equals("0")) {
                        String ret_info = (String) dataDetailsMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), ret_info);
                        break;
                    }
                    SellDataInfo sellDataInfo = (SellDataInfo) dataDetailsMap.get("sell_data_details_status");
                    if (sellDataInfo != null) {
                        tvReportFee.setText(sellDataInfo.getReportAmount() + "");
                        tvReportDate.setText(sellDataInfo.getReportTime()+ "");
                        tvShenchayuan.setText(sellDataInfo.getAuditAdminName() + "");
                        sellDataInfo.getReportState();
                        String auditState = sellDataInfo.getAuditState();

                        // Each audit state gives the status label its own text color. For example,
                        // auditState "2" shows the status text in the third color and makes
                        // rlSubmit visible, while "0" and "1" hide it.
                        if (auditState.equals("0")) {
                            tvReportStatus.setTextColor(Color.parseColor("#FF6D00"));
                            tvReportStatus.setText(sellDataInfo.getAuditStateStr());
                            rlSubmit.setVisibility(View.GONE);
                        } else if (auditState.equals("1")) {
                            tvReportStatus.setTextColor(Color.parseColor("#16B46A"));
                            tvReportStatus.setText(sellDataInfo.getAuditStateStr());
                            rlSubmit.setVisibility(View.GONE);
                        } else if (auditState.equals("2")) {
                            tvReportStatus.setTextColor(Color.parseColor("#DA413C"));
                            tvReportStatus.setText(sellDataInfo.getAuditStateStr());
                            rlSubmit.setVisibility(View.VISIBLE);
                        }
                        etErrorCause.setText(sellDataInfo.getAuditRemark() + "");
                        // The receipt image is loaded, with a cross-fade into ivXiaopiao, only
                        // when a non-empty image path is given.
                        if (sellDataInfo.getReportImg() != null && !sellDataInfo.getReportImg().equals("")) {
                            Glide.with(getBaseContext()).load(sellDataInfo.getReportImg()).crossFade().into(ivXiaopiao);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Receives the server body with the action code chosen by the request, and forwards them as
     * the message's obj and what.
     */
    @Override
    public void onSucceed(int action, String json) {
        Log.e("resetReport", json + action);
        Message message = handler.obtainMessage(action, json);
        handler.sendMessage(message);
    }

    /**
     * Transport errors become MSG_FAILED messages, which show the generic server error toast.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("Error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
