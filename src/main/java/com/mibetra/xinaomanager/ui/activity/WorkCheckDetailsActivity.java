/*
 * Shows one repair request's details (store, address, time, description and up to three photos)
 * and lets the user pass it or reject it with a reason. onCreate reads a serialized
 * RepairsDisposeInfo from the intent extras. Open items are drawn straight from that record, while
 * finished ones hide the action row and fetch their result from the server. Every request goes
 * through OkHttpManager, whose onSucceed and onError callbacks forward the action code and
 * response text to the handler, so network results reach the views only through handleMessage.
 * Passing and rejecting share one chain: a click sets isPass, the next handler is fetched, and its
 * reply decides which completion form is posted; a successful reject then also posts a
 * notification.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.mibetra.xinaomanager.model.bean.HandleManagerInfo;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class WorkCheckDetailsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_apply_address)
    TextView tvApplyAddress;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.rl_bohui)
    RelativeLayout rlBohui;
    @BindView(R.id.tv_apply_desc)
    TextView tvApplyDesc;
    @BindView(R.id.iv_error_img)
    PhotoView ivErrorImg;
    @BindView(R.id.iv_error_img1)
    PhotoView ivErrorImg1;
    @BindView(R.id.iv_error_img2)
    PhotoView ivErrorImg2;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    /**
     * Shared client set in onCreate and used by every post except getFinishDetails, which takes
     * its own local copy from getInstance.
     */
    private OkHttpManager okHttpManager;
    /**
     * Record from the intent extras; its taskid, id and fields feed the posts. It stays null when
     * the activity starts without extras.
     */
    private RepairsDisposeInfo repairsDisposeInfo;
    /**
     * An empty value means no photo was loaded, and onViewClicked then ignores taps on that image;
     * a path is stored only when the record's path is non-empty.
     */
    private String currentImgPath0 = "";
    private String currentImgPath1 = "";
    private String currentImgPath2 = "";
    /**
     * Built during field initialisation on the thread that constructs the activity, so messages
     * queued by the OkHttp callbacks are handled on that thread, where views may be touched.
     * msg.what is the action code given to post and msg.obj the raw response or error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Comes only from onError; the same toast is shown whichever request failed and
                // whatever the error text was.
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;

                // The action code that getFinishDetails posts with. Only ret_code "0" with a
                // non-null record fills the views; any other code shows the error toast.
                case 10041:
                    Map<String, Object> repairsFinishMap = JsonParser.getRepairsFinishDetails((String) msg.obj);
                    String ret_code_finish = (String) repairsFinishMap.get("ret_code");
                    if (ret_code_finish.equals("0")) {
                        RepairsDisposeInfo repairsHeaderInfo = (RepairsDisposeInfo) repairsFinishMap.get("admin_repairs_my_paidan_details");
                        if (repairsHeaderInfo != null) {
                            upDateFinishReparisInfo(repairsHeaderInfo);
                        }
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                // Reply to completeTask from passApply or bohuiApply. isPass still holds the
                // choice made at the click, so it picks the status text; the action row is hidden
                // either way, and only the reject branch shows the reason row and posts the
                // notification.
                case Config.ConfigAction.SUBMIT_FINISH_REPAIRS_RECORD_SUCCESS:
                    Map<String, Object> commonMap = JsonParser.commonStatuParse((String) msg.obj);
                    String ret_code_diaopai = (String) commonMap.get("ret_code");
                    if (ret_code_diaopai.equals("0")) {
                        if (isPass) {
                            rlStatus.setVisibility(View.GONE);
                            tvFinishStatus.setText("已通过");
                            rlFinishStatus.setVisibility(View.VISIBLE);
                        } else {
                            llBohuiCause.setVisibility(View.VISIBLE);
                            rlStatus.setVisibility(View.GONE);
                            tvFinishStatus.setText("已驳回");
                            rlFinishStatus.setVisibility(View.VISIBLE);
                            sendBohuiNotification();
                        }
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }

                    break;
                // Reply to getNextHanlde. Only the first list entry is used: its user_exp becomes
                // a form key and its id the value in the completion post. An empty or missing list
                // does nothing and shows no toast; a non-zero ret_code toasts the server's
                // ret_info.
                case Config.ConfigAction.GET_NEXT_HANDLE_SUCCESS:
                    Map<String, Object> managerMap = JsonParser.getHandleManagerInfos((String) msg.obj);
                    String ret_code_manager = (String) managerMap.get("ret_code");
                    if (ret_code_manager.equals("0")) {
                        List<HandleManagerInfo> handleManagerInfoList = (List<HandleManagerInfo>) managerMap.get("handle_manager_info");
                        if (handleManagerInfoList != null && handleManagerInfoList.size() > 0) {
                            HandleManagerInfo handleManagerInfo = handleManagerInfoList.get(0);
                            if (isPass) {
                                passApply(handleManagerInfo.getUser_exp(), handleManagerInfo.getId());


                            } else {
                                bohuiApply(handleManagerInfo.getUser_exp(), handleManagerInfo.getId());
                            }
                        }
                    } else {
                        ToastUtil.showToast(getBaseContext(), (String) managerMap.get("ret_info"));

                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set by onViewClicked before any request starts and read when the later replies arrive; false
     * until one of the two buttons is pressed.
     */
    private boolean isPass = false;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll_bohui_cause)
    LinearLayout llBohuiCause;
    @BindView(R.id.tv_bohui_cause)
    TextView tvBohuiCause;

    /**
     * Builds the notification from the opened record plus the reason currently shown in
     * tvBohuiCause, with the current device time formatted in the local time zone as the reject
     * time.
     */
    private void sendBohuiNotification() {
        FormBody.Builder param = new FormBody.Builder();
        param.add("title", repairsDisposeInfo.getRepairsTitle());
        param.add("fromAccount", repairsDisposeInfo.getRepairsPerson());
        param.add("applyContent", repairsDisposeInfo.getRepairsCause());
        param.add("msgType", "13");
        param.add("content", tvBohuiCause.getText().toString().trim());
        String dateType = "yyyy-MM-dd HH:mm:ss";
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(dateType);
        Date dat = new Date(time);
        String applyTime = formatter.format(dat);
        param.add("rejectTime", applyTime);
        // Appending "" turns a null path into the text "null" instead of passing null to add.
        param.add("imgPath0", repairsDisposeInfo.getImgPath0() + "");
        param.add("imgPath1", repairsDisposeInfo.getImgPath1() + "");
        param.add("imgPath2", repairsDisposeInfo.getImgPath2() + "");
        // The reply comes back under SEND_BOHUI_NOTIFICATION_SUCCESS, which handleMessage has no
        // case for, so it falls to default and changes nothing on screen.
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/applyreject.do", param, Config.ConfigAction.SEND_BOHUI_NOTIFICATION_SUCCESS, this);
    }

    @BindView(R.id.rl_finish_status)
    RelativeLayout rlFinishStatus;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;

    /**
     * Result "1" shows the reason row with the server's text and the rejected label, "0" shows the
     * passed label, and any other value leaves the label as it was. The remaining steps mirror
     * updateData.
     */
    private void upDateFinishReparisInfo(RepairsDisposeInfo repairsHeaderInfo) {


        if (repairsHeaderInfo.getRepairsResult().equals("1")) {
            llBohuiCause.setVisibility(View.VISIBLE);
            tvBohuiCause.setText(repairsHeaderInfo.getBohuiDesc());
            tvFinishStatus.setText("已驳回");
        } else if (repairsHeaderInfo.getRepairsResult().equals("0")) {
            tvFinishStatus.setText("已通过");
        }


        tvStoreName.setText(repairsHeaderInfo.getRepairsStoreName());
        tvApplyDesc.setText(repairsHeaderInfo.getRepairsCause());
        tvApplyAddress.setText(repairsHeaderInfo.getRepairsAddress());
        String repairsDate = repairsHeaderInfo.getRepairsDate();
        String dateType = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(dateType);
        // repairsDate must be epoch milliseconds written as a decimal string; empty or non-numeric
        // text makes parseLong throw NumberFormatException.
        Date dat = new Date(Long.parseLong(repairsDate));
        String applyTime = formatter.format(dat);
        tvApplyTime.setText(applyTime);
        // With an empty path the view keeps its layout image and currentImgPath0 stays empty, so
        // taps on it are ignored.
        if (!repairsHeaderInfo.getImgPath0().equals("")) {
            currentImgPath0 = repairsHeaderInfo.getImgPath0();
            System.out.println("-------------------->>>" + currentImgPath0 + Thread.currentThread().getName());
            Glide.with(getBaseContext()).load(repairsHeaderInfo.getImgPath0()).crossFade().into(ivErrorImg);

        }

        if (!repairsHeaderInfo.getImgPath1().equals("")) {
            currentImgPath1 = repairsHeaderInfo.getImgPath1();

            Glide.with(getBaseContext()).load(repairsHeaderInfo.getImgPath1()).crossFade().into(ivErrorImg1);
        }
        if (!repairsHeaderInfo.getImgPath2().equals("")) {
            currentImgPath2 = repairsHeaderInfo.getImgPath2();
            Glide.with(getBaseContext()).load(repairsHeaderInfo.getImgPath2()).crossFade().into(ivErrorImg2);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_apply_details);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.check));
        okHttpManager = OkHttpManager.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean is_finish = extras.getBoolean("is_finish", false);
            repairsDisposeInfo = (RepairsDisposeInfo) extras.getSerializable("repairs_details_info");


            // A missing is_finish flag counts as false, so the item is treated as open and drawn
            // from the intent record.
            if (!is_finish) {

                updateData(repairsDisposeInfo);

            } else {
                // For a finished item the action row is hidden and the status row shown at once;
                // the status text and details fill in later through the 10041 reply.
                rlStatus.setVisibility(View.GONE);
                rlFinishStatus.setVisibility(View.VISIBLE);
                getFinishDetails(repairsDisposeInfo.getId());
            }


        }

    }

    /**
     * Sends a fixed process key and activity id; used by both the pass and the reject paths, with
     * the reply handled under GET_NEXT_HANDLE_SUCCESS.
     */
    private void getNextHanlde() {
        FormBody.Builder param = new FormBody.Builder();
        param.add("processDefinitionkey", "baoxiupro");
        param.add("actvitiid", "baoxiu_gl_wy");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getNextHandle.do", param, Config.ConfigAction.GET_NEXT_HANDLE_SUCCESS, this);
    }

    /**
     * The local okHttpManager hides the field but comes from the same getInstance call.
     */
    private void getFinishDetails(String id) {

        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder param = new FormBody.Builder();
        param.add("proinid", id);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByProInId.do", param, 10041, this);
    }


    /**
     * The parameter hides the field of the same name; onCreate passes that field in, so both refer
     * to one object.
     */
    private void updateData(RepairsDisposeInfo repairsDisposeInfo) {
        tvStoreName.setText(repairsDisposeInfo.getRepairsStoreName());
        tvApplyDesc.setText(repairsDisposeInfo.getRepairsCause());
        tvApplyAddress.setText(repairsDisposeInfo.getRepairsAddress());
        String repairsDate = repairsDisposeInfo.getRepairsDate();
        String dateType = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(dateType);
        Date dat = new Date(Long.parseLong(repairsDate));
        String applyTime = formatter.format(dat);
        tvApplyTime.setText(applyTime);
        if (!repairsDisposeInfo.getImgPath0().equals("")) {
            currentImgPath0 = repairsDisposeInfo.getImgPath0();
            Glide.with(getBaseContext()).load(repairsDisposeInfo.getImgPath0()).crossFade().into(ivErrorImg);

        }

        if (!repairsDisposeInfo.getImgPath1().equals("")) {
            currentImgPath1 = repairsDisposeInfo.getImgPath1();

            Glide.with(getBaseContext()).load(repairsDisposeInfo.getImgPath1()).crossFade().into(ivErrorImg1);
        }
        if (!repairsDisposeInfo.getImgPath2().equals("")) {
            currentImgPath2 = repairsDisposeInfo.getImgPath2();
            Glide.with(getBaseContext()).load(repairsDisposeInfo.getImgPath2()).crossFade().into(ivErrorImg2);
        }
    }


    /**
     * Wraps the action code and body in one message so handleMessage can switch on the code.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("louwurepairs", result + action);
        Message msg = handler.obtainMessage(action, result);
        handler.sendMessage(msg);
    }

    /**
     * All failures share MSG_FAILED, so the handler cannot tell which request failed.
     */
    @Override
    public void onError(String error) {
        Log.e("error", error);
        Message msg = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, error);
        handler.sendMessage(msg);
    }


    /**
     * Reject opens the reason popup first, while pass goes straight to getNextHanlde; both set
     * isPass before any request so the later replies know which path they serve.
     */
    @OnClick({R.id.iv_back, R.id.iv_error_img, R.id.iv_error_img1, R.id.iv_error_img2, R.id.rl_bohui, R.id.rl_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_error_img:
                if (!currentImgPath0.equals("")) {
                    showBigImgWindow(this, currentImgPath0);

                }
                break;
            case R.id.iv_error_img1:
                if (!currentImgPath1.equals("")) {
                    showBigImgWindow(this, currentImgPath1);
                }
                break;
            case R.id.iv_error_img2:
                if (!currentImgPath2.equals("")) {
                    showBigImgWindow(this, currentImgPath2);

                }
                break;
            case R.id.rl_bohui:
                isPass = false;
                showPopupWindow();
                break;
            case R.id.rl_pass:
                isPass = true;
                getNextHanlde();
                break;
        }
    }

    /**
     * Sends result "1" with the reason from tvBohuiCause, which the popup's confirm button filled
     * in. userid is whatever getString returns for "account", with "" as the fallback argument.
     */
    private void bohuiApply(String user_exp, String id) {
        FormBody.Builder param = new FormBody.Builder();
        param.add("taskid", repairsDisposeInfo.getTaskid());
        param.add("userid", getString("account", ""));
        param.add("bx_lw_result", "1");
        // The key is not fixed: it is the user_exp name returned by the next-handle reply, paired
        // with that handler's id.
        param.add(user_exp, id);
        param.add("bx_lw_desc", tvBohuiCause.getText().toString().trim());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/completeTask.do", param, Config.ConfigAction.SUBMIT_FINISH_REPAIRS_RECORD_SUCCESS, this);
    }

    /**
     * Same form as bohuiApply with result "0" and no reason field.
     */
    private void passApply(String user_exp, String id) {
        FormBody.Builder param = new FormBody.Builder();
        param.add("taskid", repairsDisposeInfo.getTaskid());
        param.add("userid", getString("account", ""));
        param.add("bx_lw_result", "0");
        param.add(user_exp, id);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/completeTask.do", param, Config.ConfigAction.SUBMIT_FINISH_REPAIRS_RECORD_SUCCESS, this);
    }

    /**
     * Sized from screenWidth and screenHeight: for 1080 by 1920 that is 864 wide and 640 high.
     * Focusable is true so the EditText can take keyboard input. The activity window is dimmed to
     * alpha 0.5 before showing and set back to 1.0 in onDismiss.
     */
    private void showPopupWindow() {

        View conentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_bohui_cause, null);
        final PopupWindow popupWindow = new PopupWindow(conentView, screenWidth * 4 / 5, screenHeight / 3, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });

        final EditText etBohuiCauser = (EditText) conentView.findViewById(R.id.et_bohui_causer);


        conentView.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        conentView.findViewById(R.id.rl_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bohuiCause = etBohuiCauser.getText().toString().trim();
                // trim never returns null, so only the empty check matters; an empty reason shows
                // a toast and the popup stays open.
                if (bohuiCause != null && !bohuiCause.equals("")) {
                    // The next-handle reply is queued on the handler and runs only after this
                    // click returns, so tvBohuiCause already holds the reason when bohuiApply
                    // reads it.
                    getNextHanlde();
                    tvBohuiCause.setText(bohuiCause);
                    popupWindow.dismiss();

                } else {
                    ToastUtil.showToast(WorkCheckDetailsActivity.this, "请输入驳回原因!");
                }

            }
        });
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        popupWindow.showAtLocation(conentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Square popup, screenWidth on each side, using the same dim-and-restore steps as
     * showPopupWindow.
     */
    @Override
    public void showBigImgWindow(Activity context, String imgPath) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_big_img, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, screenWidth, screenWidth, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);// 动画效果
        popupWindow.setOutsideTouchable(true);// 点击空白处消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });

        PhotoView ivBigImg = (PhotoView) contentView.findViewById(R.id.iv_big_img);
        // PhotoView's gesture zoom stays off until enable is called.
        ivBigImg.enable();
        Glide.with(context).load(imgPath).crossFade().into(ivBigImg);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
