/*
 * Shows the manager home screen. On creation it shows today's date and posts two empty form
 * requests, one for the profile summary and one for the menu list, each tagged with its own action
 * code. Replies come back through onSucceed or onError, which pass them as messages to the
 * handler, and the handler updates the views on the thread that created the activity. The menu
 * reply goes to one of two grid builders, chosen by the stored is_wuye flag; each builder gives
 * items their icons and click targets by menu key. A local broadcast receiver is registered in
 * onCreate and removed in onDestroy. Logout clears the stored login flag before opening the login
 * screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.ui.adapter.ManagerHomeGridViewAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class ManagerHomeActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack{

    @BindView(R.id.tv_time_now)
    TextView tvTimeNow;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_bumen)
    TextView tvManagerBumen;
    @BindView(R.id.gv_manager_home)
    GridView gvManagerHome;
    @BindView(R.id.rl_manager_title)
    RelativeLayout rlManagerTitle;
    @BindView(R.id.tv_last_login)
    TextView tvLastLogin;
    @BindView(R.id.tv_today_baobiao)
    TextView tvTodayBaobiao;
    @BindView(R.id.tv_xiaoshou_shencha)
    TextView tvXiaoshouShencha;
    @BindView(R.id.rl_xiaoshou_shencha)
    RelativeLayout rlXiaoshouShencha;
    @BindView(R.id.tv_daishenpi)
    TextView tvDaishenpi;
    @BindView(R.id.tv_is_shenpi)
    TextView tvIsShenpi;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    @BindView(R.id.civ_user_icon)
    CircleImageView civUserIcon;

    private boolean isLouwu = false;
    /**
     * Kept in a field so onDestroy can unregister the same instance that
     * registerJpushMessageReceiver added.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * The action the receiver listens for; the KEY_ constants below name the intent extras it
     * reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private OkHttpManager okHttpManager;
    /**
     * Built in a field initializer, so the no-argument Handler constructor binds it to the looper
     * of the thread that constructs the activity. msg.what carries the action code given to post,
     * or MSG_FAILED, and msg.obj carries the raw response body or the error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.GET_ADMIN_HOME_INFO_SUCCESS:
                    // A ret_code of "0" means success; any other code shows a generic server error
                    // toast and leaves every view unchanged.
                    Map<String, Object> homeMap = JsonParser.loginAdmin((String)msg.obj);
                    String result=(String)homeMap.get("ret_code");
                    if(!result.equals("0")){
                        ToastUtil.showToast(getBaseContext(),getResources().getString(R.string.server_error));
                    }else {
                        String name = (String) homeMap.get("name");
                        String headImg = (String) homeMap.get("headImg");
                        String lastLoginTime = (String) homeMap.get("lastLoginTime");
                        String todayTourCount = (String) homeMap.get("todayTourCount");
                        String applyCount = (String) homeMap.get("applyCount");
                        String dayReportCount = (String) homeMap.get("dayReportCount");
                        tvManagerName.setText(name);
                        // The name is also saved under manager_wuye_name through the base class's
                        // putString, so it outlives this screen.
                        putString("manager_wuye_name",name);
                        tvLastLogin.setText("上次登录: " + lastLoginTime);
                        tvTodayBaobiao.setText(todayTourCount);
                        tvDaishenpi.setText(applyCount);
                        // Appending an empty string turns a null count into the text "null"
                        // instead of passing null to setText.
                        tvXiaoshouShencha.setText(dayReportCount + "");
                        // Glide loads the avatar URL off the UI thread, shows the profile_member
                        // drawable if loading fails, and cross-fades the result into the circular
                        // image view.
                        Glide.with(getBaseContext()).load(headImg)
                                .error(R.drawable.profile_member)
                                .crossFade().into(civUserIcon);
                    }
                    break;
                // Raised by onError; the error text in msg.obj is logged there but only a fixed
                // busy message is shown here.
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(),"服务器繁忙，请稍后重试");
                    break;
                case Config.ConfigAction.GET_HOME_MENU_LIST_SUCCESS:
                    Map<String,Object> homeMenuMap = JsonParser.getHomeMenuList((String)msg.obj);
                    String menuResult = (String) homeMenuMap.get("ret_code");
                    // On a non-zero code the server's own ret_info text becomes the toast.
                    if(!menuResult.equals("0")){
                        ToastUtil.showToast(getBaseContext(),(String) homeMenuMap.get("ret_info"));
                    }else {
                        // The parser returns the value untyped; this cast assumes home_menu_list
                        // holds HomeTitleInfo items.
                        final List<HomeTitleInfo> homeTitleList = (List<HomeTitleInfo>) homeMenuMap.get("home_menu_list");
                        // A null or empty list leaves the grid as it was. Otherwise the is_wuye
                        // flag, false when never stored, picks the property layout or the default
                        // one.
                        if(homeTitleList!=null && homeTitleList.size()>0) {
                            boolean isWuye = getBoolean("is_wuye", false);
                            if(isWuye){
                                initWuyeItemData(homeTitleList);
                            }else {
                                initItemData(homeTitleList);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private boolean isClick = false;

    /**
     * Order matters: the content view must be set before ButterKnife.bind so the views exist,
     * tvTimeNow must be bound before getCurrentDate, and okHttpManager must be assigned before the
     * two request methods use it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparencyBar(this);
        setContentView(R.layout.activity_manager_home);
        getStatusBarHeight(this);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        registerJpushMessageReceiver();
        okHttpManager = OkHttpManager.getInstance();
        getCurrentDate();
        getManagerHomeInfo();
        getMenuData();
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver.
     */
    private void registerJpushMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 获取首页信息时数据
     */
    private void getManagerHomeInfo() {
        // No parameters are added to the form; the reply reaches onSucceed tagged with
        // GET_ADMIN_HOME_INFO_SUCCESS, which the handler matches.
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/home.do",params,Config.ConfigAction.GET_ADMIN_HOME_INFO_SUCCESS,this);
    }

    /**
     * Changes the server-supplied items in place, giving each known key its icon. Items with any
     * other key keep their existing icon, and clicks on them do nothing. Also hides the sales
     * review row and relabels the pending count as items to handle.
     */
    private void initWuyeItemData(final List<HomeTitleInfo> titleInfoList) {
        rlXiaoshouShencha.setVisibility(View.GONE);
        tvIsShenpi.setText("待处理事项");
        for (int i = 0;i<titleInfoList.size();i++){
            HomeTitleInfo homeTitleInfo = titleInfoList.get(i);
            switch (homeTitleInfo.getTitle()){
                case "Menu_XunJianKaoCha":
                    homeTitleInfo.setIcon(R.drawable.icon_shop_wuye);
                    break;
                case "Menu_BaoXiuChuLi":
                    homeTitleInfo.setIcon(R.drawable.icon_baoxiuchuli);
                    break;
                case "Menu_ChaoBiao":
                    homeTitleInfo.setIcon(R.drawable.icon_chaobiao);
                    break;
            }
        }
        // The adapter and the listener share titleInfoList, so a click position indexes the item
        // the grid shows. For example, a list holding only Menu_ChaoBiao gives one cell, and
        // clicking it shows the no_update toast.
        ManagerHomeGridViewAdapter managerHomeGridViewAdapter = new ManagerHomeGridViewAdapter(this,titleInfoList);
        gvManagerHome.setAdapter(managerHomeGridViewAdapter);
        gvManagerHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeTitleInfo homeTitleInfo = titleInfoList.get(position);
                switch (homeTitleInfo.getTitle()){
                    case "Menu_XunJianKaoCha":
                        startActivity(new Intent(ManagerHomeActivity.this, WuyeXunjianActivity.class));
                        break;
                    case "Menu_BaoXiuChuLi":
                        startActivity(new Intent(ManagerHomeActivity.this, RepairsDisposeActivity.class));
                        break;
                    case "Menu_ChaoBiao":
                        ToastUtil.showToast(getBaseContext(),getResources().getString(R.string.no_update));
                        break;
                }
            }
        });
    }

    /**
     * Follows the same scheme as initWuyeItemData with five keys, and makes visible again the
     * sales review row that initWuyeItemData hides.
     */
    private void initItemData(final List<HomeTitleInfo> titleInfoList) {
        rlXiaoshouShencha.setVisibility(View.VISIBLE);
        tvIsShenpi.setText("待审批事项");
        int[] iconsLouwu = {R.drawable.icon_shop, R.drawable.icon_manager_sales_data,R.drawable.icon_manager_baoxiu
                ,R.drawable.icon_shixiangshenpi,R.drawable.icon_chufa};
        String[] titlesLouwu = {"巡检考察","日报审核", "物业报修", "事项审批", "违规处罚"};
        List<HomeTitleInfo> dataList = new ArrayList<>();
        for (int i = 0; i < iconsLouwu.length; i++) {
            HomeTitleInfo homeTitleInfo = new HomeTitleInfo(titlesLouwu[i], iconsLouwu[i]);
            dataList.add(homeTitleInfo);
        }
        for (int i = 0;i<titleInfoList.size();i++){
            HomeTitleInfo homeTitleInfo = titleInfoList.get(i);
            switch (homeTitleInfo.getTitle()){
                case "Menu_XunJianKaoCha":
                    homeTitleInfo.setIcon(R.drawable.icon_shop);
                    break;
                case "Menu_RiBaoShenHe":
                    homeTitleInfo.setIcon(R.drawable.icon_manager_sales_data);
                    break;
                case "Menu_WuYeBaoXiu":
                    homeTitleInfo.setIcon(R.drawable.icon_manager_baoxiu);
                    break;
                case "Menu_ShiXiangShenPi":
                    homeTitleInfo.setIcon(R.drawable.icon_shixiangshenpi);
                    break;
                case "Menu_WeiGuiChuFa":
                    homeTitleInfo.setIcon(R.drawable.icon_chufa);
                    break;
            }
        }
        // Only titleInfoList reaches the adapter, so the grid shows the server's items in the
        // server's order.
        ManagerHomeGridViewAdapter managerHomeGridViewAdapter = new ManagerHomeGridViewAdapter(this,titleInfoList);
        gvManagerHome.setAdapter(managerHomeGridViewAdapter);
        gvManagerHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeTitleInfo homeTitleInfo = titleInfoList.get(position);
                switch (homeTitleInfo.getTitle()){
                    case "Menu_XunJianKaoCha":
                        startActivity(new Intent(ManagerHomeActivity.this, WuyeXunjianActivity.class));
                        break;
                    case "Menu_RiBaoShenHe":
                        startActivity(new Intent(ManagerHomeActivity.this, CheckDayReportActivity.class));
                        break;
                    case "Menu_WuYeBaoXiu":
                        // Two keys, Menu_WuYeBaoXiu and Menu_WeiGuiChuFa, show the no_update toast
                        // instead of opening a screen.
                        ToastUtil.showToast(getBaseContext(),getResources().getString(R.string.no_update));
                        break;
                    case "Menu_ShiXiangShenPi":
                        startActivity(new Intent(ManagerHomeActivity.this, WorkCheckActivity.class));
                        break;
                    case "Menu_WeiGuiChuFa":
                        ToastUtil.showToast(getBaseContext(),getResources().getString(R.string.no_update));
                        break;
                }
            }
        });
    }

    /**
     * Formats the current time with the default locale and time zone as a four-digit year, then a
     * two-digit month and a two-digit day, each followed by its Chinese unit character.
     */
    private void getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        tvTimeNow.setText(formatter.format(curDate));
    }

    /**
     * 获取首页菜单
     */
    private void getMenuData(){
        FormBody.Builder body = new FormBody.Builder();
        // Sends an empty form as well; the reply comes back tagged with
        // GET_HOME_MENU_LIST_SUCCESS, which routes it to the menu branch of the handler.
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/menu.do", body, Config.ConfigAction.GET_HOME_MENU_LIST_SUCCESS, this);
    }

    /**
     * Logs the body with the action code appended, then hands both to the handler; obtainMessage
     * fills in what with the action and obj with the result.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("homeinfo",result + action);
        Message msg = handler.obtainMessage(action, result);
        handler.sendMessage(msg);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error",errorStr);
        Message msg = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(msg);
    }

    /**
     * Only logs matching broadcasts. The message line is always added, and the extras line only
     * when extras is neither null nor empty; any exception thrown while reading the intent is
     * swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (extras != null && !extras.equals("")) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    Log.e("jpushReceiver",showMsg.toString() + "------- >>>");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before calling super, so the broadcast manager stops holding the receiver,
        // which as an inner class references this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Bound to the logout icon through the binding class; it only opens the confirmation dialog.
     */
    @OnClick(R.id.iv_logout)
    public void onViewClicked() {
        showLogoutDialog();
    }

    /**
     * 登出用户
     */
    private void showLogoutDialog() {
        // Confirming runs logout and then dismisses the dialog; cancelling only dismisses it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.sure_logout))
                .setPositiveButton("登出", new DialogInterface.OnClickListener() {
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
     * 退出登录
     */
    private void logout() {
        // Clears the stored is_login flag, opens the login screen, then calls finish so Back does
        // not return here.
        putBoolean("is_login", false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
