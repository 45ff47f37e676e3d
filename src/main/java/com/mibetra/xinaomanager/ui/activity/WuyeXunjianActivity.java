/*
 * Shows the inspection records fetched from the server and lets the user open one or start a new
 * one. The list reloads each time the screen resumes and on pull-to-refresh. Each request is a
 * form post to OkHttpManager with this activity as the callback. onSucceed and onError turn the
 * raw result into a Message whose what is the action code. The handler parses that Message on the
 * main thread, refills xunjianInfoList in place and notifies the adapter. initData must build the
 * list and adapter before the first fetch in onResume.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import com.mibetra.xinaomanager.ui.adapter.XunjianAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class WuyeXunjianActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_xunjian)
    ListView lvXunjian;
    @BindView(R.id.srl_xunjian)
    SwipeRefreshLayout srlXunjian;

    /**
     * The one list instance shared with the adapter; it is cleared and refilled, never replaced,
     * so the adapter always sees the current rows.
     */
    private List<XunjianInfo> xunjianInfoList;
    private OkHttpManager okHttpManager;
    private XunjianAdapter xunjianAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuye_xunjian);
        ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.wuye_xunjian));
        tvTitleRight.setVisibility(View.VISIBLE);

        tvTitleRight.setText(getResources().getString(R.string.add_new_xunjian));
        okHttpManager = OkHttpManager.getInstance();

        // Runs in onCreate, ahead of onResume, so the list and adapter already exist when the
        // first response reaches the handler.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here loads the list on first show and again on return from the detail or create
        // screen, so a newly created record shows up.
        getXunjianList();
    }

    /**
     * Asks for page 1 with up to 99 items, so any record past the 99th is not loaded; the action
     * code comes back through onSucceed as msg.what.
     */
    private void getXunjianList() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page" ,"1");
        params.add("pageLength", "99");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/tourpager.do", params, Config.ConfigAction.GET_XUNJIAN_LIST_SUCCESS, this);
    }

    /**
     * Runs on the thread that created the activity, so views and the adapter can be touched here
     * whichever thread delivered the callback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Config.ConfigAction.MSG_FAILED:
                    // Stops the spinner whether the request came from a swipe or from onResume,
                    // since either can be pending.
                    if(srlXunjian.isRefreshing()){
                        srlXunjian.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_XUNJIAN_LIST_SUCCESS:
                    if(srlXunjian.isRefreshing()){
                        srlXunjian.setRefreshing(false);
                    }
                    Map<String, Object> createdXunjianMap = JsonParser.getCreatedXunjianList((String)msg.obj);
                    // Any ret_code other than "0" shows the server error toast and leaves the rows
                    // already shown untouched.
                    if(!createdXunjianMap.get("ret_code").equals("0")){
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }else{
                        // Clearing before addAll makes a reload replace the rows: 5 shown and 3
                        // returned leaves 3, not 8.
                        if(xunjianInfoList.size()>0){
                            xunjianInfoList.clear();
                        }
                        List<XunjianInfo> xunjianInfos = (List<XunjianInfo>) createdXunjianMap.get("created_xunjian_list");
                        xunjianInfoList.addAll(xunjianInfos);
                        xunjianAdapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        xunjianInfoList = new ArrayList<>();
        xunjianAdapter = new XunjianAdapter(this, xunjianInfoList);
        lvXunjian.setAdapter(xunjianAdapter);
        lvXunjian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into xunjianInfoList because the adapter was built on
                // that same list; the details screen reads the record back with getSerializable
                // under the same key.
                XunjianInfo xunjianInfo = xunjianInfoList.get(position);
                Intent intent = new Intent( WuyeXunjianActivity.this, XunjianDetailsActivity.class);
                intent.putExtra("xunjian_details_info", xunjianInfo);
                startActivity(intent);
            }
        });

        srlXunjian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getXunjianList();
            }
        });
    }


    /**
     * Back closes the screen; the right title text opens the create screen, and onResume reloads
     * the list on return.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, CreateNewXunjianActivity.class));
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("getxunjianlist", result+action);
        // obtainMessage puts the action code in what and the response body in obj, which the
        // handler reads back as (String) msg.obj.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String err) {
        Log.e("error", err);
        // Every failure maps to MSG_FAILED, so the user only ever sees the generic server error
        // toast.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, err);
        handler.sendMessage(message);
    }
}
