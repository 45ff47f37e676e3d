/*
 * Displays one submitted sales day report and lets the user pass it, or reject it with a typed
 * reason. onCreate reads a SellDataInfo from the intent extras, and updateStoreReportInfo chooses
 * which status panels to show from its reportState and auditState. Both audit actions post a form
 * to the same endpoint. They differ only in auditState, auditRemark and the action code handed to
 * OkHttpManager. The onSucceed and onError callbacks turn each reply into a Message, and the
 * handler acts on it on the main thread: it parses ret_code, updates the panels and shows a
 * dialog. sellDataInfo is set once in onCreate and is read by the display code, the image click
 * and both submissions.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class DisposeSellDataReportActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    /**
     * Action codes are passed to post and come back through onSucceed as Message.what. Java case
     * labels may not repeat, so the handler's switch needs these to differ from each other and
     * from MSG_FAILED.
     */
    private static final int CHECK_DAY_REPORT_PASS = Config.ConfigAction.CHECK_DAY_REPORT_SUCCESS;
    private static final int CHECK_DAY_REPORT_BOHUI = Config.ConfigAction.CHECK_DAY_REPORT_BOHUI;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.tv_report_store)
    TextView tvReportStore;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_report_fee)
    TextView tvReportFee;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_report_status)
    TextView tvReportStatus;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;
    @BindView(R.id.rl_finish_status)
    RelativeLayout rlFinishStatus;
    @BindView(R.id.rl_bohui)
    RelativeLayout rlBohui;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_bohui_cause)
        TextView tvBohuiCause;
    @BindView(R.id.ll_bohui_cause)
    LinearLayout llBohuiCause;

    /**
     * Holds the report under audit. It stays null when the intent had no extras, and then both
     * submit methods show the server-error toast instead of posting.
     */
    private SellDataInfo sellDataInfo;

    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispose_sell_data_report);
        ButterKnife.bind(this);
        tvTitle.setText("销售填报审核");
        okHttpManager = OkHttpManager.getInstance();
        // The extras key must match the one the launching screen used. With no bundle, the views
        // keep their layout defaults and nothing is fetched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sellDataInfo = (SellDataInfo) bundle.getSerializable("dispose_data_report_store_info");
            updateStoreReportInfo(sellDataInfo);
        }
    }

    /**
     * reportState "0" hides the finish, action and reason panels. reportState "1" branches on
     * auditState: "0" shows the action row, "1" shows the finish panel, and "2" shows the finish
     * panel plus the reason. Any other value leaves visibility as the layout set it. For example,
     * reportState "1" with auditState "2" gives red status text, finish text 已驳回, a visible reason
     * panel holding getAuditRemark, and a hidden action row. Store, date, amount and image are
     * filled in every case.
     */
    private void updateStoreReportInfo(SellDataInfo sellDataInfo) {
        String reportType = sellDataInfo.getReportState();
        if (reportType.equals("0")) {
            tvReportStatus.setTextColor(Color.RED);
            rlFinishStatus.setVisibility(View.GONE);
            rlStatus.setVisibility(View.GONE);
            llBohuiCause.setVisibility(View.GONE);
        } else if (reportType.equals("1")) {
            String auditSate = sellDataInfo.getAuditState();
            if (auditSate.equals("0")) {
                tvReportStatus.setTextColor(Color.parseColor("#333333"));
                tvReportStatus.setText(sellDataInfo.getReportStateStr());
                rlFinishStatus.setVisibility(View.GONE);
                rlStatus.setVisibility(View.VISIBLE);
                llBohuiCause.setVisibility(View.GONE);
            } else if (auditSate.equals("1")) {
                tvReportStatus.setTextColor(Color.GREEN);
                tvReportStatus.setText(sellDataInfo.getAuditStateStr());
                rlFinishStatus.setVisibility(View.VISIBLE);
                tvFinishStatus.setText("已通过");
                rlStatus.setVisibility(View.GONE);
                llBohuiCause.setVisibility(View.GONE);
            } else if (auditSate.equals("2")) {
                tvReportStatus.setTextColor(Color.RED);
                tvReportStatus.setText(sellDataInfo.getAuditStateStr());
                rlFinishStatus.setVisibility(View.VISIBLE);
                tvFinishStatus.setText("已驳回");
                rlStatus.setVisibility(View.GONE);
                llBohuiCause.setVisibility(View.VISIBLE);
                tvBohuiCause.setText(sellDataInfo.getAuditRemark());
            }
        }
        tvReportStore.setText(sellDataInfo.getStoreName());
        tvReportDate.setText(sellDataInfo.getDayStr());
        tvReportFee.setText(sellDataInfo.getReportAmount());
        // Glide loads the image asynchronously, tied to this activity's lifecycle, and cross-fades
        // it into ivReport when it arrives.
        Glide.with(this)
                .load(sellDataInfo.getReportImg())
                .crossFade()
                .into(ivReport);

    }


    /**
     * The binding class attaches these four views' clicks to this method, so an id added here also
     * needs a binding.
     */
    @OnClick({R.id.iv_report, R.id.rl_bohui, R.id.rl_pass, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                showBigImgWindow(this, sellDataInfo.getReportImg());
                break;
            case R.id.rl_bohui:
                // The bohui row does not post anything itself; the request is only sent from the
                // popup's confirm button once a reason has been entered.
                showPopupWindow();
                break;
            case R.id.rl_pass:
                submitCheckPassResult();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends reportId, brandID and dayStr with auditState "1" and a fixed remark. The reply reaches
     * the handler under CHECK_DAY_REPORT_PASS.
     */
    private void submitCheckPassResult() {
        if (this.sellDataInfo == null) {
            ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reportId", sellDataInfo.getReportId());
        builder.add("brandID", sellDataInfo.getBrandID());
        builder.add("dayStr", sellDataInfo.getDayStr());
        builder.add("auditState", "1");
        builder.add("auditRemark", "通过");
        this.okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/auditdayreport.do", builder, CHECK_DAY_REPORT_PASS, this);
    }

    /**
     * Builds the same form as the pass request, but with auditState "2" and the caller's reason as
     * the remark. Only the popup's confirm handler checks that the reason is non-empty.
     */
    private void submitCheckBohuiResult(String bohuiCause) {
        if (this.sellDataInfo == null) {
            ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reportId", sellDataInfo.getReportId());
        builder.add("brandID", sellDataInfo.getBrandID());
        builder.add("dayStr", sellDataInfo.getDayStr());
        builder.add("auditState", "2");
        builder.add("auditRemark", bohuiCause);
        this.okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/auditdayreport.do", builder, CHECK_DAY_REPORT_BOHUI, this);
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages are handled there and views can be touched safely. Each success case parses msg.obj
     * and treats ret_code "0" as accepted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case CHECK_DAY_REPORT_PASS:
                    Map<String, Object> passResultMap = JsonParser.commonParse((String) msg.obj);
                    if (((String) passResultMap.get("ret_code")).equals("0")) {
                        new AlertDialog.Builder(DisposeSellDataReportActivity.this).setTitle("审核完成!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                        // Matches the layout updateStoreReportInfo shows for auditState "1": the
                        // action row is hidden and the finish panel shows the passed text.
                        rlStatus.setVisibility(View.GONE);
                        tvFinishStatus.setText("已通过");
                        rlFinishStatus.setVisibility(View.VISIBLE);
                    } else {
                        // On a non-zero ret_code the panels stay unchanged, so the action row
                        // remains available to try again.
                        new AlertDialog.Builder(DisposeSellDataReportActivity.this).setTitle("审核失败!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                    break;
                case CHECK_DAY_REPORT_BOHUI:
                    Map<String, Object> bohuiResultMap = JsonParser.commonParse((String) msg.obj);
                    if (((String) bohuiResultMap.get("ret_code")).equals("0")) {
                        new AlertDialog.Builder(DisposeSellDataReportActivity.this).setTitle("审核完成!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                        // Matches the auditState "2" layout. The reason text was already put into
                        // tvBohuiCause when the popup was confirmed, before this reply arrived.
                        rlStatus.setVisibility(View.GONE);
                        tvFinishStatus.setText("已驳回");
                        rlFinishStatus.setVisibility(View.VISIBLE);
                        llBohuiCause.setVisibility(View.VISIBLE);
                    } else {
                        new AlertDialog.Builder(DisposeSellDataReportActivity.this).setTitle("审核失败!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSucceed(int action, String result) {
        Log.e("checkDayReport", result + action);
        // obtainMessage puts the action code in what and the body in obj, which the handler casts
        // back to String.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("checkError", errorStr);
        // Errors carry no action code, so the handler cannot tell which submission failed and
        // shows the same toast for both.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * The popup is four fifths of the screen width by a third of its height, using BaseActivity's
     * screenWidth and screenHeight. A 1080×1920 screen gives 864×640. Passing focusable true lets
     * the EditText take keyboard input.
     */
    private void showPopupWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popupWindowView = layoutInflater.inflate(R.layout.popupwindow_bohui_cause, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, screenWidth*4/5, screenHeight/3, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, whether by cancel, confirm or an outside touch, so the window
        // dimming set below is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //popWindow消失让背景透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                DisposeSellDataReportActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                DisposeSellDataReportActivity.this.getWindow().setAttributes(lp);
            }
        });
        final EditText etBohuiCauser = (EditText) popupWindowView.findViewById(R.id.et_bohui_causer);
        popupWindowView.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindowView.findViewById(R.id.rl_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bohuiCause = etBohuiCauser.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty; the
                // toast is shown and the popup stays open.
                if (bohuiCause !=null && !bohuiCause.equals("")) {
                    submitCheckBohuiResult(bohuiCause);
                    // The reason is shown right away, before the server replies, so it appears
                    // even if the request then fails.
                    tvBohuiCause.setText(bohuiCause);
                    popupWindow.dismiss();
                } else {
                    ToastUtil.showToast(DisposeSellDataReportActivity.this, "请输入驳回原因!");
                }
            }
        });

        // Lowers the activity window to half alpha while the popup is open; onDismiss restores it
        // to 1.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        popupWindow.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
    }
}
