/*
 * Shows the details of one past day or month sales report. onCreate reads a SellDataInfo extra,
 * records whether it is a day report and posts its report id as logID to the matching history
 * endpoint. The reply arrives through onSucceed, is re-posted to the handler, parsed, and written
 * into the views by updateReportDetails. The submit row is hidden at start, and its click handler
 * opens DataReportActivity with date_format set to day or month according to isDay.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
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
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.Map;

import okhttp3.FormBody;

public class ReportHistoryDetalisActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.tv_submit_status)
    TextView tvSubmitStatus;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_fee)
    TextView tvReportFee;
    @BindView(R.id.iv_xiaopiao)
    ImageView ivXiaopiao;
    @BindView(R.id.et_error_cause)
    EditText etErrorCause;
    @BindView(R.id.rl_report_error)
    RelativeLayout rlReportError;
    @BindView(R.id.tv_shenchayuan)
    TextView tvShenchayuan;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    private OkHttpManager okHttpManager;
    /**
     * Runs on the thread that created the activity; both detail actions parse with the same
     * JsonParser method and differ only in which request they answer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_DAY_REPORT_HISTORY_DETAILS_SUCCESS:
                    Map<String, Object> reportHistoryDetailsMap = JsonParser.getReportHistoryDetails((String) msg.obj);
                    String ret_code = (String) reportHistoryDetailsMap.get("ret_code");
                    // A non-"0" ret_code shows the generic server error rather than any text from
                    // the reply and leaves the views unchanged.
                    if (!ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));

                    } else {
                        SellDataInfo sellDataInfo = (SellDataInfo) reportHistoryDetailsMap.get("sell_data_details_status");
                        updateReportDetails(sellDataInfo);
                    }
                    break;
                case Config.ConfigAction.GET_MONTH_REPORT_HISTORY_DETAILS_SUCCESS:
                    Map<String, Object> reportMonthHistoryDetailsMap = JsonParser.getReportHistoryDetails((String) msg.obj);
                    String ret_code_month = (String) reportMonthHistoryDetailsMap.get("ret_code");
                    if (!ret_code_month.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    } else {
                        SellDataInfo sellMonthDataInfo = (SellDataInfo) reportMonthHistoryDetailsMap.get("sell_data_details_status");
                        updateReportDetails(sellMonthDataInfo);
                    }
                    break;
            }
        }
    };
    /**
     * Set once in onCreate from the extra's isDay flag and read later by the submit click to
     * choose date_format.
     */
    private boolean isDay;

    /**
     * Copies the parsed fields straight into the views; the receipt image loads through Glide and
     * shows the login_logo drawable instead if loading fails.
     */
    private void updateReportDetails(SellDataInfo sellDataInfo) {
        tvReportDate.setText(sellDataInfo.getAuditTime());
        tvReportFee.setText(sellDataInfo.getReportAmount());
        tvReportStatus.setText(sellDataInfo.getAuditStateStr());
        tvShenchayuan.setText("" + sellDataInfo.getAuditAdminName());
        etErrorCause.setText("" + sellDataInfo.getAuditRemark());
        tvSubmitStatus.setText(sellDataInfo.getReportStateStr());
        Glide.with(getBaseContext()).load(sellDataInfo.getReportImg()).error(R.drawable.login_logo).crossFade().into(ivXiaopiao);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_status);
        ButterKnife.bind(this);
        tvTitle.setText("填报记录详情");
        rlSubmit.setVisibility(View.GONE);
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra supplies only the report id and kind; the values shown come from the
            // server reply, not from this object.
            SellDataInfo sellDataInfo = (SellDataInfo) bundle.getSerializable("report_history_details");
            if (sellDataInfo.isDay()) {
                isDay = true;
                getDayDetailsInfo(sellDataInfo.getReportId());
            } else {
                isDay = false;
                getMonthDetailsInfo(sellDataInfo.getReportId());
            }
        }
    }

    /**
     * Posts the id as logID; the reply returns tagged GET_MONTH_REPORT_HISTORY_DETAILS_SUCCESS.
     */
    private void getMonthDetailsInfo(String reportId) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("logID", reportId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/monthreporthistory.do", params, Config.ConfigAction.GET_MONTH_REPORT_HISTORY_DETAILS_SUCCESS, this);
    }

    /**
     * Day counterpart of getMonthDetailsInfo; its reply returns tagged
     * GET_DAY_REPORT_HISTORY_DETAILS_SUCCESS.
     */
    private void getDayDetailsInfo(String reportId) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("logID", reportId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/dayreporthistory.do", params, Config.ConfigAction.GET_DAY_REPORT_HISTORY_DETAILS_SUCCESS, this);

    }

    /**
     * Back closes the screen; submit starts DataReportActivity with date_format "day" or "month"
     * and leaves this screen open beneath it.
     */
    @OnClick({R.id.iv_back, R.id.rl_report_error, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_submit:
                if (isDay) {
                    Intent intent = new Intent(this, DataReportActivity.class);
                    intent.putExtra("date_format", "day");
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(this, DataReportActivity.class);
                    intent.putExtra("date_format", "month");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Uses the action code as msg.what so the handler can tell a day reply from a month reply.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("historydetailssuccess", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * Any failure becomes MSG_FAILED, which shows the server error string whichever request
     * failed.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
