/*
 * Lists repair tasks that are waiting for an acceptance check and those already checked, and
 * switches between the two with a pair of tab rows. Both tabs share one list field, one adapter
 * field and one handler. A tab's setup method builds the adapter on the list, attaches it to that
 * tab's ListView and asks the server for the matching task type. OkHttpManager results arrive
 * through onSucceed or onError and are posted to the handler, which refills the shared list only
 * if the tab that asked is still selected. onResume rebuilds the current tab each time the screen
 * returns to the front.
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
import com.mibetra.xinaomanager.ui.adapter.WorkCheckAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class WorkCheckActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {


    @BindView(R.id.iv_back)
    ImageView                    ivBack;
    @BindView(R.id.tv_title)
    TextView                     tvTitle;
    @BindView(R.id.tv_no_check)
    TextView                     tvNoCheck;
    @BindView(R.id.rl_no_check)
    RelativeLayout               rlNoCheck;
    @BindView(R.id.tv_check_over)
    TextView                     tvCheckOver;
    @BindView(R.id.rl_check_over)
    RelativeLayout               rlCheckOver;
    @BindView(R.id.lv_work_apply)
    ListView                     lvWorkApply;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout           srlRefresh;
    @BindView(R.id.lv_finish_work_apply)
    ListView                     lvFinishWorkApply;
    @BindView(R.id.srl_finish_refresh)
    SwipeRefreshLayout           srlFinishRefresh;
    /**
     * Rebuilt by each tab setup method and attached to whichever ListView is showing, so
     * notifyDataSetChanged in the handler refreshes the visible tab.
     */
    private WorkCheckAdapter     workCheckAdapter;
    /**
     * Shared by both tabs; it is created only in getWorkApplyList, and initFinishApplyData wraps
     * whatever instance already exists.
     */
    private List<RepairsDisposeInfo> repairsDisposeList;
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, so
     * results posted from network callbacks are applied on the UI thread, where views may be
     * touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS:
                    // In that case the spinner is left alone, because the tab switch already
                    // stopped it.
                    if (!rlNoCheck.isSelected()) {// 已切到验收后, 这份待验收列表作废
                        break;
                    }
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    // The parser returns a map whose ret_code is "0" on success. Any other code
                    // shows a server-error toast and leaves the current rows as they are.
                    Map<String, Object> adminRepairsMap = JsonParser.getAdminRepairsList((String) msg.obj);
                    String retCode = (String) adminRepairsMap.get("ret_code");
                    if (retCode.equals("0")) {
                        // Clearing before addAll replaces the rows instead of appending, so two
                        // pull-to-refresh gestures still show each task once.
                        if (repairsDisposeList.size() > 0) {
                            repairsDisposeList.clear();
                        }
                        List<RepairsDisposeInfo> repairsDisposeInfoList =
                                (List<RepairsDisposeInfo>) adminRepairsMap.get("admin_repairs_list");
                        // The list object is refilled in place, not replaced, because the adapter
                        // holds this same reference.
                        repairsDisposeList.addAll(repairsDisposeInfoList);
                        workCheckAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS:
                    if (!rlCheckOver.isSelected()) {// 已切到待验收, 这份验收后列表作废
                        break;
                    }
                    if (srlFinishRefresh.isRefreshing()) {
                        srlFinishRefresh.setRefreshing(false);
                    }
                    // Same flow as the pending branch, but with a different parser and map key for
                    // checked tasks.
                    Map<String, Object> finishedRepairsMap = JsonParser.getFinishedRepairsList((String) msg.obj);
                    String code = (String) finishedRepairsMap.get("ret_code");
                    if (code.equals("0")) {
                        if (repairsDisposeList.size() > 0) {
                            repairsDisposeList.clear();
                        }
                        List<RepairsDisposeInfo> finishRepairsList =
                                (List<RepairsDisposeInfo>) finishedRepairsMap.get("repairs_finish_list_info");
                        repairsDisposeList.addAll(finishRepairsList);
                        workCheckAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                // A failure carries no request type, so both spinners are stopped whichever tab
                // asked.
                case Config.ConfigAction.MSG_FAILED:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    if (srlFinishRefresh.isRefreshing()) {
                        srlFinishRefresh.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };
    /**
     * Set from OkHttpManager.getInstance in onCreate; both request methods need it first.
     */
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_check);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.work_check));

        // Starting on the pending tab makes the first onResume call getWorkApplyList, which
        // creates the shared list.
        rlNoCheck.setSelected(true);
        tvNoCheck.setTextColor(Color.parseColor("#DA413C"));

        okHttpManager = OkHttpManager.getInstance();
    }

    /**
     * 验收后初始化数据
     */
    private void initFinishApplyData() {
        // Relies on repairsDisposeList from getWorkApplyList, which runs first because the pending
        // tab starts selected.
        workCheckAdapter = new WorkCheckAdapter(getBaseContext(), repairsDisposeList);
        lvFinishWorkApply.setAdapter(workCheckAdapter);
        lvFinishWorkApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(WorkCheckActivity.this, WorkCheckDetailsActivity.class);
                // position indexes the shared list, which here holds the checked tasks this
                // adapter shows.
                RepairsDisposeInfo repairsDisposeInfo = repairsDisposeList.get(position);
                // is_finish is true for rows from this tab and false for rows from the pending
                // tab.
                intent.putExtra("is_finish", true);
                intent.putExtra("repairs_details_info", repairsDisposeInfo);
                startActivity(intent);
            }
        });

        srlFinishRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFinishWork();
            }
        });
        // Loads at once instead of waiting for a pull gesture.
        getFinishWork();


    }


    /**
     * 初始化工单申请数据
     */
    private void getWorkApplyList() {
        // A fresh list on each call, so coming back to this tab shows no rows until the response
        // arrives.
        repairsDisposeList = new ArrayList<>();
        workCheckAdapter = new WorkCheckAdapter(getBaseContext(), repairsDisposeList);
        lvWorkApply.setAdapter(workCheckAdapter);
        lvWorkApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(WorkCheckActivity.this, WorkCheckDetailsActivity.class);
                RepairsDisposeInfo repairsDisposeInfo = repairsDisposeList.get(position);
                intent.putExtra("is_finish", false);
                intent.putExtra("repairs_details_info", repairsDisposeInfo);
                startActivity(intent);
            }
        });


        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllRepairsListForServer();
            }
        });
        getAllRepairsListForServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whichever tab is selected is rebuilt and fetched again each time the activity resumes,
        // for example after returning from the details screen.
        if (rlNoCheck.isSelected()) {
            getWorkApplyList();
        } else {
            initFinishApplyData();
        }
    }

    private void getAllRepairsListForServer() {
        // Sends userid from the inherited getString with key account, and type "0", which is
        // paired with GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS.
        FormBody.Builder params = new FormBody.Builder();
        params.add("userid", getString("account",""));
        params.add("type","0");
        // The action code passed here comes back through onSucceed as msg.what and picks the
        // handler branch.
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByUser.do",params,Config.ConfigAction.GET_ALL_ADMIN_REPAIRS_LIST_SUCCESS,WorkCheckActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.rl_no_check, R.id.rl_check_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_no_check:
                // A tap on the tab that is already selected does nothing, so no duplicate request
                // starts.
                if (!rlNoCheck.isSelected()) {
                    // The selection flags change after the request is sent. This works because the
                    // handler processes the response only after this click handler returns on the
                    // same thread.
                    srlFinishRefresh.setRefreshing(false);
                    srlFinishRefresh.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.VISIBLE);
                    getWorkApplyList();
                    rlNoCheck.setSelected(true);
                    tvNoCheck.setTextColor(Color.parseColor("#DA413C"));

                    rlCheckOver.setSelected(false);
                    tvCheckOver.setTextColor(Color.WHITE);
                }
                break;
            case R.id.rl_check_over:
                // Mirrors the pending-tab branch: stop and hide the other tab's spinner, load this
                // tab, then swap the selection and text colors.
                if (!rlCheckOver.isSelected()) {
                    srlRefresh.setRefreshing(false);
                    srlRefresh.setVisibility(View.GONE);
                    srlFinishRefresh.setVisibility(View.VISIBLE);
                    initFinishApplyData();
                    rlCheckOver.setSelected(true);
                    tvNoCheck.setTextColor(Color.WHITE);
                    rlNoCheck.setSelected(false);
                    tvCheckOver.setTextColor(Color.parseColor("#DA413C"));
                }
                break;
            default:
                break;
        }
    }
    private void getFinishWork() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("userid", getString("account",""));
        // Type "5" asks for checked tasks and is matched to GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS.
        params.add("type","5");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByUser.do",params, Config.ConfigAction.GET_FINISH_ADMIN_REPAIRS_LIST_SUCCESS,WorkCheckActivity.this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("workApplySuccess",result+action);
        // obtainMessage takes a pooled Message, sets what to the action code and sets obj to the
        // raw response string.
        Message msg = handler.obtainMessage(action, result);
        handler.sendMessage(msg);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error",errorStr);
        // The error text goes in obj, but the handler shows only a fixed server-error toast.
        Message msg = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(msg);
    }

}
