/*
 * Lists store personnel fetched from the server and lets the user open, add or delete entries. The
 * list is fetched again on every onResume, on swipe-to-refresh, after a successful delete, and
 * when the edit screen returns SUBMIT_RESULT_CODE. Each fetch asks for page 1 with a page length
 * of 99. Network callbacks become Messages for the handler, which parses the JSON and refills
 * storePersonnelInfos, the list the adapter also holds. Item taps open AddStorePersonActivity with
 * that entry, and long presses confirm and then post a delete by the entry's id.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.mibetra.xinaomanager.model.bean.StorePersonnelInfo;
import com.mibetra.xinaomanager.ui.adapter.StorePersonnnelAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class StorePersonnelActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_renyuan_info)
    ListView lvRenyuanInfo;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Assigned only in getStorePersonnelData. deleteStorePerson relies on a fetch having run
     * first, which onResume ensures because it always follows onCreate.
     */
    private OkHttpManager okHttpManager;
    private StorePersonnnelAdapter storePersonnelAdapter;
    /**
     * The same list instance is given to the adapter, so it must be changed in place with clear
     * and addAll, never reassigned, or the adapter would keep showing the old list.
     */
    private List<StorePersonnelInfo> storePersonnelInfos;
    /**
     * Sent with the edit request and compared in onActivityResult to decide whether to refresh.
     */
    private static final int SUBMIT_REQUEST_CODE = 0x1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_personnel);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.store_personnel));
        // The add action in the title bar is shown only when the stored isManager flag is true;
        // the default is false.
        boolean isManager = getBoolean("isManager", false);
        if (isManager) {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("添加");
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
        // Builds the adapter before any fetch can finish, so the handler always has an adapter to
        // notify.
        initData();
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStorePersonnelData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getStorePersonnelData();
    }

    private void getStorePersonnelData() {
        okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", "1");
        // The list shows only what the server returns for page 1 with a page length of 99.
        builder.add("pageLength", "99");
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/managerpager.do", builder, Config.ConfigAction.GET_STORE_PERSONNEL_DATA_SUCCESS, this);
    }

    private void initData() {
        storePersonnelInfos = new ArrayList<>();
        storePersonnelAdapter = new StorePersonnnelAdapter(this, storePersonnelInfos);
        lvRenyuanInfo.setAdapter(storePersonnelAdapter);
        lvRenyuanInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes storePersonnelInfos directly, which matches the rows
                // because the adapter was built on this same list.
                StorePersonnelInfo personnelInfo = storePersonnelInfos.get(position);
                Intent intent = new Intent(StorePersonnelActivity.this, AddStorePersonActivity.class);
                intent.putExtra("personnel_info", personnelInfo);
                startActivityForResult(intent, SUBMIT_REQUEST_CODE);
            }
        });
        lvRenyuanInfo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StorePersonnelActivity.this);
                builder.setTitle(getResources().getString(R.string.sure_delete_this))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured at long press is read only when confirm is
                                // tapped, to pick the entry to delete.
                                deleteStorePerson(position);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the edit screen.
                return true;
            }
        });
    }

    /**
     * Posts the entry's id; the reply comes back as DELETE_STORE_PERSON_SUCCESS.
     */
    private void deleteStorePerson(int position) {
        StorePersonnelInfo personnelInfo = storePersonnelInfos.get(position);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", personnelInfo.getId());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/delmanager.do", builder, Config.ConfigAction.DELETE_STORE_PERSON_SUCCESS, this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    // The refresh spinner is stopped on failure as well as on a successful fetch,
                    // so a failed pull does not leave it spinning.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    // Unlike the report screen, the raw error text from onError is shown.
                    ToastUtil.showToast(getBaseContext(), (String) msg.obj);
                    break;
                case Config.ConfigAction.GET_STORE_PERSONNEL_DATA_SUCCESS:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    Map<String, Object> map = JsonParser.getStorePersonList((String) msg.obj);
                    String ret_code = (String) map.get("ret_code");
                    if (!ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) map.get("ret_info"));
                    } else {
                        // The old rows are replaced, not appended to. For example, with 3 rows
                        // shown and 2 returned, the list holds 2 after this block.
                        if (storePersonnelInfos.size() > 0) {
                            storePersonnelInfos.clear();
                        }
                        // The value stored under "personnel_info_list" is cast to a list of
                        // StorePersonnelInfo and copied into the shared list.
                        storePersonnelInfos.addAll((List<StorePersonnelInfo>) map.get("personnel_info_list"));
                        storePersonnelAdapter.notifyDataSetChanged();
                    }
                    break;
                case Config.ConfigAction.DELETE_STORE_PERSON_SUCCESS:
                    Map<String, Object> commonMap = JsonParser.commonParse((String) msg.obj);
                    String commonCode = (String) commonMap.get("ret_code");
                    // A failed delete is shown in a dialog. A successful one triggers a full fetch
                    // again rather than removing the row locally.
                    if (!commonCode.equals("0")) {
                        showErrorDialog(StorePersonnelActivity.this, (String) commonMap.get("ret_info"));
                    } else {
                        getStorePersonnelData();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Started without a request code, so the new entry appears through the fetch in
                // onResume.
                Intent intent = new Intent(this, AddStorePersonActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onactivityResult", requestCode + "");
        Log.e("onactivityResult", resultCode + "");
        // Both codes must match; any other result is only logged.
        if (requestCode == SUBMIT_REQUEST_CODE && resultCode == AddStorePersonActivity.SUBMIT_RESULT_CODE) {
            getStorePersonnelData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("success " + getClass().getSimpleName(), result + action);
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
