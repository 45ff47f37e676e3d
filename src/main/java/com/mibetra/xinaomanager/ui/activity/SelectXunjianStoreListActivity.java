/*
 * Lists the stores for a tour id passed in the intent, lets the user pick one, and hands the
 * choice back to the caller as an activity result. onCreate binds the views, reads xunjian_tour_id
 * from the extras and calls initData, which sets up the list, adapter, row tap and
 * pull-to-refresh. getSelectedStores then posts the tour id, and the reply arrives in onSucceed or
 * onError. Both callbacks stop the refresh spinner; onSucceed also parses the JSON and replaces
 * the contents of the list the adapter shows.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.mibetra.xinaomanager.ui.adapter.SelectedXunjianStoreAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 填写问题选择商铺
 */
public class SelectXunjianStoreListActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_store)
    ListView lvStore;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    public static final int XUNJIAN_QUESTION_STORE_RESULT_CODE = 0x2b67;

    //商铺列表
    private List<XunjianInfo> xunjianInfoList;
    private SelectedXunjianStoreAdapter xunjianStoreAdapter;
    private OkHttpManager okHttpManager;

    /**
     * An empty string means no tour id was supplied. getSelectedStores then skips the request, so
     * the list stays empty.
     */
    private String currentTourId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_xunjian_store_list);
        ButterKnife.bind(this);
        tvTitle.setText("选择商铺");
        okHttpManager = OkHttpManager.getInstance();
        // If the intent carries no extras, currentTourId keeps its empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentTourId = bundle.getString("xunjian_tour_id");
            Log.e("currentStore", currentTourId + "---->>>");
        }
        // initData must come first, because it creates xunjianInfoList and the adapter that the
        // response in onSucceed fills.
        initData();
        getSelectedStores();
    }

    private void getSelectedStores() {
        if (!currentTourId.equals("")) {
            FormBody.Builder params = new FormBody.Builder();
            // The tour id is sent under the form key tourID. The reply is tagged
            // GET_QUESTION_STORE_LIST_SUCCESS so that onSucceed can recognise it.
            params.add("tourID", currentTourId);
            okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/untourbrandlist.do", params, Config.ConfigAction.GET_QUESTION_STORE_LIST_SUCCESS, this);
        }
    }

    private void initData() {
        xunjianInfoList = new ArrayList<>();

        xunjianStoreAdapter = new SelectedXunjianStoreAdapter(this, xunjianInfoList);
        lvStore.setAdapter(xunjianStoreAdapter);
        lvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row ends the screen at once. The chosen XunjianInfo goes back under
                // selected_question_store with XUNJIAN_QUESTION_STORE_RESULT_CODE as the result
                // code.
                XunjianInfo xunjianInfo = xunjianInfoList.get(position);
                Intent intent = new Intent(SelectXunjianStoreListActivity.this, SubmitXunjianQuestionActivity.class);
                intent.putExtra("selected_question_store", xunjianInfo);
                setResult(XUNJIAN_QUESTION_STORE_RESULT_CODE, intent);
                finish();
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the same request. The spinner it starts is cleared in
                // onSucceed or onError.
                getSelectedStores();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("selectStore", result + action);
        // The spinner is cleared before parsing, so it also stops when ret_code reports a failure.
        if (srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(false);
        // Replies tagged with any other action fall through the switch with no effect.
        switch (action) {
            //商铺列表返回
            case Config.ConfigAction.GET_QUESTION_STORE_LIST_SUCCESS:
                Map<String, Object> questionStoreMap = JsonParser.getXunjianQuestionStoreList(result);
                String retCode = (String) questionStoreMap.get("ret_code");
                // A ret_code other than "0" shows the server error toast and keeps the rows
                // already displayed.
                if (!retCode.equals("0")) {
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                }
                // The list is refilled in place, because the adapter holds this same list object.
                if (xunjianInfoList.size() > 0)
                    xunjianInfoList.clear();
                List<XunjianInfo> xunjianInfos = (List<XunjianInfo>) questionStoreMap.get("xunjian_question_store_list");
                xunjianInfoList.addAll(xunjianInfos);
                xunjianStoreAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        if (srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(false);
        // Errors only produce a toast; rows from an earlier successful load stay on screen.
        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
    }
}
