/*
 * Shows one person's menu permissions as a checkable list, lets managers toggle entries, and posts
 * the checked menu IDs back to the server. onCreate binds the views and sets up an empty list
 * shared with the adapter. It then loads permissions when the intent carries a non-empty
 * person_id, and swipe-to-refresh reloads the same id. Both requests report through the
 * OkHttpManager callbacks, which forward the action code and response text as a Message to
 * handler. There a loaded list replaces the shared list's contents, and a successful save closes
 * the screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.MenuAuthorityInfo;
import com.mibetra.xinaomanager.ui.adapter.SelectAuthorityAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

public class SelectPersonAuthorityActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_decoration)
    ListView lvHistory;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place and never
     * reassigned.
     */
    private List<MenuAuthorityInfo> menuAuthorityInfos;
    private SelectAuthorityAdapter authorityAdapter;
    private OkHttpManager okHttpManager;
    /**
     * Stays "" when no person_id extra arrives, in which case a pull to refresh still posts an
     * empty id.
     */
    private String personId="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_decoration_list);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.person_authority));
        rlSubmit.setVisibility(View.VISIBLE);
        okHttpManager = OkHttpManager.getInstance();
        // Must run before getPersonAuthority, because the response handling writes into
        // menuAuthorityInfos and the adapter created here.
        initAuthorityData();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            String newPersonId=bundle.getString("person_id","");
            if (!newPersonId.equals("")){
                personId=newPersonId;
                getPersonAuthority(personId);
            }
        }
    }

    private void initAuthorityData() {
        menuAuthorityInfos = new ArrayList<>();
        authorityAdapter = new SelectAuthorityAdapter(this, menuAuthorityInfos);
        lvHistory.setAdapter(authorityAdapter);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPersonAuthority(personId);
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Non-managers only get an error dialog and nothing is toggled; the stored
                // isManager flag counts as false when absent.
                boolean isManager=getBoolean("isManager",false);
                if (!isManager){
                    showErrorDialog(SelectPersonAuthorityActivity.this,"您没有修改权限的能力！");
                }else {
                    MenuAuthorityInfo menuAuthorityInfo = menuAuthorityInfos.get(position);
                    // Any check value other than "0" counts as checked, so "0" becomes "1" and
                    // every other value becomes "0"; the change stays local until submit.
                    if (menuAuthorityInfo.getCheck().equals("0")) {
                        menuAuthorityInfo.setCheck("1");
                    } else {
                        menuAuthorityInfo.setCheck("0");
                    }
                    authorityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getPersonAuthority(String personId) {
        FormBody.Builder params=new FormBody.Builder();
        params.add("id",personId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/managermenuinfo.do",params,Config.ConfigAction.GET_PERSON_MENU_LIST_SUCCESS,this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("getAuthoritySuccess",result+action);
        // The action code passed to post comes back here and becomes msg.what, which is how
        // handleMessage tells a load from a save.
        Message message=handler.obtainMessage(action,result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("getAuthorityError",errorStr);
        Message message=handler.obtainMessage(Config.ConfigAction.MSG_FAILED,errorStr);
        handler.sendMessage(message);
    }

    /**
     * A Handler created without a Looper binds to the thread that constructs the activity, so the
     * view updates below run on that thread whichever thread the callbacks arrive on.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Config.ConfigAction.GET_PERSON_MENU_LIST_SUCCESS:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    Map<String,Object> personMenuMap=JsonParser.getPersonMenuList((String) msg.obj);
                    String code=(String) personMenuMap.get("ret_code");
                    // A ret_code other than "0" keeps the current entries and shows ret_info; on
                    // "0" the old entries are cleared and replaced by person_menu_list.
                    if (!code.equals("0")){
                        showErrorDialog(SelectPersonAuthorityActivity.this, (String) personMenuMap.get("ret_info"));
                    }else{
                        if (menuAuthorityInfos.size()>0)
                            menuAuthorityInfos.clear();
                        List<MenuAuthorityInfo> menuAuthorityList= (List<MenuAuthorityInfo>) personMenuMap.get("person_menu_list");
                        if (menuAuthorityList!=null) {
                            menuAuthorityInfos.addAll(menuAuthorityList);
                            authorityAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case Config.ConfigAction.SAVE_PERSON_MENU_SUCCESS:
                    Map<String,Object> commonMap=JsonParser.commonParse((String) msg.obj);
                    String commonCode=(String) commonMap.get("ret_code");
                    String retData=(String) commonMap.get("ret_info");
                    // A "0" ret_code means the save went through: ret_info is shown as a toast and
                    // the screen closes; any other code keeps the screen open with ret_info in a
                    // dialog.
                    if (!commonCode.equals("0")){
                        showErrorDialog(SelectPersonAuthorityActivity.this, retData);
                    }else {
                        ToastUtil.showToast(getBaseContext(),retData);
                        finish();
                    }
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    // The spinner is stopped here too, since a refresh that failed would otherwise
                    // leave it running.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    showErrorDialog(SelectPersonAuthorityActivity.this,getResources().getString(R.string.server_error));
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                savePersonAuthority();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void savePersonAuthority() {
        // With no loaded entries nothing is sent. Each checked entry adds its own "menuIds" part,
        // so three checked entries send three parts with that name; if none are checked, only the
        // id part goes out.
        if (menuAuthorityInfos.size()>0){
            MultipartBody.Builder params=new MultipartBody.Builder();
            for (MenuAuthorityInfo menuAuthorityInfo:menuAuthorityInfos){
                if (menuAuthorityInfo.getCheck().equals("1")){
                    params.addFormDataPart("menuIds",menuAuthorityInfo.getMenuID());
                }
            }
            params.addFormDataPart("id",personId);
            okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/addusermenu.do",params,Config.ConfigAction.SAVE_PERSON_MENU_SUCCESS,this);
        }
    }
}
