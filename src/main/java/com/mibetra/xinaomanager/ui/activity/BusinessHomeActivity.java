/*
 * Drives a merchant home screen that loads its menu once and its summary data on every resume,
 * then reacts to taps, QR scans and logo photos. Every server call goes through the shared
 * OkHttpManager with this activity as callback, and onSucceed and onError only repost the raw
 * reply to the handler keyed by an action code, so JSON parsing and view updates happen in
 * handleMessage. The logo flow chains three steps: takeSuccess queues IMG_PATH, uploadImg posts
 * the file, UPLOAD_IMG_SUCCESS calls saveStoreLogo. The scan flow runs from onActivityResult to
 * submitScanParseResult to PUT_SCAN_RESULT_SUCCESS. A local broadcast receiver is registered in
 * onCreate and released in onDestroy.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.BusinessHomeInfo;
import com.mibetra.xinaomanager.model.bean.Constants;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.ui.adapter.HomeGridViewAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.zxing.activity.CaptureActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements HttpPostCallBack so it can pass itself as the reply target of every post; the action
 * code given with each post tells the replies apart.
 */
public class BusinessHomeActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack{

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.gv_item)
    MyGridView gvItem;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.rl_edit_info)
    RelativeLayout rlEditInfo;
    @BindView(R.id.tv_shanghu_name)
    TextView tvShanghuName;
    @BindView(R.id.tv_daiban_count)
    TextView tvDaibanCount;
    @BindView(R.id.rl_today_daiban)
    RelativeLayout rlTodayDaiban;
    @BindView(R.id.tv_louwu_name)
    TextView tvLouwuName;
    @BindView(R.id.tv_louwu_phone)
    TextView tvLouwuPhone;
    @BindView(R.id.tv_shangguang_name)
    TextView tvShangguangName;
    @BindView(R.id.tv_shangguang_phone)
    TextView tvShangguangPhone;
    @BindView(R.id.tv_deal_now_counts)
    TextView tvDealNowCounts;
    @BindView(R.id.tv_data_pecent)
    TextView tvDataPecent;
    @BindView(R.id.rl_apply_now)
    RelativeLayout rlApplyNow;
    @BindView(R.id.iv_shanghu_icon)
    CircleImageView ivShanghuIcon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    private List<HomeTitleInfo> titleInfos;
    private OkHttpManager okHttpManager;
    /**
     * The handler's what code for a picked photo path. It shares one switch with the
     * Config.ConfigAction codes, so its value must differ from all of them or the case labels
     * would clash.
     */
    private static final int IMG_PATH = 0x1111;
    private List<View> mTitleViewList;
    private int pageSize = 8;
    private String[] titles = new String[]{"考勤","销售数据填报", "费用缴纳","通知","办事申请" ,"进度追踪","人员管理","角色管理","记录上传","电子通行证"};
    private int[] titleIcons = new int[]{R.drawable.icon_kaoqin,R.drawable.icon_sales_data, R.drawable.icon_feiyong,R.drawable.icon_notice,R.drawable.icon_banshi_apply,R.drawable.icon_progress,R.drawable.icon_renyuan,R.drawable.icon_jiaose,R.drawable.icon_record_upload,R.drawable.icon_e_pass};

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the views up in the
     * inflated layout. okHttpManager must be set before getMenuData, which uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparencyBar(this);
        setContentView(R.layout.activity_business_home);
        int statusBarHeight = getStatusBarHeight(this);
        ButterKnife.bind(this);
        Log.e("statusHeight", "===" + statusBarHeight);
        okHttpManager = OkHttpManager.getInstance();
        registerJpushMessageReceiver();
        getMenuData();
    }



    /**
     * Refetches the summary each time the screen comes back to the front, for example after
     * BusinessDataEditActivity closes, so the shown fields reflect changes made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHomeInfo();
    }





    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends an empty form; the reply comes back through onSucceed tagged
     * GET_HOME_MENU_LIST_SUCCESS and is turned into the grid by initData.
     */
    private void getMenuData(){
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/menu.do", params, Config.ConfigAction.GET_HOME_MENU_LIST_SUCCESS, this);
    }

    /**
     * Empty form as well; the reply is tagged GET_HOME_INFO_SUCCESS and fills the header through
     * updateHomeInfo.
     */
    private void getHomeInfo() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/home.do", params, Config.ConfigAction.GET_HOME_INFO_SUCCESS, this);
    }

    /**
     * Kept as a field so onDestroy can unregister the same instance that was registered.
     */
    private MessageReceiver mMessageReceiver;



    /**
     * Action and extra keys that MessageReceiver matches on incoming intents.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through that same
     * in-process manager with MESSAGE_RECEIVED_ACTION reach the receiver.
     */
    private void registerJpushMessageReceiver(){
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Routes taps by view id. Only ids listed in the annotation get this listener attached.
     */
    @OnClick({R.id.iv_scan,  R.id.iv_logout, R.id.rl_edit_info,R.id.rl_today_daiban,R.id.rl_apply_now,R.id.iv_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 2000 must match the check in onActivityResult, or the scan result
                // is ignored.
                startActivityForResult(intent, 2000);
                break;
            case R.id.iv_logout:
                showLogoutDialog();
                break;
            case R.id.rl_edit_info:
                Intent editInfoIntent = new Intent(this, BusinessDataEditActivity.class);
                startActivity(editInfoIntent);
                break;
            case R.id.iv_shanghu_icon:
                showTakephotoPopupWindows(this);
                break;
            case R.id.rl_today_daiban:
                startActivity(new Intent(this, StoreTodayDealActivity.class));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a result that has both request code 2000 and the scanner's QR result code;
        // any other result goes no further than super.
        if(requestCode == 2000 && resultCode == CaptureActivity.RESULT_CODE_QR_SCAN){
            if(data != null){
                String scanResult = data.getExtras().getString("qr_scan_result");
                // The scanned text must be valid JSON and must parse to a non-empty map. For
                // example, a plain text code fails the JSON check, and an empty object fails the
                // size check; both show the same error dialog.
                if(JsonParser.isBadJson(scanResult)){
                    showErrorDialog(this, "解析失败!");
                }else {
                    Map<String, Object> scanMap = JsonParser.parseScanResult(scanResult);
                    if(scanMap != null && scanMap.size() > 0){
                        String scanType =  (String) scanMap.get("scan_type");
                        String scanInfo = (String) scanMap.get("scan_info");
                        // Both values are cast to String, so the parsed map is expected to hold
                        // scan_type and scan_info as strings.
                        submitScanParseResult(scanType, scanInfo);
                    }else {
                        showErrorDialog(this, "解析失败!");
                    }
                }

            }
        }
    }

    /**
     * Does not upload here. It queues the original image path to the handler as IMG_PATH, so
     * uploadImg runs later on the handler's thread.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        if(image != null){
            String originalPath = image.getOriginalPath();
            Message message = handler.obtainMessage(IMG_PATH, originalPath);
            handler.sendMessage(message);
        }
    }

    /**
     * Last step of the logo chain: it stores the server view path of the uploaded image as
     * headImg. The handler has no case for SAVE_STORE_LOGO_SUCCESS, so this reply is only logged
     * in onSucceed.
     */
    private void saveStoreLogo(String path){
        FormBody.Builder params = new FormBody.Builder();
        params.add("headImg", path);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/saveheadimg.do", params, Config.ConfigAction.SAVE_STORE_LOGO_SUCCESS, this);
    }

    /**
     * Posts the two scanned values as type and info; the reply is shown in a dialog through the
     * PUT_SCAN_RESULT_SUCCESS case.
     */
    private void submitScanParseResult(String scanType, String scanInfo) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("type", scanType);
        params.add("info", scanInfo);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/scanner.do", params, Config.ConfigAction.PUT_SCAN_RESULT_SUCCESS, this);
    }

    /**
     * Decodes the picked image and re-encodes it with getBitmapByte. It shows the picture in the
     * avatar at once, before any upload, then overwrites the same file with the re-encoded bytes
     * and sends that file.
     */
    private void uploadImg(String imgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        byte[] bitmapByte = getBitmapByte(bitmap);
        Log.e("imgpath", imgPath);
        Glide.with(getBaseContext()).load(imgPath).crossFade()
                .into(ivShanghuIcon);
        MultipartBody.Builder params = new MultipartBody.Builder();
        File file = new File(imgPath);
        // A missing file is created empty first, so the stream below writes into an existing path.
        // IO failures here and below are only printed, and the upload still goes ahead.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bitmapByte);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The part is named "file", and its filename is the full local path. The body is read from
        // the rewritten file when the request is sent.
        params.addFormDataPart("file", imgPath, RequestBody.create(Constants.MEDIA_TYPE_OCTET_STREAM, file));
        // The reply is tagged UPLOAD_IMG_SUCCESS, and that handler case passes the first returned
        // path on to saveStoreLogo.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, Config.ConfigAction.UPLOAD_IMG_SUCCESS, this);
    }

    /**
     * Confirmation dialog. Only the positive button logs out; the negative one just closes the
     * dialog.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.sure_logout)).setPositiveButton("登出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Clears the stored is_login flag before opening LoginActivity. finish removes this screen, so
     * Back from the login screen does not return here.
     */
    private void logout() {
        putBoolean("is_login", false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Forwards the raw reply with the action code as the message's what. Each request's own code
     * picks its case in handleMessage.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("homeinfo", result + "action" + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);

    }

    /**
     * Every failure becomes MSG_FAILED, so the user sees the same busy toast whichever request
     * failed. The error text is only logged.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("homeerror", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * Dispatch table for all replies and the photo path. Each success case parses the JSON, treats
     * ret_code "0" as success, and otherwise shows ret_info.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case Config.ConfigAction.GET_HOME_INFO_SUCCESS:
                    // Only ret_code "0" leads to updateHomeInfo. Any other code shows ret_info as
                    // a toast and leaves the header unchanged.
                    Map<String, Object> map = JsonParser.getHomeInfo((String) msg.obj);
                    String homeCode = (String) map.get("ret_code");
                    if(!homeCode.equals("0")){
                        ToastUtil.showToast(BusinessHomeActivity.this.getBaseContext(), (String) map.get("ret_info"));
                    }else{
                        updateHomeInfo((BusinessHomeInfo) map.get("business_user_info"));
                    }

                    break;

                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), "服务器繁忙 请重试");
                    break;

                // Photo path queued by takeSuccess; starting the upload from here keeps it on the
                // handler's thread.
                case IMG_PATH:
                    uploadImg((String) msg.obj);
                    break;
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS:
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    String retCode = (String) imgPathMap.get("ret_code");
                    if (!retCode.equals("0")) {
                        ToastUtil.showToast(BusinessHomeActivity.this.getBaseContext(), (String) imgPathMap.get("ret_info"));
                    } else {
                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        // Only the first returned path is used. An empty or missing list ends the
                        // chain without a message.
                        if(imgPathInfoList != null && imgPathInfoList.size() > 0){
                            saveStoreLogo(imgPathInfoList.get(0).getViewPath());
                        }


                    }
                    break;
                // Both outcomes use showErrorDialog: the server's ret_info on failure, or a fixed
                // success text when ret_code is "0".
                case Config.ConfigAction.PUT_SCAN_RESULT_SUCCESS:
                    Map<String, Object> scanResultMap = JsonParser.commonParse((String) msg.obj);
                    String scanCode = (String) scanResultMap.get("ret_code");
                    if(!scanCode.equals("0")){
                        showErrorDialog(BusinessHomeActivity.this, (String) scanResultMap.get("ret_info"));
                    }else {
                        showErrorDialog(BusinessHomeActivity.this, "签到成功!");
                    }

                    break;

                case Config.ConfigAction.GET_HOME_MENU_LIST_SUCCESS:
                    Map<String, Object> homeMenuMap = JsonParser.getHomeMenuList((String) msg.obj);
                    String menuCode = (String) homeMenuMap.get("ret_code");
                    if(!menuCode.equals("0")){
                        ToastUtil.showToast(BusinessHomeActivity.this.getBaseContext(), (String) homeMenuMap.get("ret_info"));
                    }else{
                       List<HomeTitleInfo> homeTitleList = (List<HomeTitleInfo>) homeMenuMap.get("home_menu_list");
                        // An empty or missing menu list leaves the grid as it was.
                        if(homeTitleList != null && homeTitleList.size() > 0){
                            initData(homeTitleList);
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Copies the summary fields into the header views. The logo string is parsed as a Uri; if
     * Glide fails to load it, img_profile_member is shown in the avatar instead.
     */
    private void updateHomeInfo(BusinessHomeInfo homeInfo) {

        tvShanghuName.setText(homeInfo.getBrandName());
        tvDaibanCount.setText(homeInfo.getBacklogCount());
        tvDealNowCounts.setText(homeInfo.getApplyCount());
        tvLouwuName.setText(homeInfo.getLouwuName());
        tvLouwuPhone.setText(homeInfo.getLouwuTel());
        tvShangguangName.setText(homeInfo.getContactsName());
        tvShangguangPhone.setText(homeInfo.getContactsTel());
        tvDataPecent.setText(homeInfo.getDataPecent());
        Uri uri = Uri.parse(homeInfo.getLogo());
        Glide.with(this).load(uri).crossFade().error(R.drawable.img_profile_member).into(ivShanghuIcon);
    }

    /**
     * Unregisters before super, matching the registration in onCreate, so the local broadcast
     * manager holds no receiver after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }

    /**
     * Only logs pushed messages and changes no UI. Any exception inside onReceive is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // The extras line is added only when extras is non-null and non-empty. For
                    // example, message "hi" with no extras logs "message : hi" plus a newline.
                    if (null != extras && !extras.equals("")) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    Log.e("jpushReceiver", showMsg.toString() + "------- >>>");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Click mapping by fixed item id from 0 to 9, with the intended item named in each case
     * comment.
     */
    private void addTitlesData() {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch ((int) id) {
                    case 0://考勤
                        startActivity(new Intent(getBaseContext(), KaoQinActivity.class));
                        break;
                    case 1://销售数据填报
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                        startActivity(new Intent(getBaseContext(), FeePaymentActivity.class));
                        break;
                    case 2://费用缴纳
                        startActivity(new Intent(getBaseContext(), SellDataListActivity.class));
                        break;
                    case 3://通知
                        startActivity(new Intent(getBaseContext(), NotificationActivity.class));
                        break;
                    case 4://办事申请
                        startActivity(new Intent(getBaseContext(), WorkApplyActivity.class));
                        break;
                    case 5://进度追踪
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                        break;
                    case 6://人员管理
                        startActivity(new Intent(getBaseContext(), StorePersonnelActivity.class));
                        break;
                    case 7://角色管理
                        // Role management opens only when the stored isManager flag is true;
                        // otherwise a not-manager toast is shown.
                        boolean isManager = getBoolean("isManager", false);
                        Log.e("isManager", isManager + "???");
                        if (isManager) {
                            startActivity(new Intent(getBaseContext(), RoleManageActivity.class));
                        } else {
                            ToastUtil.showToast(BusinessHomeActivity.this, getResources().getString(R.string.not_manager));
                        }
                        break;
                    case 8://记录上传
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                        break;
                    case 9://电子通行证
                        startActivity(new Intent(getBaseContext(), MyPassportActivity.class));
                        break;

                }
            }
        });
    }


    /**
     * Gives each server menu entry a local icon chosen by its title key. Titles not listed keep
     * whatever icon they already had. Then it attaches the adapter and a click listener over the
     * same list.
     */
    private void initData(final List<HomeTitleInfo> homeTitleList) {

            for (int i = 0; i < homeTitleList.size(); i++) {
                HomeTitleInfo homeTitleInfo = homeTitleList.get(i);
                switch (homeTitleInfo.getTitle()){
                    case "Menu_KaoQin":
                        homeTitleInfo.setIcon(R.drawable.icon_kaoqin);
                        break;
                    case "Menu_XiaoShouShuJuTi":
                        homeTitleInfo.setIcon(R.drawable.icon_sales_data);
                        break;
                    case "Menu_FeiYongJiaoNa":
                        homeTitleInfo.setIcon(R.drawable.icon_feiyong);
                        break;
                    case "Menu_TongZhi":
                        homeTitleInfo.setIcon(R.drawable.icon_notice);
                        break;
                    case "Menu_BanShiShenQing":
                        homeTitleInfo.setIcon(R.drawable.icon_banshi_apply);
                        break;
                    case "Menu_JinDuZhuiZong":
                        homeTitleInfo.setIcon(R.drawable.icon_progress);
                        break;
                    case "Menu_RenYuanGuanli":
                        homeTitleInfo.setIcon(R.drawable.icon_renyuan);
                        break;
                    case "Menu_JueSeGuanLi":
                        homeTitleInfo.setIcon(R.drawable.icon_jiaose);
                        break;
                    case "Menu_JiLuShangChuan":
                        homeTitleInfo.setIcon(R.drawable.icon_record_upload);
                        break;
                    case "Menu_DianZiTongXingZheng":
                        homeTitleInfo.setIcon(R.drawable.icon_e_pass);
                        break;
                }
                // The adapter gets the same list object whose icons were just set, so it draws
                // those icons.
                gvItem.setAdapter(new HomeGridViewAdapter(this, homeTitleList));
                gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Chooses the target screen by the title of the tapped entry, not by its
                        // position, so the order the server sends does not matter. Titles not
                        // listed do nothing.
                        switch (homeTitleList.get(position).getTitle()){
                            case "Menu_BanShiShenQing":
                                startActivity(new Intent(getBaseContext(), WorkApplyActivity.class));
                                break;
                            case "Menu_DianZiTongXingZheng":
                                startActivity(new Intent(getBaseContext(), MyPassportActivity.class));
                                break;
                            case "Menu_FeiYongJiaoNa":
                                ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                                break;
                            case "Menu_JiLuShangChuan":
                                ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                                break;
                            case "Menu_JinDuZhuiZong":
                                ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.no_update));
                                break;
                            case "Menu_JueSeGuanLi":
                                // The flag is only read and logged here; RoleManageActivity is
                                // started either way.
                                boolean isManager = getBoolean("isManager", false);
                                Log.e("isManager", isManager + "???");
                                startActivity(new Intent(getBaseContext(), RoleManageActivity.class));
                                break;
                            case "Menu_KaoQin":
                                startActivity(new Intent(getBaseContext(), KaoQinActivity.class));
                                break;
                            case "Menu_RenYuanGuanli":
                                startActivity(new Intent(getBaseContext(), StorePersonnelActivity.class));
                                break;
                            case "Menu_TongZhi":
                                startActivity(new Intent(getBaseContext(), NotificationActivity.class));
                                break;
                            case "Menu_XiaoShouShuJuTi":
                                startActivity(new Intent(getBaseContext(), SellDataListActivity.class));
                                break;

                        }

                    }
                });
            }




    }

}
