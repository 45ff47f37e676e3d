/*
 * Shows the audit status of one sales report, either daily or monthly, for the report passed in
 * the launching Intent. onCreate reads the "is_day_report" flag and the SellDataInfo extra,
 * records the choice in isDay and posts the matching detail request. The network callbacks
 * onSucceed and onError forward each result to the handler as a Message whose what is the action
 * code. The handler parses the JSON and fills the views. isDay is read again when the resubmit
 * button is tapped, to pick the date format of the report screen.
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

public class SellReportStatusActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_report_error)
    RelativeLayout rlReportError;
    @BindView(R.id.iv_xiaopiao)
    ImageView ivXiaopiao;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_fee)
    TextView tvReportFee;
    @BindView(R.id.tv_shenchayuan)
    TextView tvShenchayuan;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.et_error_cause)
    TextView etErrorCause;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Assigned in onCreate before either request method can run, so both request methods can use
     * it directly.
     */
    private OkHttpManager okHttpManager;
    /**
     * Set only when the Intent carries extras; with no extras it stays false, so the resubmit
     * button opens the month format.
     */
    private boolean isDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_status);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.sell_report_record));
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and every view keeps the content it has in the layout.
        if (bundle != null) {
            boolean isDayReport = bundle.getBoolean("is_day_report", false);
            SellDataInfo sellDataInfo = (SellDataInfo) bundle.getSerializable("sell_data_details");
            if (isDayReport) {
                isDay = true;
                getDayReportDetails(sellDataInfo);
            } else {
                isDay = false;
                getMonthReportDetails(sellDataInfo);
            }
        }
    }

    /**
     * Posts the report id, year and month string. The action code passed here comes back through
     * onSucceed and selects the handler case. Getters are called on sellDataInfo directly, so the
     * Serializable extra must be present.
     */
    private void getMonthReportDetails(SellDataInfo sellDataInfo) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reportId", sellDataInfo.getReportId());
        builder.add("year", sellDataInfo.getYearStr());
        builder.add("monthStr", sellDataInfo.getMonthStr());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/monthreportinfo.do", builder, Config.ConfigAction.GET_SELL_MONTH_DETAILS_SUCCESS, this);
    }

    /**
     * Same request shape as the monthly one, but it sends dayStr in place of the month field and
     * the day action code. The three values are logged first.
     */
    private void getDayReportDetails(SellDataInfo sellDataInfo) {
        Log.e("sellinfo", sellDataInfo.getReportId());
        Log.e("sellinfo", sellDataInfo.getYearStr());
        Log.e("sellinfo", sellDataInfo.getDayStr());
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reportId", sellDataInfo.getReportId());
        builder.add("year", sellDataInfo.getYearStr());
        builder.add("dayStr", sellDataInfo.getDayStr());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/dayreportinfo.do", builder, Config.ConfigAction.GET_SELL_DAY_DETAILS_SUCCESS, this);
    }

    /**
     * The Handler is created while the activity's fields are initialised, so it is tied to that
     * thread's Looper. Every view update in handleMessage therefore runs there, whatever thread
     * the network callbacks arrive on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a fixed server error string; the error text carried in msg.obj is not
                // displayed here.
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                // Daily and monthly responses share one parser and the same display code; isDay is
                // what still tells them apart later.
                case Config.ConfigAction.GET_SELL_DAY_DETAILS_SUCCESS:
                case Config.ConfigAction.GET_SELL_MONTH_DETAILS_SUCCESS:
                    Map<String, Object> dayReportMap = JsonParser.getDayReportStatus((String) msg.obj);
                    String ret_code = (String) dayReportMap.get("ret_code");
                    // Any ret_code other than "0" counts as failure: its ret_info text is toasted
                    // and the views are left untouched.
                    if (!ret_code.equals("0")) {
                        String retData = (String) dayReportMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), retData);
                    } else {
                        SellDataInfo sellDataInfo = (SellDataInfo) dayReportMap.get("sell_data_details_status");
                        if (sellDataInfo != null) {
                            // Appending "" turns a null getter result into the literal text "null"
                            // rather than an empty field.
                            tvReportFee.setText(sellDataInfo.getReportAmount() + "");
                            tvReportDate.setText(sellDataInfo.getReportTime() + "");
                            tvShenchayuan.setText(sellDataInfo.getAuditAdminName() + "");
                            sellDataInfo.getReportState();
                            // Maps auditState to colour, text and button visibility. "0" and "1"
                            // hide the resubmit button, and "2" shows it. Any other value leaves
                            // the colour, the status text and the button as they were.
                            String auditState = sellDataInfo.getAuditState();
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
                            // The audit remark is shown whatever the state, not only for state
                            // "2".
                            etErrorCause.setText(sellDataInfo.getAuditRemark() + "");
                            // The receipt image is loaded only for a non-null, non-empty URL;
                            // otherwise ivXiaopiao keeps its layout image.
                            if (sellDataInfo.getReportImg() != null && !sellDataInfo.getReportImg().equals("")) {
                                Glide.with(getBaseContext()).load(sellDataInfo.getReportImg())
                                        .crossFade().into(ivXiaopiao);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.rl_report_error, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens DataReportActivity with "date_format" set to "day" or "month" from isDay,
            // without waiting for a result.
            case R.id.rl_submit:
                Intent intent = new Intent(this, DataReportActivity.class);
                /*判断是月数据还是日数据上报界面*/
                if (isDay) {
                    intent.putExtra("date_format", "day");
                } else {
                    intent.putExtra("date_format", "month");
                }
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("dayDetailsSuccess", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
