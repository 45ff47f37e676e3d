/*
 * Lists the user's repair records in a swipe-to-refresh ListView and opens a detail screen for a
 * tapped record. The list is fetched by a form post carrying the stored user name, on every
 * onResume, on each pull to refresh and on a matching activity result. Replies come through
 * onSucceed or onError and are handed as Messages to handler. handler stops the refresh spinner,
 * parses the JSON and, on ret_code "0", refills repairsList in place and notifies the adapter,
 * which holds that same list object. The right-hand title text opens RepairsActivity to start a
 * new repair.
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
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.adapter.RepairsListAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class RepairListActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_decoration)
    ListView lvDecoration;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private RepairsListAdapter repairsListAdapter;
    /**
     * Shared by reference with repairsListAdapter, so it is cleared and refilled rather than
     * replaced; a new list object would not reach the adapter.
     */
    private List<RepairsDisposeInfo> repairsList;
    private OkHttpManager okHttpManager;
    /**
     * Checked in onActivityResult together with RepairsSubmitActivity.REPAIRS_RESULT_CODE.
     */
    private final static int REPAIRS_REQUESTCODE = 1001;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_decoration_list);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.repairs_list));
        tvTitleRight.setText(getResources().getString(R.string.apply));
        tvTitleRight.setVisibility(View.VISIBLE);
        repairsList = new ArrayList<>();
        okHttpManager = OkHttpManager.getInstance();
        repairsListAdapter = new RepairsListAdapter(getBaseContext(), repairsList);
        lvDecoration.setAdapter(repairsListAdapter);
        lvDecoration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Records with isBohui set open RepairsBohuiDetailsActivity, all others open
                // RepairsSubmitActivity; both receive the record under the extra
                // "repairs_details_info".
                RepairsDisposeInfo repairsDisposeInfo = repairsList.get(position);
                if (repairsDisposeInfo.isBohui()) {
                    Intent intent = new Intent(RepairListActivity.this, RepairsBohuiDetailsActivity.class);
                    intent.putExtra("repairs_details_info", repairsDisposeInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(RepairListActivity.this, RepairsSubmitActivity.class);
                    intent.putExtra("repairs_details_info", repairsDisposeInfo);
                    startActivity(intent);
                }
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRepairList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also covers the first load, and it reloads each time
        // the user returns from a screen started here.
        getRepairList();
    }

    private void getRepairList() {
        FormBody.Builder params = new FormBody.Builder();
        // The value stored under "user_name", read through BaseActivity's getString, is sent as
        // userid.
        params.add("userid", getString("user_name", ""));
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getHistoryProcessInstance.do", params, Config.ConfigAction.GET_REPAIRS_LIST_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent repairIntent = new Intent(this, RepairsActivity.class);
                startActivity(repairIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match for a reload; super.onActivityResult runs in every case.
        if (requestCode == REPAIRS_REQUESTCODE && resultCode == RepairsSubmitActivity.REPAIRS_RESULT_CODE) {
            getRepairList();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    // The spinner is stopped on failure as well as success, so a pull to refresh
                    // does not keep spinning after any reply.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_REPAIRS_LIST_SUCCESS:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    Map<String, Object> repairsMap = JsonParser.getRepairsList((String) msg.obj);
                    if (((String) repairsMap.get("ret_code")).equals("0")) {
                        // Clearing before addAll makes each reply replace the list, so repeated
                        // loads never duplicate rows: with 3 rows shown, a reply holding 2 records
                        // leaves exactly 2 rows.
                        if (repairsList.size() > 0) {
                            repairsList.clear();
                        }
                        List<RepairsDisposeInfo> repairsDisposeInfoList = (List<RepairsDisposeInfo>) repairsMap.get("repairs_list_info");
                        repairsList.addAll(repairsDisposeInfoList);
                        repairsListAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero ret_code shows the server's ret_info text, whereas a failed
                        // request shows the server_error string.
                        ToastUtil.showToast(getBaseContext(),(String) repairsMap.get("ret_info"));
                    }
                    break;
            }
        }
    };

    /**
     * Forwards the result with the action code as the Message's what, so the list is only touched
     * inside handler.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("repairs111", result + action);
        Message message = Message.obtain(handler, action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {

        Log.e("error", errorStr);
        Message message = Message.obtain(handler, Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);

    }
}
