/*
 * Shows the signed-in staff member's passport as a two-page swiper and lets them scan a QR code to
 * check in. onCreate inflates both pages, keeps references to their views, hands the pages to the
 * inner pager adapter and then asks the server for the passport data. Every OkHttpManager reply,
 * success or failure, arrives at onSucceed or onError, which post it to the shared handler. The
 * handler switches on the action code to fill the pages or to show a toast or dialog. A scan
 * result returns through onActivityResult and is parsed and submitted, so its reply also lands in
 * the handler.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StorePersonnelInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.zxing.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 店管护照页面
 */

public class MyPassportActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_passport)
    ViewPager vpPassport;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    /**
     * Taken once in onCreate; it must be set before getMyPassportInfo or submitScanParseResult
     * runs.
     */
    private OkHttpManager okHttpManager;
    /**
     * These views live on the two pager pages, not in the activity layout, so onCreate looks them
     * up by hand and ButterKnife does not bind them.
     */
    private CircleImageView civUserIcon;
    private TextView tvUserName;
    private TextView tvStoreName;
    private TextView tvUserPhone;
    private TextView tvRoleName;
    private TextView tvSex;
    private TextView tvTime;
    private ImageView ivIdcardZheng;
    private ImageView ivIdcardFan;
    private TextView tvUserBirthday;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparencyBar(MyPassportActivity.this);
        setContentView(R.layout.activity_my_passport);
        // Binding must follow setContentView, because it looks up the four annotated views in the
        // layout just set.
        ButterKnife.bind(this);
        okHttpManager = OkHttpManager.getInstance();
        LayoutInflater inflater = getLayoutInflater();
        // The pages are inflated with no parent, so the pager adapter can attach and detach them
        // itself.
        View firstView = inflater.inflate(R.layout.viewpager_first_item, null);
        View sceondView = inflater.inflate(R.layout.viewpager_second_item, null);
        civUserIcon = (CircleImageView) firstView.findViewById(R.id.civ_user_icon);
        tvUserName = (TextView) firstView.findViewById(R.id.tv_user_name);
        tvStoreName = (TextView) firstView.findViewById(R.id.tv_store_name);
        tvUserPhone = (TextView) firstView.findViewById(R.id.tv_user_phone);
        tvUserBirthday = (TextView) firstView.findViewById(R.id.tv_birthday);
        tvRoleName = (TextView) firstView.findViewById(R.id.tv_role_name);
        tvSex = (TextView) firstView.findViewById(R.id.tv_sex);
        tvTime = (TextView) firstView.findViewById(R.id.tv_passport_time);
        ivIdcardZheng = (ImageView) sceondView.findViewById(R.id.iv_idcard_zhengmian);
        ivIdcardFan = (ImageView) sceondView.findViewById(R.id.iv_idcard_fanmian);
        // The order of this list sets the page order: index 0 is the personal details page and
        // index 1 the ID card images.
        List<View> vpList = new ArrayList<>();
        vpList.add(firstView);
        vpList.add(sceondView);
        vpPassport.setAdapter(new PassPortViewPagerAdapter(vpList, MyPassportActivity.this));
        // The request goes out last, so the page views it fills already exist when the reply
        // arrives.
        getMyPassportInfo();
    }

    /**
     * Copies the text fields of the parsed record into the first page and loads the portrait and
     * both ID card images with Glide. When a load fails, Glide shows the named placeholder
     * drawable instead.
     */
    private void updatePassportInfo(StorePersonnelInfo personnelInfo) {
        tvUserName.setText(personnelInfo.getName());
        tvStoreName.setText(personnelInfo.getBrandName());
        tvRoleName.setText(personnelInfo.getRole());
        tvSex.setText(personnelInfo.getSex());
        tvUserPhone.setText(personnelInfo.getWorkPhone());
        tvUserBirthday.setText(personnelInfo.getBirthday());
        Glide.with(getBaseContext()).load(personnelInfo.getPortraitPath()).error(R.drawable.profile_member).crossFade().into(civUserIcon);
        Glide.with(getBaseContext()).load(personnelInfo.getId_cardZheng()).error(R.drawable.img_zhengmian).crossFade().into(ivIdcardZheng);
        Glide.with(getBaseContext()).load(personnelInfo.getId_cardFan()).error(R.drawable.img_fanmian).crossFade().into(ivIdcardFan);

    }

    /**
     * 获取个人店管护照信息
     */
    private void getMyPassportInfo() {
        // The form is empty, so the request carries no parameters. The action code
        // GET_PASSPORT_INFO_SUCCESS is what routes the reply to the handler's passport branch.
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post(Config.GET_PASSPORT_INFO, params, Config.ConfigAction.GET_PASSPORT_INFO_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("mypassport", result + action);
        // Tags the raw body with the action code the request was sent with, so the handler can
        // tell the passport reply from the scan reply. Posting moves the work onto the handler's
        // thread, which is the one that created the activity.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        // The error text travels with the message, but the handler shows only a fixed server error
        // string.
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
                // 护照信息
                case Config.ConfigAction.GET_PASSPORT_INFO_SUCCESS:
                    Map<String, Object> passportMap = JsonParser.getPassportInfo((String) msg.obj);
                    // A non-zero ret_code shows ret_info and returns here, so the pages keep their
                    // current contents.
                    if (!passportMap.get("ret_code").equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) passportMap.get("ret_info"));
                        return;
                    }
                    StorePersonnelInfo personnelInfo = (StorePersonnelInfo) passportMap.get("passport_info");
                    // A success reply that has no passport record leaves the views unchanged.
                    if (personnelInfo != null) {
                        updatePassportInfo(personnelInfo);
                    }
                    break;
                // 请求失败
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                // 扫描结果提交
                case Config.ConfigAction.PUT_SCAN_RESULT_SUCCESS:
                    Map<String, Object> scanResultMap = JsonParser.commonParse((String) msg.obj);
                    if (!scanResultMap.get("ret_code").equals("0")) {
                        showErrorDialog(MyPassportActivity.this, (String) scanResultMap.get("ret_info"));
                        return;
                    }
                    showErrorDialog(MyPassportActivity.this, "签到成功!");
                    break;
            }

        }
    };


    /**
     * 护照数据Adapter
     */
    private class PassPortViewPagerAdapter extends PagerAdapter {
        private List<View> vpList;
        private Activity activity;

        public PassPortViewPagerAdapter(List<View> vpList, Activity activity) {
            this.vpList = vpList;
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(vpList.get(position));
            return vpList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list and its size otherwise; onCreate passes two
            // pages.
            return vpList != null && vpList.size() > 0 ? vpList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Both icons share this one method, and the view id picks the action.
     */
    @OnClick({R.id.iv_scan, R.id.iv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                //扫一扫
                Intent intent = new Intent(MyPassportActivity.this, CaptureActivity.class);
                // onActivityResult checks request code 2000 to tell this scan apart from other
                // results.
                startActivityForResult(intent, 2000);
                break;
            case R.id.iv_logout:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from this request that carries the scanner's QR result code is handled;
        // cancelled scans and other codes are ignored.
        if (requestCode == 2000 && resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
            if (data != null) {
                String scanResult = data.getExtras().getString("qr_scan_result");
                //解析扫描结果
                if (JsonParser.isBadJson(scanResult)) {
                    showErrorDialog(MyPassportActivity.this, "解析失败!");
                    return;
                }
                Map<String, Object> scanMap = JsonParser.parseScanResult(scanResult);
                // A null or empty map shows the parse failure dialog. Otherwise scan_type and
                // scan_info are sent exactly as parsed.
                if (scanMap != null && scanMap.size() > 0) {
                    String scanType = (String) scanMap.get("scan_type");
                    String scanInfo = (String) scanMap.get("scan_info");
                    //提交解析结果
                    submitScanParseResult(scanType, scanInfo);
                } else {
                    showErrorDialog(MyPassportActivity.this, "解析失败!");
                }
            }
        }
    }

    /**
     * 上传扫描结果到后台
     */
    private void submitScanParseResult(String scanType, String scanInfo) {
        // Sends the values as the form fields type and info. The reply comes back through
        // onSucceed with PUT_SCAN_RESULT_SUCCESS.
        FormBody.Builder params = new FormBody.Builder();
        params.add("type", scanType);
        params.add("info", scanInfo);
        okHttpManager.post(Config.PUT_SCAN_RESULT, params, Config.ConfigAction.PUT_SCAN_RESULT_SUCCESS, this);
    }
}
