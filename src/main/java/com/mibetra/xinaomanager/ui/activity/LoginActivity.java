/*
 * Runs the phone-and-code sign-in screen. It either skips straight to a home screen for a user who
 * is already signed in, or collects a phone number, requests a verification code and posts a
 * login. The app type, held in currenttype and in the "app_type" preference, decides which login
 * endpoint and which home screen are used. Network replies arrive through onSucceed and onError,
 * which forward them to the handler. The handler parses each response, saves session values and
 * opens the next screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.MyApplication;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.mibetra.xinaomanager.utils.Utils;

import java.util.Map;

import okhttp3.FormBody;

/**
 * The activity is the callback for every request it posts, so all replies share one
 * onSucceed/onError pair and are told apart by the action code passed with each post.
 */
public class LoginActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack{

    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_psd)
    EditText etUserPsd;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.rl_getcode)
    RelativeLayout rlGetcode;
    /**
     * Kept so onDestroy can cancel the countdown that locks the get-code button.
     */
    private MyCount myCount;
    private String userName;
    /**
     * Shown only while a code request runs, and dismissed by either callback.
     */
    private ProgressDialog loadingDialog;
    private OkHttpManager okHttpManager;
    /**
     * App types as stored, in text form, under the "app_type" preference.
     */
    private static final int SHANGHU_APP = 1;
    private static final int LOUWU_APP = 2;
    private static final int WUYE_APP = 3;
    /**
     * 0 means no type is known yet; it is replaced from preferences in onCreate, from the code
     * reply, or by the phone checks in onViewClicked.
     */
    private int currenttype = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现状态栏图标和文字颜色为暗色
        Window window = getWindow();
        // Clearing translucency and asking the window to draw the bar background are needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_login);
        // A saved session skips the form. Type 1 opens the business home, and any other non-empty
        // type opens the manager home. If "app_type" is empty, the form is shown even when
        // is_login is true. The stored value must be numeric text, since parseInt throws
        // otherwise.
        boolean isLogin = getBoolean("is_login",false);
        if (isLogin){
            String appTypeStr = getString("app_type","");
            if (!appTypeStr.equals("")){
                if (Integer.parseInt(appTypeStr) == SHANGHU_APP){
                    Intent intent = new Intent(LoginActivity.this, BusinessHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, ManagerHomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
        // Binding runs even after finish() above, because finish() does not end onCreate. It must
        // come after setContentView so the views exist.
        ButterKnife.bind(this);
        okHttpManager = OkHttpManager.getInstance();

        // Restoring the last known type lets a returning user log in through the matching endpoint
        // without requesting a new code first.
        String appTypeStr = getString("app_type","");
        if (!appTypeStr.equals("")){
            currenttype = Integer.parseInt(appTypeStr);
        }
    }

    @OnClick({R.id.rl_getcode, R.id.rl_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_getcode:
                getCode();
                break;
            case R.id.rl_login:
                // Each listed phone number forces a type and saves it before login, overriding any
                // type set earlier. Any other number leaves currenttype unchanged.
                String userName = etUserPhone.getText().toString().trim();
                if (userName.equals("13000000003")){
                    currenttype = WUYE_APP;
                    putString("app_type",currenttype+"");
                }else if (userName.equals("13000000004")){
                    currenttype = WUYE_APP;
                    putString("app_type",currenttype+"");
                }else if (userName.equals("13000000002")){
                    currenttype = LOUWU_APP;
                    putString("app_type",currenttype+"");
                }else if (userName.equals("13900000001")){
                    currenttype = SHANGHU_APP;
                    putString("app_type",currenttype+"");
                }else if (userName.equals("13900000002")){
                    currenttype = LOUWU_APP;
                    putString("app_type",currenttype+"");
                }
                // Only type 1 uses the user login, while types 2 and 3 and an unset 0 all take the
                // admin path. For example, "13000000002" sets 2, so loginAdmin runs.
                if (currenttype == SHANGHU_APP){
                    login();
                } else {
                    loginAdmin();
                }

                break;
        }
    }

    /**
     * The checks run in a fixed order (empty phone, empty code, phone format) and stop at the
     * first failure, marking that field and focusing it. Only input that passes all three is
     * posted.
     */
    private void loginAdmin() {
        String userName = etUserPhone.getText().toString().trim();
        String passCode = etUserPsd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            etUserPhone.setError(getResources().getString(R.string.tel_not_null));
            etUserPhone.requestFocus();
        } else if (TextUtils.isEmpty(passCode)) {
            etUserPsd.setError(getResources().getString(R.string.passcode_not_null));
            etUserPsd.requestFocus();
        } else if (!Utils.istel(userName)) {
            etUserPhone.setError(getResources().getString(R.string.tel_illegimate));
            etUserPhone.requestFocus();
        } else {
            loginAdminForHttp(userName,passCode);
        }
    }

    /**
     * The type is sent with the form. The reply returns tagged LOGIN_ADMIN_SUCCESS, which makes
     * the handler use the admin parser.
     */
    private void loginAdminForHttp(String userName, String passCode) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("userTel",userName);
        params.add("code",passCode);
        params.add("type",""+currenttype);
        okHttpManager.post(Config.LOG_IN_ADMIN, params, Config.ConfigAction.LOGIN_ADMIN_SUCCESS, LoginActivity.this);
    }

    /**
     * Uses the same checks as loginAdmin, but valid input goes to the user login endpoint.
     */
    private void login() {
        String userName = etUserPhone.getText().toString().trim();
        String passCode = etUserPsd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            etUserPhone.setError(getResources().getString(R.string.tel_not_null));
            etUserPhone.requestFocus();
        } else if (TextUtils.isEmpty(passCode)) {
            etUserPsd.setError(getResources().getString(R.string.passcode_not_null));
            etUserPsd.requestFocus();
        } else if (!Utils.istel(userName)) {
            etUserPhone.setError(getResources().getString(R.string.tel_illegimate));
            etUserPhone.requestFocus();
        } else {
            loginForHttp(userName,passCode);
        }
    }

    /**
     * The reply returns tagged LOGIN_SUCCESS, which selects the user branch of the handler.
     */
    private void loginForHttp(String userName, String passCode) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("userTel",userName);
        params.add("code",passCode);
        params.add("type",""+currenttype);
        okHttpManager.post(Config.LOG_IN, params, Config.ConfigAction.LOGIN_SUCCESS, LoginActivity.this);
    }

    /**
     * Only the phone is checked here. Because the text is trimmed first, input of spaces alone
     * counts as empty.
     */
    private void getCode() {
        userName = etUserPhone.getText().toString().trim();
        if (userName.equals("")) {
            etUserPhone.setError(getResources().getString(R.string.tel_not_null));
            etUserPhone.requestFocus();
        } else if (!Utils.istel(userName)) {
            etUserPhone.setError(getResources().getString(R.string.tel_illegimate));
            etUserPhone.requestFocus();
        } else {
            getCodeForHttp(userName);
        }
    }

    private void getCodeForHttp(String userName) {
        // Without a network the method returns before the timer starts, so the button stays
        // clickable.
        if(!Utils.isNetworkAvalible(this)){
            ToastUtil.showToast(this,"请检查网络是否连接!");
            return;
        }
        // 60 000 ms with 1 000 ms ticks gives about a minute of lockout. It starts before the
        // request is posted and runs whatever the reply is.
        myCount = new MyCount(60000, 1000);
        myCount.start();
        loadingDialog = getLoadingDialog(getResources().getString(R.string.get_code),LoginActivity.this);
        loadingDialog.show();
        FormBody.Builder params = new FormBody.Builder();
        params.add("userTel",userName);
        okHttpManager.post(Config.GET_CODE, params, Config.ConfigAction.GET_CODE_SUCCESS, LoginActivity.this);
    }

    /**
     * The handler is created when the activity is constructed on the main thread, so handleMessage
     * runs on the main looper and may touch views. msg.what holds the action code, and msg.obj
     * holds the raw response body or the error text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), (String) msg.obj);
                    break;
                case Config.ConfigAction.GET_CODE_SUCCESS:
                    // A ret_code of "0" means success; any other code shows ret_info. On success,
                    // ret_type becomes the app type both in memory and in preferences, so the next
                    // login picks its endpoint from it. ret_type must be numeric text.
                    Map<String, Object> commonMap = JsonParser.getCodeParse((String) msg.obj);
                    String commonCode = (String) commonMap.get("ret_code");
                    if(!commonCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(),(String) commonMap.get("ret_info"));
                    } else {
                        String app_type_str = (String) commonMap.get("ret_type");
                        int app_type = Integer.parseInt(app_type_str);
                        putString("app_type",app_type_str);
                        currenttype = app_type;
                    }
                    break;
                case Config.ConfigAction.LOGIN_SUCCESS:
                    // On success the token is kept in MyApplication.token and in preferences. An
                    // isManager value of "1" stores true, and anything else stores false. The push
                    // ID is posted, and is_login is set so the next onCreate skips the form.
                    Map<String,Object> map = JsonParser.login((String) msg.obj);
                    String retCode = (String) map.get("ret_code");
                    if (!retCode.equals("0")){
                        ToastUtil.showToast(getBaseContext(),(String) map.get("ret_info"));
                    } else {
                        String token = (String) map.get("token");
                        MyApplication.token = token;
                        putString("token",token);
                        String isManager = (String) map.get("isManager");
                        if(isManager.equals("1")) {
                            putBoolean("isManager", true);
                        } else {
                            putBoolean("isManager", false);
                        }
                        putJpushUserId(token);
                        putBoolean("is_login",true);
                        putString("user_name",etUserPhone.getText().toString().trim());
                        Intent intent = new Intent(LoginActivity.this,BusinessHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case Config.ConfigAction.LOGIN_ADMIN_SUCCESS:
                    // Admin success saves the sector only when the reply has one, so a sector
                    // saved earlier is otherwise kept. is_wuye is stored true only when the
                    // current type is 3.
                    Map<String,Object> adminMap = JsonParser.loginAdmin((String) msg.obj);
                    String adminRetCode = (String) adminMap.get("ret_code");
                    if (!adminRetCode.equals("0")){
                        ToastUtil.showToast(getBaseContext(),(String) adminMap.get("ret_info"));
                    } else {
                        String token = (String) adminMap.get("token");
                        String sector = (String) adminMap.get("sector");
                        if(sector != null) {
                            putString("sector", sector);
                        }
                        MyApplication.token = token;
                        putString("token",token);
                        putString("account",etUserPhone.getText().toString().trim());
                        putJpushAdminId(token);
                        putBoolean("is_login",true);
                        putString("user_name",etUserPhone.getText().toString().trim());
                        if (currenttype == WUYE_APP){
                            putBoolean("is_wuye",true);
                        } else {
                            putBoolean("is_wuye",false);
                        }
                        Intent intent = new Intent(LoginActivity.this,ManagerHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    //计数器
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick shows the whole seconds left and keeps the button unclickable. For example, 59
         * 400 ms left gives 59400 / 1000 = 59, shown as "(59秒)".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvSeconds.setText(getResources().getString(R.string.send_again) + "(" + millisUntilFinished / 1000 + "秒)");
            tvSeconds.setTextColor(Color.GRAY);
            rlGetcode.setClickable(false);
        }

        /**
         * When the count ends, the label goes back to the plain resend text in red and the button
         * is enabled again.
         */
        @Override
        public void onFinish() {
            tvSeconds.setText(getResources().getString(R.string.send_again));
            tvSeconds.setTextColor(Color.parseColor("#DA413C"));
            rlGetcode.setClickable(true);
        }
    }

    /**
     * Cancelling the timer stops ticks from writing to views after destroy. Removing queued
     * messages stops a pending reply from starting a home screen from this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null){
            myCount.cancel();
            myCount = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Dismisses the loading dialog on every reply, including login replies when no dialog is
     * showing. It then hands the action and body to the handler.
     */
    @Override
    public void onSucceed(int action, String result) {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // the response body may carry the login token, so only the action is logged
        Log.e("success", "action == " + action);
        Message message = handler.obtainMessage();
        message.what = action;
        message.obj = result;
        handler.sendMessage(message);
    }

    /**
     * Each error becomes an MSG_FAILED message, which the handler shows as a toast.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Message message = handler.obtainMessage();
        message.what = Config.ConfigAction.MSG_FAILED;
        message.obj = errorStr;
        handler.sendMessage(message);
    }

    /**
     * Sends the stored push ID, or an empty value if none was saved. The reply is tagged
     * PUT_USER_ID_SUCCESS, which falls to the handler's default branch.
     */
    private void putJpushAdminId(String adminToken){
        FormBody.Builder params = new FormBody.Builder();
        // /api/admin/v1/pushid.do
        params.add("pushID",getString("jpush_user_id",""));
        okHttpManager.post(Config.PUT_ADMIN_ID, params, Config.ConfigAction.PUT_USER_ID_SUCCESS, LoginActivity.this);
    }

    /**
     * Does the same as putJpushAdminId, but posts to the user endpoint.
     */
    private void putJpushUserId(String token){
        FormBody.Builder params = new FormBody.Builder();
        params.add("pushID",getString("jpush_user_id",""));
        okHttpManager.post(Config.PUT_USER_ID, params, Config.ConfigAction.PUT_USER_ID_SUCCESS, LoginActivity.this);
    }
}
