/*
 * Shows one repair request to an administrator and loads its fault photos from the server.
 * `onCreate` reads a serialized RepairsDisposeInfo from the `admin_repairs_info` extra, fills the
 * text views, formats the timestamp and, if the task id is non-empty, posts the instance id to
 * fetch details. OkHttpManager reports back through `onSucceed` and `onError`, which turn each
 * result into a Handler message. The Handler parses the JSON, shows any server error as a toast,
 * and loads up to three images with Glide while remembering their URLs. Tapping an image opens a
 * large view of the URL remembered for it.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Implementing HttpPostCallBack lets this activity be passed directly as the callback in
 * `getRepairsDetails`.
 */
public class AdminRepairsDetailsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_repairs_title)
    TextView tvRepairsTitle;
    @BindView(R.id.tv_repairs_address)
    TextView tvRepairsAddress;
    @BindView(R.id.tv_repairs_store)
    TextView tvRepairsStore;
    @BindView(R.id.tv_repairs_date)
    TextView tvRepairsDate;
    @BindView(R.id.tv_repairs_cause)
    TextView tvRepairsCause;
    @BindView(R.id.iv_error_img)
    ImageView ivErrorImg;
    @BindView(R.id.iv_error_img1)
    ImageView ivErrorImg1;
    @BindView(R.id.iv_error_img2)
    ImageView ivErrorImg2;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_repairs_status)
    TextView tvRepairsStatus;
    private RepairsDisposeInfo repairsDisposeInfo;
    /**
     * Set from the extra only when it is non-empty; otherwise it stays "".
     */
    private String taskId = "";
    /**
     * The Handler is created while the activity is constructed on the main thread, so the messages
     * posted from the HTTP callbacks are parsed and applied to views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String retCode;
            String retData;
            switch (msg.what) {
                // The error text carried in `msg.obj` is ignored; the user always sees the same
                // generic busy message.
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), "服务器繁忙,请稍后再试");
                    break;
                case Config.ConfigAction.GET_REPAIRS_DETAILS_SUCCESS:
                    Map<String, Object> repairsDetalisMap = JsonParser.getRepairsDetalisInfo((String) msg.obj);
                    retCode = (String) repairsDetalisMap.get("ret_code");
                    // The server marks success with ret_code "0"; any other code shows ret_info
                    // and returns before the images are touched.
                    if (!retCode.equals("0")) {
                        retData = (String) repairsDetalisMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), retData);
                        return;
                    }
                    RepairsDisposeInfo repairsInfo = (RepairsDisposeInfo) repairsDetalisMap.get("repairs_details");
                    if(repairsInfo != null) {
                        // The URLs are stored before loading so a tap can enlarge an image while
                        // Glide is still fetching it; an empty path skips the load but is still
                        // stored as "".
                        currentErrorImg = repairsInfo.getImgPath0();
                        currentErrorImg1 = repairsInfo.getImgPath1();
                        currentErrorImg2 = repairsInfo.getImgPath2();
                        if (!repairsInfo.getImgPath0().equals("")) {
                            Glide.with(getBaseContext())
                                    .load(repairsInfo.getImgPath0())
                                    .crossFade()
                                    .into(ivErrorImg);
                        }
                        if (!repairsInfo.getImgPath1().equals("")) {
                            Glide.with(getBaseContext())
                                    .load(repairsInfo.getImgPath1())
                                    .crossFade()
                                    .into(ivErrorImg1);
                        }
                        if (!repairsInfo.getImgPath2().equals("")) {
                            Glide.with(getBaseContext())
                                    .load(repairsInfo.getImgPath2())
                                    .crossFade()
                                    .into(ivErrorImg2);
                        }
                    }
                    break;
            }

        }
    };
    /**
     * These remember the last URL received for each of the three image slots; they start as "", so
     * a tap before the response arrives passes "" to `showBigImgWindow`.
     */
    private String currentErrorImg = "";
    private String currentErrorImg1 = "";
    private String currentErrorImg2 = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setContentView` must precede `ButterKnife.bind`, because binding looks up the annotated
        // ids in the inflated layout.
        setContentView(R.layout.activity_admin_repairs_details);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.repairs_accept_dispose));
        Bundle bundle = getIntent().getExtras();
        // Without extras, or with an empty task id, no request is sent and only the title text is
        // set.
        if (bundle != null) {
            RepairsDisposeInfo repairsDisposeInfo = (RepairsDisposeInfo) bundle.getSerializable("admin_repairs_info");
            if (!repairsDisposeInfo.getTaskid().equals("")) {
                taskId = repairsDisposeInfo.getTaskid();
                // The details request is keyed by the record's id, not by its task id.
                getRepairsDetails(repairsDisposeInfo.getId());
                tvRepairsStore.setText(repairsDisposeInfo.getRepairsStoreName());
                tvRepairsTitle.setText(repairsDisposeInfo.getRepairsTitle());
                tvRepairsAddress.setText(repairsDisposeInfo.getRepairsAddress());
                tvRepairsCause.setText(repairsDisposeInfo.getRepairsCause());
                String repairsDate = repairsDisposeInfo.getRepairsDate();
                tvOrderNumber.setText("单号: " + repairsDisposeInfo.getOrderNumber());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The date string is taken as epoch milliseconds: a non-numeric value makes
                // `Long.parseLong` throw, and the result is formatted in the device's default time
                // zone.
                Date date = new Date(Long.parseLong(repairsDate));
                String applyTime = simpleDateFormat.format(date);
                tvRepairsDate.setText(applyTime);
                // The status line picks one of two texts from `isPaidan`, the flag that sets
                // dispatched apart from awaiting dispatch.
                if (repairsDisposeInfo.isPaidan()){
                    tvRepairsStatus.setText("已派单");
                }else {
                    tvRepairsStatus.setText("待派单");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_error_img, R.id.iv_error_img1, R.id.iv_error_img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_error_img:
                showBigImgWindow(this, currentErrorImg);
                break;
            case R.id.iv_error_img1:
                showBigImgWindow(this, currentErrorImg1);
                break;
            case R.id.iv_error_img2:
                showBigImgWindow(this, currentErrorImg2);
                break;
        }
    }

    /**
     * Requests the task details of the given repair instance.
     */
    private void getRepairsDetails(String id) {
        // Sends the instance id as a form field and passes GET_REPAIRS_DETAILS_SUCCESS as the
        // action code; that code returns as `action` in `onSucceed` and becomes `msg.what`, which
        // selects the parsing case in the Handler.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder params = new FormBody.Builder();
        params.add("instanceId", id);
        okHttpManager.post(Config.GET_REPAIRS_DETAILS, params, Config.ConfigAction.GET_REPAIRS_DETAILS_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("onsuccess", result + action);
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
