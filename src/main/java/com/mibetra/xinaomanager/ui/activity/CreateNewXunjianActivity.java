/*
 * Screen for creating a new xunjian record. It collects a name, a type picked from a server list,
 * one market location, optional persons, and either individually picked stores or one saved store
 * group, then posts them as multipart form data. Every request passes this activity as its
 * callback with an action code. The callbacks forward the raw response to the handler, which
 * parses it by that code and updates the shared lists and views. Location and group lists load at
 * start, while the type list is fetched each time the type row is tapped.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StoreInfo;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import com.mibetra.xinaomanager.model.bean.XunjianPersonInfo;
import com.mibetra.xinaomanager.model.bean.XunjianStoreGroupInfo;
import com.mibetra.xinaomanager.ui.adapter.XunjianGroupAdapter;
import com.mibetra.xinaomanager.ui.adapter.XunjianLocationAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.ui.view.FlowLayout;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.ui.view.MyListView;
import com.mibetra.xinaomanager.utils.DisplayUtlis;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * Implements the HTTP callback so each request can pass this activity. The action code sent with
 * the request tells handleMessage how to parse the reply.
 */
public class CreateNewXunjianActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.et_xunjian_name)
    EditText etXunjianName;
    @BindView(R.id.rl_xunjian_type)
    RelativeLayout rlXunjianType;
    @BindView(R.id.mgv_location)
    MyGridView mgvLocation;
    @BindView(R.id.rl_other_xunjian)
    RelativeLayout rlOtherXunjian;
    @BindView(R.id.rl_add_store)
    RelativeLayout rlAddStore;
    @BindView(R.id.rl_add_store_center)
    RelativeLayout rlAddStoreCenter;
    @BindView(R.id.ll_add_store)
    LinearLayout llAddStore;
    @BindView(R.id.fl_shanghu)
    FlowLayout flShanghu;
    @BindView(R.id.rl_add_group)
    RelativeLayout rlAddGroup;
    @BindView(R.id.rl_add_group_center)
    RelativeLayout rlAddGroupCenter;
    @BindView(R.id.iv_block_1)
    ImageView ivBlock1;
    @BindView(R.id.rl_yiduan)
    RelativeLayout rlYiduan;
    @BindView(R.id.rl_erduan)
    RelativeLayout rlErduan;
    @BindView(R.id.rl_sanduan)
    RelativeLayout rlSanduan;
    @BindView(R.id.ll_group_info)
    LinearLayout llGroupInfo;
    @BindView(R.id.lv_mygroup)
    MyListView lvMygroup;
    @BindView(R.id.tv_xunjian_type)
    TextView tvXunjianType;
    @BindView(R.id.tv_other_xunjian)
    TextView tvOtherXunjian;

    private OkHttpManager okHttpManager;
    /**
     * Types are held as XunjianLocationInfo items, so their location id and name fields carry the
     * type id and type name.
     */
    private List<XunjianLocationInfo> xunjianTypeList;
    private ArrayList<XunjianPersonInfo> xunjianPersonInfoList;
    private List<XunjianLocationInfo> xunjianLocationList;
    /**
     * Rebuilt on each submit attempt from the isSelect flags in xunjianLocationList, and read by
     * submitNewXunjianForServer.
     */
    private List<XunjianLocationInfo> selectedLocationList;
    private XunjianLocationAdapter xunjianLocationAdapter;
    private List<StoreInfo> xunjianStoreInfoList;
    private List<XunjianStoreGroupInfo> storeGroupInfoList;
    /**
     * Both stay empty until an item is chosen in the type popup. createNewXunjian blocks
     * submission while the name is empty.
     */
    private String currentTypeId = "";
    private String currentTypeName = "";
    /**
     * Set by the group-name popup just before the store picker opens, and read by addStoreGroup
     * when that picker returns.
     */
    private String currentGroupName = "";
    /**
     * "0" means no store group is selected. It is set by the group list click, reset when the
     * group list reloads, and checked by createNewXunjian.
     */
    private String currentGroupID = "0";
    /**
     * Both the person picker and the store picker use this request code, so onActivityResult tells
     * them apart by result code.
     */
    private static final int SELECT_PERSON_OR_STORE_REQUEST_CODE = 272;
    /**
     * Evaluates to 4353 (17 << 8 = 4352, then | 1), which differs from 272. A store-picker result
     * launched for a new group therefore never fills the store chips.
     */
    private static final int SELECT_STORE_GROUP_REQUEST_CODE = 17 << 8 | 1;
    private XunjianGroupAdapter xunjianGroupAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_xunjian);
        // Views must be bound before initData, because initData attaches adapters and listeners to
        // them.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.create_new_xunjian));
        okHttpManager = OkHttpManager.getInstance();
        initData();
    }

    /**
     * The adapters wrap the same list instances that the network handler later clears and refills.
     * Those lists must be changed in place, followed by notifyDataSetChanged, and never
     * reassigned.
     */
    private void initData() {
        xunjianPersonInfoList = new ArrayList<>();
        xunjianLocationList = new ArrayList<>();
        xunjianStoreInfoList = new ArrayList<>();
        xunjianTypeList = new ArrayList<>();
        storeGroupInfoList = new ArrayList<>();
        xunjianLocationAdapter = new XunjianLocationAdapter(getBaseContext(), xunjianLocationList);
        mgvLocation.setAdapter(xunjianLocationAdapter);
        // Keeps at most one location selected. Tapping an unselected item selects it and clears
        // all others, while tapping the selected one leaves it selected. For example, with item 1
        // selected, tapping item 2 sets 2 true and 0 and 1 false.
        mgvLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XunjianLocationInfo xunjianLocationInfo = xunjianLocationList.get(position);
                if (!xunjianLocationInfo.isSelect()) {
                    xunjianLocationInfo.setSelect(true);
                    for (int i = 0; i < xunjianLocationList.size(); i++) {
                        if (i != position) {
                            xunjianLocationList.get(i).setSelect(false);
                        }
                    }
                }
                Log.e("xunjianlocationinfo", xunjianLocationInfo.getLocationName());
                xunjianLocationAdapter.notifyDataSetChanged();
            }
        });
        xunjianGroupAdapter = new XunjianGroupAdapter(getBaseContext(), storeGroupInfoList);
        lvMygroup.setAdapter(xunjianGroupAdapter);
        // Toggles a group and keeps at most one selected. Tapping an unselected group stores its
        // ID in currentGroupID, and tapping the selected group clears it and resets the ID to "0".
        lvMygroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XunjianStoreGroupInfo xunjianStoreGroupInfo = storeGroupInfoList.get(position);
                if (xunjianStoreGroupInfo.isSelect()) {
                    xunjianStoreGroupInfo.setSelect(false);
                    currentGroupID = "0";
                } else {
                    xunjianStoreGroupInfo.setSelect(true);
                    currentGroupID = xunjianStoreGroupInfo.getGroupID();
                }
                // Runs in both branches, so a newly selected group always unselects the previous
                // one.
                for (int i = 0; i < storeGroupInfoList.size(); i++) {
                    if (i != position) {
                        storeGroupInfoList.get(i).setSelect(false);
                    }
                }
                xunjianGroupAdapter.notifyDataSetChanged();
            }
        });
        // Long press asks for confirmation before deleting the pressed group. Returning true
        // consumes the long press, so the click toggle above does not also run.
        lvMygroup.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the dialog's button listener can capture the group that was pressed.
                final XunjianStoreGroupInfo xunjianStoreGroupInfo = storeGroupInfoList.get(position);
                AlertDialog.Builder dialog = new AlertDialog.Builder(CreateNewXunjianActivity.this);
                dialog.setTitle(getResources().getString(R.string.sure_delete_this)).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteStoreGroup(xunjianStoreGroupInfo);
                        dialog.dismiss();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                return true;
            }
        });
        // Both requests go out at once and may answer in either order. Each has its own handler
        // case and its own list.
        getXunjianLocationList();
        getXunjianStoreGroupList();
    }

    /**
     * The reply arrives as DELETE_XUNJIAN_STORE_GROUP_SUCCESS. That case reloads the group list so
     * the removed group disappears.
     */
    private void deleteStoreGroup(XunjianStoreGroupInfo xunjianStoreGroupInfo) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("groupID", xunjianStoreGroupInfo.getGroupID());
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/delgroup.do", params, Config.ConfigAction.DELETE_XUNJIAN_STORE_GROUP_SUCCESS, this);
    }

    /**
     * The reply replaces storeGroupInfoList and resets currentGroupID to "0". Any group selection
     * is lost after each reload.
     */
    private void getXunjianStoreGroupList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/grouplist.do", params, Config.ConfigAction.GET_XUNJIAN_STORE_GROUP_LIST_SUCCESS, this);
    }

    private void getXunjianLocationList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/marketarealist.do", params, Config.ConfigAction.GET_XUNJIAN_LOCATION_LIST_SUCCESS, this);
    }

    /**
     * Dispatches first on the request code, then on the picker's result code. Result codes that
     * match no case are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivity", requestCode + "=requestCode----------resultCode=" + resultCode);
        if (requestCode == SELECT_PERSON_OR_STORE_REQUEST_CODE) {
            switch (resultCode) {
                case SelectXunjianPersonActivity.XUNJIAN_PERSON_RESULT_CODE:
                    if (data != null) {
                        // A new person selection replaces the previous one rather than adding to
                        // it.
                        if (xunjianPersonInfoList.size() > 0) {
                            xunjianPersonInfoList.clear();
                        }
                        // Assumes the picker always puts this extra. The cast trusts that it holds
                        // an ArrayList of XunjianPersonInfo.
                        ArrayList<XunjianPersonInfo> xunjianPersonInfos = (ArrayList<XunjianPersonInfo>) data.getSerializableExtra("xunjian_person_list");
                        xunjianPersonInfoList.addAll(xunjianPersonInfos);
                        String xunjianPerson = "";
                        for (int i = 0; i < xunjianPersonInfos.size(); i++) {
                            XunjianPersonInfo xunjianPersonInfo = xunjianPersonInfos.get(i);
                            // Each name is prefixed with a space. Names A and B give " A B".
                            xunjianPerson = xunjianPerson + " " + xunjianPersonInfo.getXunjianName();
                        }
                        tvOtherXunjian.setText(xunjianPerson);
                    }
                    break;
                case SelectStoreListActivity.XUNJIAN_STORE_RESULTCODE:
                    if (data != null) {
                        // Clears the stored stores and their chips together, so the chips stay in
                        // step with xunjianStoreInfoList.
                        if (xunjianStoreInfoList.size() > 0) {
                            xunjianStoreInfoList.clear();
                            flShanghu.removeAllViews();
                        }
                        ArrayList<StoreInfo> xunjianStoreInfos = (ArrayList<StoreInfo>) data.getSerializableExtra("xunjian_store_info");
                        // Hides the empty-state add-store area once at least one store is chosen.
                        // It is not shown again here if a later selection is empty.
                        if (xunjianStoreInfos.size() > 0 && llAddStore.getVisibility() == View.VISIBLE) {
                            llAddStore.setVisibility(View.GONE);
                        }
                        xunjianStoreInfoList.addAll(xunjianStoreInfos);
                        // One layout params object, 30dp high with 6dp side margins, is shared by
                        // every chip added in the loop below.
                        int ranHeight = DisplayUtlis.dp2px(this, 30);
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
                        lp.setMargins(DisplayUtlis.dp2px(this, 6), 0, DisplayUtlis.dp2px(this, 6), 0);
                        // After the clear above, the list holds only the new selection, so one
                        // chip is built per newly picked store.
                        for (int i = 0; i < xunjianStoreInfoList.size(); i++) {
                            TextView tv = new TextView(this);
                            tv.setPadding(DisplayUtlis.dp2px(this, 10), DisplayUtlis.dp2px(this, 4), DisplayUtlis.dp2px(this, 10), DisplayUtlis.dp2px(this, 4));
                            tv.setTextColor(Color.parseColor("#676767"));
                            tv.setText(xunjianStoreInfoList.get(i).getName());
                            tv.setTextSize(DisplayUtlis.dp2px(this, 5));
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
                            tv.setLines(1);
                            flShanghu.addView(tv, lp);
                        }
                    }
                    break;
            }
        }
        // Same store picker, but launched from the group popup. The chosen stores become a new
        // server-side group instead of chips.
        if (requestCode == SELECT_STORE_GROUP_REQUEST_CODE) {
            switch (resultCode) {
                case SelectStoreListActivity.XUNJIAN_STORE_RESULTCODE:
                    if (data != null) {
                        ArrayList<StoreInfo> xunjianStoreInfos = (ArrayList<StoreInfo>) data.getSerializableExtra("xunjian_store_info");
                        // An empty selection creates no group.
                        if (xunjianStoreInfos.size() > 0) {
                            if (llGroupInfo.getVisibility() == View.VISIBLE) {
                                llGroupInfo.setVisibility(View.GONE);
                            }
                            addStoreGroup(xunjianStoreInfos);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends currentGroupName plus one repeated brandIds part per store. Three stores give three
     * brandIds parts. A successful reply triggers a reload of the group list.
     */
    private void addStoreGroup(ArrayList<StoreInfo> xunjianStoreInfos) {
        MultipartBody.Builder params = new MultipartBody.Builder();
        params.addFormDataPart("groupName", currentGroupName);
        for (int i = 0; i < xunjianStoreInfos.size(); i++) {
            params.addFormDataPart("brandIds", xunjianStoreInfos.get(i).getBrandID());
        }
        okHttpManager.postMulti("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/addgroup.do", params, Config.ConfigAction.ADD_XUNJIAN_STORE_GROUP_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.rl_submit, R.id.rl_xunjian_type, R.id.rl_other_xunjian, R.id.rl_add_store, R.id.rl_add_store_center, R.id.rl_add_group, R.id.rl_add_group_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_submit:
                createNewXunjian();
                break;
            case R.id.rl_xunjian_type:
                // The type list is fetched on every tap. The popup opens only after the reply
                // arrives, in the GET_XUNJIAN_TYPE_LIST_SUCCESS case.
                getXunjianTypeList();
                break;
            case R.id.rl_other_xunjian:
                startActivityForResult(new Intent(this, SelectXunjianPersonActivity.class), SELECT_PERSON_OR_STORE_REQUEST_CODE);
                break;
            case R.id.rl_add_store:
            case R.id.rl_add_store_center:
                // Shares the person picker's request code. The store result is recognised by
                // SelectStoreListActivity.XUNJIAN_STORE_RESULTCODE.
                startActivityForResult(new Intent(this, SelectStoreListActivity.class), SELECT_PERSON_OR_STORE_REQUEST_CODE);
                break;
            case R.id.rl_add_group:
            case R.id.rl_add_group_center:
                showPopupWindow();
                break;
        }
    }

    private void getXunjianTypeList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/inspectlist.do", params, Config.ConfigAction.GET_XUNJIAN_TYPE_LIST_SUCCESS, this);
    }

    /**
     * Checks run in a fixed order: name, type, location, then stores or group. The first failure
     * shows its message and stops, and the request is sent only when all of them pass.
     */
    private void createNewXunjian() {
        if (etXunjianName.getText().toString().trim().equals("")) {
            etXunjianName.setError("请填写巡检名称");
            etXunjianName.requestFocus();
        } else if (currentTypeName.equals("")) {
            ToastUtil.showToast(getBaseContext(), "请选择巡检类目!");
        } else {
            // Collected from the grid's flags. Because the grid click handler keeps one item
            // selected at most, this list ends with zero or one entry.
            selectedLocationList = new ArrayList<>();
            for (int i = 0; i < xunjianLocationList.size(); i++) {
                XunjianLocationInfo xunjianLocationInfo = xunjianLocationList.get(i);
                if (xunjianLocationInfo.isSelect()) {
                    selectedLocationList.add(xunjianLocationInfo);
                }
            }
            if (selectedLocationList.size() <= 0) {
                ToastUtil.showToast(getBaseContext(), "请选择巡检位置!");
            } else {
                if (xunjianPersonInfoList.size() <= 0) {

                }
                // Submission needs either picked stores or a selected group. currentGroupID "0"
                // counts as no group.
                if (xunjianStoreInfoList.size() <= 0 && currentGroupID.equals("0")) {
                    ToastUtil.showToast(getBaseContext(), "请选择要巡检的商户!");
                } else {
                    submitNewXunjianForServer();
                }
            }
        }
    }

    /**
     * Only the first selected location is sent. That is the single one the grid allows.
     */
    private void submitNewXunjianForServer() {
        MultipartBody.Builder params = new MultipartBody.Builder();
        params.addFormDataPart("tourName", etXunjianName.getText().toString().trim());
        params.addFormDataPart("marketAreaID", selectedLocationList.get(0).getLocationId());
        params.addFormDataPart("marketAreaName", selectedLocationList.get(0).getLocationName());
        params.addFormDataPart("inspectID", currentTypeId);
        params.addFormDataPart("inspectName", currentTypeName);
        // Sends one adminIds part per chosen person, and none when no person was picked.
        if (xunjianPersonInfoList.size() > 0) {
            for (XunjianPersonInfo info : xunjianPersonInfoList) {
                params.addFormDataPart("adminIds", info.getPersonId());
            }
        }
        // Without individually picked stores, the selected group is sent instead
        if (xunjianStoreInfoList.size() <= 0) {
            params.addFormDataPart("groupID", currentGroupID);
        } else {
            // With stores picked, only brandIds are sent and groupID is left out, so picked stores
            // take priority over a selected group.
            for (StoreInfo info : xunjianStoreInfoList) {
                params.addFormDataPart("brandIds", info.getBrandID());
            }
        }
        okHttpManager.postMulti("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/addtour.do", params, Config.ConfigAction.ADD_NEW_XUNJIAN_SUCCESS, this);
    }

    /**
     * Passes the raw body to the handler with the request's action code as the message's what. All
     * parsing and view work then happens in handleMessage.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("creataXunjian", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * Every failure shares the MSG_FAILED code, so the handler shows one generic toast without
     * knowing which request failed.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the activity. Each success case parses the body and treats ret_code "0" as
     * success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_XUNJIAN_LOCATION_LIST_SUCCESS:
                    Map<String, Object> xunjianLocationMap = JsonParser.getXunjianLocationList((String) msg.obj);
                    String ret_code = (String) xunjianLocationMap.get("ret_code");
                    if (!ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    } else {
                        // Clear and addAll keep the list instance the grid adapter holds, so
                        // notifyDataSetChanged shows the new items.
                        if (xunjianLocationList.size() > 0) {
                            xunjianLocationList.clear();
                        }
                        List<XunjianLocationInfo> xunjianLocationInfos = (List<XunjianLocationInfo>) xunjianLocationMap.get("xunjian_location_list");
                        xunjianLocationList.addAll(xunjianLocationInfos);
                        xunjianLocationAdapter.notifyDataSetChanged();
                    }
                    break;
                case Config.ConfigAction.GET_XUNJIAN_TYPE_LIST_SUCCESS:
                    Map<String, Object> xunjianTypeMap = JsonParser.getXunjianTypeList((String) msg.obj);
                    String ret_code_type = (String) xunjianTypeMap.get("ret_code");
                    if (!ret_code_type.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    } else {
                        // Refilled in place because PopTypeAdapter reads xunjianTypeList directly
                        // on each getView.
                        if (xunjianTypeList.size() > 0) {
                            xunjianTypeList.clear();
                        }
                        List<XunjianLocationInfo> xunjianTypeInfos = (List<XunjianLocationInfo>) xunjianTypeMap.get("xunjian_type_list");
                        xunjianTypeList.addAll(xunjianTypeInfos);
                        // The popup is built only after the list is filled, so it opens with the
                        // current types.
                        showSelectItemPopupWindow();
                    }
                    break;
                case Config.ConfigAction.ADD_NEW_XUNJIAN_SUCCESS:
                    Map<String, Object> createMap = JsonParser.commonParse((String) msg.obj);
                    String ret_code_create = (String) createMap.get("ret_code");
                    if (!ret_code_create.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), "创建失败!");
                    } else {
                        ToastUtil.showToast(getBaseContext(), "创建成功!");
                        // Closes the screen only when ret_code is "0". On failure, the entered
                        // data stays for another attempt.
                        finish();
                    }
                    break;
                case Config.ConfigAction.ADD_XUNJIAN_STORE_GROUP_SUCCESS:
                    Map<String, Object> newGroupMap = JsonParser.commonParse((String) msg.obj);
                    String ret_code_group = (String) newGroupMap.get("ret_code");
                    if (!ret_code_group.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), "创建分组失败!");
                    } else {
                        ToastUtil.showToast(getBaseContext(), "创建成功!");
                        // Reloads the groups so the new group appears. The reload also resets
                        // currentGroupID to "0".
                        getXunjianStoreGroupList();
                    }
                    break;
                case Config.ConfigAction.GET_XUNJIAN_STORE_GROUP_LIST_SUCCESS:
                    Map<String, Object> xunjianStoreGroupMap = JsonParser.getXunjianStoreGroupList((String) msg.obj);
                    String ret_code_storeGroup = (String) xunjianStoreGroupMap.get("ret_code");
                    if (!ret_code_storeGroup.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    } else {
                        if (storeGroupInfoList.size() > 0) {
                            storeGroupInfoList.clear();
                        }
                        currentGroupID = "0";// 重新加载的分组都未选中
                        List<XunjianStoreGroupInfo> xunjianStoreGroupInfos = (List<XunjianStoreGroupInfo>) xunjianStoreGroupMap.get("xunjian_store_group_list");
                        // The llGroupInfo empty-state view is visible only when the server returns
                        // no groups.
                        if (xunjianStoreGroupInfos.size() > 0) {
                            if (llGroupInfo.getVisibility() == View.VISIBLE) {
                                llGroupInfo.setVisibility(View.GONE);
                            }
                        } else {
                            llGroupInfo.setVisibility(View.VISIBLE);
                        }
                        storeGroupInfoList.addAll(xunjianStoreGroupInfos);
                        xunjianGroupAdapter.notifyDataSetChanged();
                    }
                    break;
                case Config.ConfigAction.DELETE_XUNJIAN_STORE_GROUP_SUCCESS:
                    // Reloads the group list without parsing the delete reply.
                    getXunjianStoreGroupList();
                    break;
            }
        }
    };

    /**
     * Asks for a group name before picking stores. The popup is 4/5 of screen width and 1/3 of
     * height, so a 1080x1920 screen gives 864x640. Passing true makes it focusable so its EditText
     * can take typing.
     */
    private void showPopupWindow() {
        View groupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_xunjian_store_group, null);
        final PopupWindow popupWindow = new PopupWindow(groupView, screenWidth * 4 / 5, screenHeight / 3, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        // Restores full window alpha when the popup closes, undoing the 0.5 dimming applied before
        // it was shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        final EditText etGroupName = (EditText) groupView.findViewById(R.id.et_group_name);
        groupView.findViewById(R.id.rl_cancel_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        groupView.findViewById(R.id.rl_sure_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String groupName = etGroupName.getText().toString().trim();
                // A blank name keeps the popup open and shows a prompt.
                if (groupName == null || groupName.equals("")) {
                    ToastUtil.showToast(CreateNewXunjianActivity.this, "请输入要添加的分组名称!");
                } else {
                    // Stored before the picker opens, because addStoreGroup reads currentGroupName
                    // only when the picker's result comes back.
                    currentGroupName = groupName;
                    Intent intent = new Intent(CreateNewXunjianActivity.this, SelectStoreListActivity.class);
                    startActivityForResult(intent, SELECT_STORE_GROUP_REQUEST_CODE);
                    popupWindow.dismiss();
                }
            }
        });
        // Dims the whole activity window to half alpha while the popup is shown.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(groupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Lists the fetched types in a popup 4/5 of screen width and half its height. Picking one sets
     * both the shown text and the id and name sent on submit.
     */
    private void showSelectItemPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_listview_bg, null);
        ListView lvType = (ListView) contentView.findViewById(R.id.lv_popup);
        PopTypeAdapter popTypeAdapter = new PopTypeAdapter();
        lvType.setAdapter(popTypeAdapter);
        final PopupWindow popupWindow = new PopupWindow(contentView, screenWidth * 4 / 5, screenHeight / 2, true);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes xunjianTypeList, the same list and order PopTypeAdapter
                // displays.
                XunjianLocationInfo xunjianLocationInfo = xunjianTypeList.get(position);
                tvXunjianType.setText(xunjianLocationInfo.getLocationName());
                currentTypeId = xunjianLocationInfo.getLocationId();
                currentTypeName = xunjianLocationInfo.getLocationName();
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * An inner class, so it reads the activity's xunjianTypeList directly instead of holding its
     * own copy.
     */
    class PopTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return xunjianTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return xunjianTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, since the items carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered. Recycled rows reuse the
            // ViewHolder stored in their tag to skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_popup_xunjian_type, null);
                viewHolder = new ViewHolder();
                viewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_xunjian_type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            XunjianLocationInfo xunjianLocationInfo = xunjianTypeList.get(position);
            viewHolder.tvType.setText(xunjianLocationInfo.getLocationName());
            return convertView;
        }

        class ViewHolder {
            TextView tvType;
        }
    }
}
