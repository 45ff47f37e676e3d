/*
 * Lists repair tasks for the signed-in account under three tabs (all, my paidan and finished),
 * each with its own ListView, SwipeRefreshLayout, backing list and adapter. Each tab's fetch posts
 * the same form to one endpoint; only the "type" value and the action code given to OkHttpManager
 * differ. The callbacks turn each result into a Message for the handler, which switches on that
 * action code to parse the JSON and refill the matching list. onCreate must build all three lists
 * and adapters before any response arrives, because the handler writes into them. Tapping a row
 * opens a detail screen with that record.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.adapter.RepairsDisposeAdapter;
import com.mibetra.xinaomanager.ui.adapter.RepairsFinishAdapter;
import com.mibetra.xinaomanager.ui.adapter.RepairsMyPaidanDisposeAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class RepairsDisposeActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_repairs)
    TextView tvAllRepairs;
    @BindView(R.id.rl_all_repairs)
    RelativeLayout rlAllRepairs;
    @BindView(R.id.tv_dispose_finish)
    TextView tvDisposeFinish;
    @BindView(R.id.rl_dispose_finish)
    RelativeLayout rlDisposeFinish;
    @BindView(R.id.lv_repairs)
    ListView lvRepairs;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_repairs_finish)
    ListView lvRepairsFinish;
    @BindView(R.id.srl_refresh_finish)
    SwipeRefreshLayout srlRefreshFinish;
    @BindView(R.id.tv_my_paidan)
    TextView tvMyPaidan;
    @BindView(R.id.rl_my_paidan)
    RelativeLayout rlMyPaidan;
    @BindView(R.id.lv_repairs_my_paidan)
    ListView lvRepairsMyPaidan;
    @BindView(R.id.srl_refresh_my_paidan)
    SwipeRefreshLayout srlRefreshMyPaidan;

    /**
     * Adapter for the all tab, created in getAllRepairsList together with repairsInfoList.
     */
    private RepairsDisposeAdapter repairsDisposeAdapter;

    /**
     * Backing lists for the three tabs. Each is created once during onCreate's setup calls and
     * after that only cleared and refilled by the handler, so each keeps the same list object it
     * was handed to its adapter with.
     */
    private List<RepairsDisposeInfo> repairsInfoList;
    private List<RepairsDisposeInfo> repairsFinishList;
    private List<RepairsDisposeInfo> repairsMyPaidanList;
    /**
     * Shared client from OkHttpManager.getInstance(), assigned in onCreate before the first
     * request goes out in onResume.
     */
    private OkHttpManager okHttpManager;
    /**
     * Both are read in onCreate through BaseActivity's getString with an empty default. userType
     * decides whether the my-paidan tab is shown and which detail screen an all-tab row opens.
     */
    private String account = "";
    private String userType = "";
    private RepairsFinishAdapter repairsFinishAdapter;
    private RepairsMyPaidanDisposeAdapter myPaidanDisposeAdapter;

    /**
     * Does the UI side of every network result. msg.what is either the action code passed with the
     * request or MSG_FAILED, and msg.obj is the response body or error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, Object> map;
            switch (msg.what) {
                // onError carries no action code, so a failure can't be traced to one tab. Every
                // running spinner is stopped and one server-error toast is shown.
                case Config.ConfigAction.MSG_FAILED:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    if (srlRefreshFinish.isRefreshing()) {
                        srlRefreshFinish.setRefreshing(false);
                    }
                    if (srlRefreshMyPaidan.isRefreshing()) {
                        srlRefreshMyPaidan.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                // Answer to the type "1" request. It stops only the my-paidan spinner and reads
                // rows from the "admin_repairs_my_paidan_list" key.
                case Config.ConfigAction.GET_ADMIN_REPAIRS_LIST_SUCCESS:
                    if (srlRefreshMyPaidan.isRefreshing()) {
                        srlRefreshMyPaidan.setRefreshing(false);
                    }
                    map = JsonParser.getAdminRepairsMyPaidanList((String) msg.obj);
                    String myPaidanRetCode = (String) map.get("ret_code");
                    // Only ret_code "0" replaces the rows; any other code leaves the previous rows
                    // on screen and shows the error toast. Clearing and then calling addAll
                    // refills the list object the adapter was given instead of replacing it.
                    if (myPaidanRetCode.equals("0")) {
                        if (repairsMyPaidanList.size() > 0) {
                            repairsMyPaidanList.clear();
                        }
                        List<RepairsDisposeInfo> myPaidanRepairsList = (List<RepairsDisposeInfo>) map.get("admin_repairs_my_paidan_list");
                        repairsMyPaidanList.addAll(myPaidanRepairsList);
                        myPaidanDisposeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                // Answer to the type "2" request, refilling the finished tab from the
                // "repairs_finish_list_info" key.
                case Config.ConfigAction.GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS:
                    if (srlRefreshFinish.isRefreshing()) {
                        srlRefreshFinish.setRefreshing(false);
                    }
                    map = JsonParser.getFinishedRepairsList((String) msg.obj);
                    String finishRetCode = (String) map.get("ret_code");
                    if (finishRetCode.equals("0")) {
                        if (repairsFinishList.size() > 0) {
                            repairsFinishList.clear();
                        }
                        List<RepairsDisposeInfo> finishRepairsList = (List<RepairsDisposeInfo>) map.get("repairs_finish_list_info");
                        repairsFinishList.addAll(finishRepairsList);
                        repairsFinishAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                // Answer to the type "0" request. onResume, the all tab's pull-to-refresh and
                // selecting the all tab all send that request, and this case refills the default
                // tab.
                case Config.ConfigAction.GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    map = JsonParser.getAdminRepairsList((String) msg.obj);
                    String retCode = (String) map.get("ret_code");
                    if (retCode.equals("0")) {
                        if (repairsInfoList.size() > 0) {
                            repairsInfoList.clear();
                        }
                        List<RepairsDisposeInfo> repairsDisposeInfoList = (List<RepairsDisposeInfo>) map.get("admin_repairs_list");
                        repairsInfoList.addAll(repairsDisposeInfoList);
                        repairsDisposeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
            }

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_dispose);
        ButterKnife.bind(this);

        // The all tab starts selected and highlighted, to match the list that onResume loads
        // first.
        tvTitle.setText(getResources().getString(R.string.repairs_dispose));
        tvTitleRight.setText(getResources().getString(R.string.repairs));
        tvTitleRight.setVisibility(View.VISIBLE);
        rlAllRepairs.setSelected(true);
        tvAllRepairs.setTextColor(Color.parseColor("#DA413C"));
        account = getString("account", "");
        userType = getString("sector", "");
        okHttpManager = OkHttpManager.getInstance();
        // For the sector value tested here, the my-paidan tab is hidden. The same test later sends
        // all-tab rows to RepairsDisposeDetailsActivity instead of AdminRepairsDetailsActivity.
        if (userType.equals("维修部")) {
            rlMyPaidan.setVisibility(View.GONE);
        }
        // These three calls only create the lists, adapters and listeners; none of them sends a
        // request. The one fetch at startup is the all-tab fetch in onResume, so the other two
        // tabs stay empty until they are selected or pulled to refresh.
        getAllRepairsList();
        getMyRepairsPaidanList();
        getAllFinishRepairsList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time this screen comes back to the front, so the all tab reloads after a
        // detail screen closes; the other tabs do not.
        getAllRepairsListForServer();
    }

    /**
     * Sets up the my-paidan tab: tapping a row marks that record as paidan and opens
     * AdminRepairsDetailsActivity, and pulling down sends the type "1" request.
     */
    private void getMyRepairsPaidanList() {
        repairsMyPaidanList = new ArrayList<>();
        myPaidanDisposeAdapter = new RepairsMyPaidanDisposeAdapter(getBaseContext(), repairsMyPaidanList);
        lvRepairsMyPaidan.setAdapter(myPaidanDisposeAdapter);
        lvRepairsMyPaidan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(RepairsDisposeActivity.this, AdminRepairsDetailsActivity.class);
                RepairsDisposeInfo repairsInfo = repairsMyPaidanList.get(i);
                // These setters change the element stored in repairsMyPaidanList itself. The flag
                // and the order number stay on that object until the next successful refresh
                // clears the list.
                repairsInfo.setPaidan(true);
                // The order number is a fixed prefix with the row position appended, so it depends
                // only on where the row sits in the current list.
                repairsInfo.setOrderNumber("201808000" + i);
                intent.putExtra("admin_repairs_info",repairsInfo);
                startActivity(intent);
            }
        });
        srlRefreshMyPaidan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyRepairsListForServer();
            }
        });
    }

    private void getAllFinishRepairsList() {
        repairsFinishList = new ArrayList<>();
        repairsFinishAdapter = new RepairsFinishAdapter(getBaseContext(), repairsFinishList);
        lvRepairsFinish.setAdapter(repairsFinishAdapter);
        lvRepairsFinish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(RepairsDisposeActivity.this, RepairsFinishDetailsActivity.class);
                intent.putExtra("repairs_details_info", repairsFinishList.get(i));
                startActivity(intent);
            }
        });
        srlRefreshFinish.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllFinishRepairsForServer();
            }
        });
    }


    /**
     * Sends type "2", and its result is sent back to the finished tab under
     * GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS. The user id is read again on every call instead of
     * taken from the account field.
     */
    private void getAllFinishRepairsForServer() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", getString("account", ""));
        builder.add("type", "2");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByUser.do", builder, Config.ConfigAction.GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS, this);
    }

    private void getAllRepairsList() {
        repairsInfoList = new ArrayList<>();
        repairsDisposeAdapter = new RepairsDisposeAdapter(getBaseContext(), repairsInfoList);
        lvRepairs.setAdapter(repairsDisposeAdapter);
        lvRepairs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // All-tab rows open a different detail screen depending on userType. Only the
                // AdminRepairsDetailsActivity branch sets paidan to false, so that screen gets
                // false from this tab and true from the my-paidan tab.
                if (userType.equals("维修部")) {
                    intent = new Intent(RepairsDisposeActivity.this, RepairsDisposeDetailsActivity.class);
                    RepairsDisposeInfo repairsInfo = repairsInfoList.get(i);
                    repairsInfo.setOrderNumber("201808000" + i);
                    intent.putExtra("admin_repairs_info",repairsInfo );
                    startActivity(intent);
                } else {
                    intent = new Intent(RepairsDisposeActivity.this, AdminRepairsDetailsActivity.class);
                    RepairsDisposeInfo repairsInfo = repairsInfoList.get(i);
                    repairsInfo.setOrderNumber("201808000" + i);
                    repairsInfo.setPaidan(false);
                    intent.putExtra("admin_repairs_info",repairsInfo );
                    startActivity(intent);
                }
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllRepairsListForServer();
            }
        });
    }

    /**
     * Sends type "0". onResume, the all tab's pull-to-refresh and selecting the all tab all use
     * this request and its GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS action.
     */
    private void getAllRepairsListForServer() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", getString("account", ""));
        builder.add("type","0");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByUser.do",
                builder, Config.ConfigAction.GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS, this);
    }

    /**
     * Sends type "1" for the my-paidan tab, answered under GET_ADMIN_REPAIRS_LIST_SUCCESS.
     */
    private void getMyRepairsListForServer() {
        Log.e("account", getString("account", ""));
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userid", getString("account", ""));
        builder.add("type","1");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByUser.do"
                , builder, Config.ConfigAction.GET_ADMIN_REPAIRS_LIST_SUCCESS, this);
    }

    /**
     * Each tab branch acts only when that tab is not already selected, so tapping the current tab
     * does nothing. On a switch, it stops the other two tabs' spinners, requests fresh data for
     * the new tab, hides the other two refresh layouts, moves the selection and the highlight
     * color, and then shows the new tab's layout.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.rl_all_repairs, R.id.rl_my_paidan, R.id.rl_dispose_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_repairs:
                if (!rlAllRepairs.isSelected()) {
                    if (srlRefreshFinish.isRefreshing()) {
                        srlRefreshFinish.setRefreshing(false);
                    }
                    if (srlRefreshMyPaidan.isRefreshing()) {
                        srlRefreshMyPaidan.setRefreshing(false);
                    }
                    // The request goes out before the views are swapped. Its answer is handled
                    // later through the handler's queue, so the new tab is already visible when it
                    // is refilled.
                    getAllRepairsListForServer();
                    srlRefreshMyPaidan.setVisibility(View.GONE);
                    srlRefreshFinish.setVisibility(View.GONE);
                    rlAllRepairs.setSelected(true);
                    rlMyPaidan.setSelected(false);
                    rlDisposeFinish.setSelected(false);
                    tvAllRepairs.setTextColor(Color.parseColor("#DA413C"));
                    tvMyPaidan.setTextColor(Color.WHITE);
                    tvDisposeFinish.setTextColor(Color.WHITE);
                    srlRefresh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_my_paidan:
                if (!rlMyPaidan.isSelected()) {
                    if (srlRefreshFinish.isRefreshing()) {
                        srlRefreshFinish.setRefreshing(false);
                    }
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    getMyRepairsListForServer();
                    srlRefreshFinish.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.GONE);
                    rlAllRepairs.setSelected(false);
                    rlMyPaidan.setSelected(true);
                    rlDisposeFinish.setSelected(false);
                    tvAllRepairs.setTextColor(Color.WHITE);
                    tvMyPaidan.setTextColor(Color.parseColor("#DA413C"));
                    tvDisposeFinish.setTextColor(Color.WHITE);
                    srlRefreshMyPaidan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_dispose_finish:
                if (!rlDisposeFinish.isSelected()) {
                    if (srlRefreshMyPaidan.isRefreshing()) {
                        srlRefreshMyPaidan.setRefreshing(false);
                    }
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    getAllFinishRepairsForServer();
                    srlRefreshMyPaidan.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.GONE);
                    rlAllRepairs.setSelected(false);
                    rlMyPaidan.setSelected(false);
                    rlDisposeFinish.setSelected(true);
                    tvAllRepairs.setTextColor(Color.WHITE);
                    tvMyPaidan.setTextColor(Color.WHITE);
                    tvDisposeFinish.setTextColor(Color.parseColor("#DA413C"));
                    srlRefreshFinish.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Whatever thread OkHttpManager calls this on, obtainMessage puts the request's action in what
     * and the body in obj. That hands the parsing and view updates to the handler, which runs on
     * the main thread where the activity was created.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("managerRepairs", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * The error text goes into the message, but the handler shows only a generic toast for
     * MSG_FAILED, so this log is the only place the text appears.
     */
    @Override
    public void onError(String error) {
        Log.e("error", error);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, error);
        handler.sendMessage(message);
    }
}
