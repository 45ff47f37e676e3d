/*
 * Loads quarterly or yearly sales records with the same load-when-visible pattern as
 * SellDataFragment. isJidu, true here and false in the year subclass, picks the request URL and
 * action code, the parser's mode and the SellJiOrYearDataAdapter's mode. Replies come back through
 * the OkHttp callback to the handler, which refills the list shared with the adapter in place.
 */
package com.mibetra.xinaomanager.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.Constants;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.ui.adapter.SellJiOrYearDataAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 季度报表列表 (年度报表列表是它的子类): 显示时加载每个季度的销售额
 */
public class SellJiduDataFragment extends Fragment implements OkHttpManager.HttpPostCallBack {
    /**
     * Package-private so SellYearDataFragment can set it false in its constructor, before
     * onCreateView and any request read it.
     */
    boolean isJidu = true;
    private List<SellDataInfo> sellDataList;
    private SellJiOrYearDataAdapter sellDataAdapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.GET_SELL_QUARTER_LIST_SUCCESS:
                case Config.ConfigAction.GET_SELL_YEAR_LIST_SUCCESS:
                    // Either success code lands here; isJidu tells the parser which form of JSON
                    // to expect, and the records come back under SELL_JI_OR_YEAR_DATA_INFO.
                    Map<String, Object> sellDataMap = JsonParser.getSellYearOrJiduDataList((String) msg.obj, isJidu);
                    String retCode = (String) sellDataMap.get("ret_code");
                    if (retCode.equals("0")) {
                        // Refilled in place rather than reassigned because the adapter holds this
                        // exact list object.
                        sellDataList.clear();
                        sellDataList.addAll((List<SellDataInfo>) sellDataMap.get(Constants.SELL_JI_OR_YEAR_DATA_INFO));
                        sellDataAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero ret_code leaves the current rows in place and shows the
                        // server's ret_info text.
                        ToastUtil.showToast(getActivity(), (String) sellDataMap.get("ret_info"));
                    }
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_data, container, false);
        ListView lvSellData = (ListView) view.findViewById(R.id.lv_sell_data);
        sellDataList = new ArrayList<>();
        // Argument order differs from SellDataAdapter: activity first, then list, then flag.
        sellDataAdapter = new SellJiOrYearDataAdapter(getActivity(), sellDataList, isJidu);
        lvSellData.setAdapter(sellDataAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint this loads each time the page becomes visible while
        // resumed; the isResumed check stops a hint that arrives before the view and list exist
        // from sending a request.
        if (getUserVisibleHint()) {
            getSellDataList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            getSellDataList();
        }
    }

    private void getSellDataList() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page", "1");
        // Fixed paging of page 1 and pageLength 99; a successful reply replaces all rows.
        params.add("pageLength", "99");
        if (isJidu) {
            OkHttpManager.getInstance().post(Config.GET_SELL_QUARTER_LIST, params, Config.ConfigAction.GET_SELL_QUARTER_LIST_SUCCESS, this);
        } else {
            OkHttpManager.getInstance().post(Config.GET_SELL_YEAR_LIST, params, Config.ConfigAction.GET_SELL_YEAR_LIST_SUCCESS, this);
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("sellJiOrYearList", result + action);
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
