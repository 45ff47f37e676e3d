/*
 * Lists store groups with a selected state, name and store count, and lets each row expand to show
 * the names of its stores. Tapping the toggle on a collapsed row posts that group id to the
 * server; the OkHttp callback forwards the reply to the handler, which joins the store names,
 * files them in groupStoresMap under currentGroupID and refreshes the list. getView reads that map
 * to decide whether a row is expanded, and tapping an expanded row's toggle just removes its
 * entry.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StoreInfo;
import com.mibetra.xinaomanager.model.bean.XunjianStoreGroupInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 我的门店分组: 选中状态, 名称, 门店数量; "查看商户" 展开/收起分组内的门店
 */
public class XunjianGroupAdapter extends BaseAdapter implements OkHttpManager.HttpPostCallBack {
    private Context context;
    private List<XunjianStoreGroupInfo> storeGroupInfoList;
    //已展开的分组: 分组id -> 门店名称
    private Map<String, String> groupStoresMap = new HashMap<>();
    /**
     * Group id of the most recent getGroupStores request; the reply carries no id, so the handler
     * files the joined names under whatever value this holds when the reply arrives.
     */
    private String currentGroupID = "";

    public XunjianGroupAdapter(Context context, List<XunjianStoreGroupInfo> storeGroupInfoList) {
        this.context = context;
        this.storeGroupInfoList = storeGroupInfoList;
    }

    /**
     * Handler() binds to the looper of the thread that creates the adapter, and OkHttpManager
     * already delivers its callbacks on the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(context, context.getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_XUNJIAN_STORE_GROUP_DETAILS_SUCCESS:
                    Map<String, Object> groupStoreMap = JsonParser.getXunjianStoreList((String) msg.obj);
                    // A ret_code other than "0" leaves the map untouched, so the row stays
                    // collapsed and only a toast is shown.
                    if (!groupStoreMap.get("ret_code").equals("0")) {
                        ToastUtil.showToast(context, context.getResources().getString(R.string.server_error));
                    } else {
                        List<StoreInfo> storeInfos = (List<StoreInfo>) groupStoreMap.get("xunjian_store_info_list");
                        String storeNames = "";
                        for (int i = 0; i < storeInfos.size(); i++) {
                            // The separator is added before every name but the first: stores A, B,
                            // C give "A、B、C". An empty store list stores an empty string, which
                            // still marks the group as expanded.
                            storeNames = storeNames + (i > 0 ? "、" : "") + storeInfos.get(i).getName();
                        }
                        groupStoresMap.put(currentGroupID, storeNames);
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public int getCount() {
        return storeGroupInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return storeGroupInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_xunjian_group, null);
            viewHolder = new ViewHolder();
            viewHolder.rlSelectBox = (RelativeLayout) convertView.findViewById(R.id.rl_select_box);
            viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            viewHolder.tvGroupCount = (TextView) convertView.findViewById(R.id.tv_group_count);
            viewHolder.tvGroupStoresShow = (TextView) convertView.findViewById(R.id.tv_group_stores_show);
            viewHolder.tvGroupStores = (TextView) convertView.findViewById(R.id.tv_group_stores);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final XunjianStoreGroupInfo xunjianStoreGroupInfo = storeGroupInfoList.get(position);
        viewHolder.rlSelectBox.setSelected(xunjianStoreGroupInfo.isSelect());
        viewHolder.tvGroupName.setText(xunjianStoreGroupInfo.getGroupName());
        viewHolder.tvGroupCount.setText("(" + xunjianStoreGroupInfo.getGroupCount() + "家)");
        // Whether the group id is in the map, not the string's content, marks a row as expanded;
        // both branches set visibility and label because rows are recycled.
        if (groupStoresMap.containsKey(xunjianStoreGroupInfo.getGroupID())) {
            viewHolder.tvGroupStores.setText(groupStoresMap.get(xunjianStoreGroupInfo.getGroupID()));
            viewHolder.tvGroupStores.setVisibility(View.VISIBLE);
            viewHolder.tvGroupStoresShow.setText("收起");
        } else {
            viewHolder.tvGroupStores.setVisibility(View.GONE);
            viewHolder.tvGroupStoresShow.setText("查看商户");
        }
        // A new listener per bind captures this row's group; expanding waits for the network
        // reply, while collapsing is immediate.
        viewHolder.tvGroupStoresShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupStoresMap.containsKey(xunjianStoreGroupInfo.getGroupID())) {
                    groupStoresMap.remove(xunjianStoreGroupInfo.getGroupID());
                    notifyDataSetChanged();
                } else {
                    getGroupStores(xunjianStoreGroupInfo.getGroupID());
                }
            }
        });
        return convertView;
    }

    private void getGroupStores(String groupID) {
        // Set before the request is sent so the handler can key the reply to this group.
        currentGroupID = groupID;
        FormBody.Builder params = new FormBody.Builder();
        params.add("groupID", groupID);
        OkHttpManager.getInstance().post(Config.GET_XUNJIAN_STORE_GROUP_DETAILS, params,
                Config.ConfigAction.GET_XUNJIAN_STORE_GROUP_DETAILS_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("groupStores", result + action);
        // action is the GET_XUNJIAN_STORE_GROUP_DETAILS_SUCCESS code passed to post, which is what
        // the handler switches on.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        // Network failures and non-2xx replies both arrive here and show the server-error toast
        // without changing any row.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    class ViewHolder {
        RelativeLayout rlSelectBox;
        TextView tvGroupName;
        TextView tvGroupCount;
        TextView tvGroupStoresShow;
        TextView tvGroupStores;
    }
}
