/*
 * Lets the user filter a store list by category, floor, first letter and name, tick stores, and
 * hand the ticked ones back to the caller as the activity result. initData sets up three spinners
 * over empty lists and then sends four form POSTs. onSucceed and onError post each reply into the
 * handler, keyed by the action code sent with the request. The handler parses the reply and fills
 * the matching list. Spinner and text changes write the current* fields, which getXunjianStoreList
 * reads each time it builds a request. Selection lives on each StoreInfo, and submit gathers the
 * ticked rows into a result intent.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StoreInfo;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import com.mibetra.xinaomanager.ui.adapter.SelectXunjianStoreInfoAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class SelectStoreListActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    /**
     * Result code set only when submit finds at least one ticked store; leaving through iv_back
     * sets no result.
     */
    public static final int XUNJIAN_STORE_RESULTCODE = 0x1111;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.sp_store_type)
    Spinner spStoreType;
    @BindView(R.id.sp_store_location)
    Spinner spStoreLocation;
    @BindView(R.id.sp_first_zimu)
    Spinner spFirstZimu;
    @BindView(R.id.rl_select_box)
    RelativeLayout rlSelectBox;
    @BindView(R.id.lv_store)
    ListView lvStore;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    //http管理器
    private OkHttpManager okHttpManager;
    private List<String> storeTypeList;
    private ArrayAdapter<String> storeTypeAdapter;
    private List<String> storeFloorList;
    private ArrayAdapter<String> storeFloorAdapter;
    private ArrayAdapter<String> storeFirstZimuAdapter;
    private List<String> storeFirstZimuList;
    /**
     * Kept parallel to storeTypeList: both are appended from the same reply in the same order, so
     * spinner position i maps to the id at index i here.
     */
    private List<XunjianLocationInfo> xunjianStoreTypeInfos;
    /**
     * Parallel to storeFloorList in the same way, so the floor spinner position indexes this list.
     */
    private List<XunjianLocationInfo> xunjianStoreFloorInfos;
    /**
     * Rows shown in lvStore; each StoreInfo carries its own selected flag, which row clicks and
     * select-all change.
     */
    private ArrayList<StoreInfo> storeInfoList;
    /**
     * Filled only when submit is pressed, from the rows whose flag is set, and sent back as the
     * result extra.
     */
    private ArrayList<StoreInfo> selectedStoreInfoList;
    private SelectXunjianStoreInfoAdapter xunjianStoreAdapter;

    /**
     * The no-argument constructor binds to the looper of the thread creating the activity, its
     * main thread, so parsing, list edits and notifyDataSetChanged run there. msg.what is the
     * action code given to okHttpManager.post, and msg.obj is the raw reply string.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    //连接错误
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_STORE_TYPE_LIST_SUCCESS:
                    //获取巡检的商户品类列表
                    Map<String, Object> xunjianStoreTypeMap = JsonParser.getXunjianStoreTypeList((String) msg.obj);
                    String re_code = (String) xunjianStoreTypeMap.get("ret_code");
                    // A ret_code of "0" means success; any other value shows the same server error
                    // toast as a network failure.
                    if (re_code.equals("0")) {
                        List<XunjianLocationInfo> storeTypeInfos = (List<XunjianLocationInfo>) xunjianStoreTypeMap.get("xunjian_store_type_list");
                        // Appends rather than replaces, because this list is requested only once,
                        // from initData.
                        xunjianStoreTypeInfos.addAll(storeTypeInfos);
                        for (int i = 0; i < storeTypeInfos.size(); i++) {
                            storeTypeList.add(storeTypeInfos.get(i).getLocationName());
                        }
                        // Once the spinner has items it reports a selection at position 0, which
                        // runs its listener and reloads the stores with that category id.
                        storeTypeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_STORE_LOCATION_LIST_SUCCESS:
                    //获取巡检的商户楼层列表
                    Map<String, Object> xunjianFloorMap = JsonParser.getXunjianFloorList((String) msg.obj);
                    String floor_code = (String) xunjianFloorMap.get("ret_code");
                    if (floor_code.equals("0")) {
                        List<XunjianLocationInfo> xunjianLocationInfos = (List<XunjianLocationInfo>) xunjianFloorMap.get("xunjian_location_list");
                        xunjianStoreFloorInfos.addAll(xunjianLocationInfos);
                        for (int i = 0; i < xunjianLocationInfos.size(); i++) {
                            storeFloorList.add(xunjianLocationInfos.get(i).getLocationName());
                        }
                        storeFloorAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_STORE_FIRST_ZIMU_SUCCESS:
                    //获取巡检的商户条目首字母列表
                    Map<String, Object> firstZimuMap = JsonParser.getFirstZimuList((String) msg.obj);
                    String zimu_code = (String) firstZimuMap.get("ret_code");
                    if (zimu_code.equals("0")) {
                        // Letters are plain strings, so no parallel list of ids is kept for this
                        // spinner.
                        List<String> firstZimuList = (List<String>) firstZimuMap.get("xunjian_first_zimu_list");
                        storeFirstZimuList.addAll(firstZimuList);
                        storeFirstZimuAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_XUNJIAN_STORE_LIST_SUCCESS:
                    //获取巡检的商户列表
                    Map<String, Object> xunjianStoreMap = JsonParser.getXunjianStoreList((String) msg.obj);
                    String store_infos_code = (String) xunjianStoreMap.get("ret_code");
                    if (store_infos_code.equals("0")) {
                        // Clearing first makes each store reply replace the shown rows instead of
                        // adding to them.
                        if (storeInfoList.size() > 0) {
                            storeInfoList.clear();
                        }
                        List<StoreInfo> storeInfos = (List<StoreInfo>) xunjianStoreMap.get("xunjian_store_info_list");
                        storeInfoList.addAll(storeInfos);
                        xunjianStoreAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
            }
        }
    };
    /**
     * Filters sent with every store request: "0" for category and floor until a spinner reports a
     * selection; an empty letter or name means no filter on that field.
     */
    private String currentStoreType = "0";
    private String currentStoreFloor = "0";
    private String currentFirstZimu = "";
    private String currentBrandName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_list);
        ButterKnife.bind(this);
        // Must be set before initData, which sends requests at its end.
        okHttpManager = OkHttpManager.getInstance();
        initData();

    }


    /**
     * The lists must exist before the adapters wrap them, and the listeners are attached before
     * the four requests at the end, so replies can drive the selections.
     */
    private void initData() {
        storeTypeList = new ArrayList<>();
        storeFloorList = new ArrayList<>();
        storeFirstZimuList = new ArrayList<>();
        xunjianStoreTypeInfos = new ArrayList<>();
        xunjianStoreFloorInfos = new ArrayList<>();
        // ArrayAdapter keeps a reference to storeTypeList, so a later addAll followed by
        // notifyDataSetChanged shows the new names.
        storeTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, storeTypeList);
        storeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStoreType.setAdapter(storeTypeAdapter);
        storeFloorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, storeFloorList);
        storeFloorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStoreLocation.setAdapter(storeFloorAdapter);
        storeFirstZimuAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, storeFirstZimuList);
        storeFirstZimuAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFirstZimu.setAdapter(storeFirstZimuAdapter);

        spStoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id of the chosen entry, not its shown name, and then reloads the
                // store list with it.
                XunjianLocationInfo xunjianLocationInfo = xunjianStoreTypeInfos.get(position);
                currentStoreType = xunjianLocationInfo.getLocationId();
                Log.e("currentType", currentStoreType + "----" + xunjianLocationInfo.getLocationName());
                getXunjianStoreList();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spStoreLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                XunjianLocationInfo xunjianLocationInfo = xunjianStoreFloorInfos.get(position);
                currentStoreFloor = xunjianLocationInfo.getLocationId();
                Log.e("currentType", currentStoreFloor + "----" + xunjianLocationInfo.getLocationName());
                getXunjianStoreList();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spFirstZimu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String firstZimu = storeFirstZimuList.get(position);
                Log.e("currentType", currentFirstZimu + "----" + firstZimu);
                // The 首字母 entry stands for any letter and clears the filter to the empty string.
                if (firstZimu.equals("首字母")) {
                    currentFirstZimu = "";
                } else {
                    currentFirstZimu = firstZimu;
                }
                getXunjianStoreList();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Created after the listeners but before the requests below; replies are handled later
        // through the handler, so the list exists by the first store reply.
        storeInfoList = new ArrayList<>();
        selectedStoreInfoList = new ArrayList<>();
        xunjianStoreAdapter = new SelectXunjianStoreInfoAdapter(getBaseContext(), storeInfoList);
        lvStore.setAdapter(xunjianStoreAdapter);
        lvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips only this row's flag; the select-all box state is left as it is, so it can
                // disagree with the rows.
                StoreInfo storeInfo = storeInfoList.get(position);
                if (storeInfo.isSelect()) {
                    storeInfo.setSelect(false);
                } else {
                    storeInfo.setSelect(true);
                }
                xunjianStoreAdapter.notifyDataSetChanged();
            }
        });

        etStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("inputtext", s.toString());
                // Each keystroke updates the name filter, but only an emptied field reloads at
                // once; non-empty text takes effect when rl_search is clicked.
                currentBrandName = s.toString();
                if (s.toString().equals("")) {
                    getXunjianStoreList();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The three filter lists and an unfiltered store list are requested together; each reply
        // is matched by its action code, not by arrival order.
        getStoreTypeList();
        getStoreLocationList();
        getStoreFirstZimuList();
        getXunjianStoreList();


    }

    /**
     * Asks for page 1 with up to 99 rows, so for a filter matching 120 stores only 99 are listed.
     * brandFirst is always sent, even when empty, while brandName is added only when non-empty.
     */
    private void getXunjianStoreList() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("page", "1");
        params.add("pageLength", "99");
        params.add("brandType3", currentStoreType);
        params.add("brandFloor", currentStoreFloor);
        params.add("brandFirst", currentFirstZimu);
        if (!currentBrandName.equals("")) {
            params.add("brandName", currentBrandName);
        }
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/brandpager.do", params, Config.ConfigAction.GET_XUNJIAN_STORE_LIST_SUCCESS, this);

    }

    /**
     * Sends an empty form; the reply is handled under GET_STORE_FIRST_ZIMU_SUCCESS.
     */
    private void getStoreFirstZimuList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/firstletterlist.do", params, Config.ConfigAction.GET_STORE_FIRST_ZIMU_SUCCESS, this);
    }

    /**
     * Empty form; the reply fills the floor spinner under GET_STORE_LOCATION_LIST_SUCCESS.
     */
    private void getStoreLocationList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/marketfloorlist.do", params, Config.ConfigAction.GET_STORE_LOCATION_LIST_SUCCESS, this);
    }

    /**
     * Empty form; the reply fills the category spinner under GET_STORE_TYPE_LIST_SUCCESS.
     */
    private void getStoreTypeList() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/marketyetailist.do", params, Config.ConfigAction.GET_STORE_TYPE_LIST_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("storeInfos", result + action);
        // The action code becomes msg.what and the reply body becomes msg.obj, which is the pair
        // the handler switches on and parses.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("Error", errorStr);
        // An error carries no action code, so the handler cannot tell which request failed and
        // only shows a toast.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }


    @OnClick({R.id.iv_back, R.id.rl_search, R.id.rl_select_box, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                getXunjianStoreList();
                break;
            case R.id.rl_select_box:
                // The box's selected state records the last select-all choice. A click flips it
                // and sets every current row to match, so a selected box clears all rows and an
                // unselected one ticks them all.
                if (rlSelectBox.isSelected()) {
                    //全选状态
                    rlSelectBox.setSelected(false);
                    for (int i = 0; i < storeInfoList.size(); i++) {
                        StoreInfo storeInfo = storeInfoList.get(i);
                        storeInfo.setSelect(false);
                    }
                } else {
                    //未全选状态
                    rlSelectBox.setSelected(true);
                    for (int i = 0; i < storeInfoList.size(); i++) {
                        StoreInfo storeInfo = storeInfoList.get(i);
                        storeInfo.setSelect(true);
                    }
                }
                xunjianStoreAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_submit:
                //提交被选中的商户
                for (int i = 0; i < storeInfoList.size(); i++) {
                    StoreInfo storeInfo = storeInfoList.get(i);
                    if (storeInfo.isSelect()) {
                        selectedStoreInfoList.add(storeInfo);
                    }

                }
                // With no ticked row the activity stays open and only a toast is shown.
                if (selectedStoreInfoList.size() > 0) {
                    //传递选中的商户到巡检编辑界面
                    Intent intent = new Intent(SelectStoreListActivity.this, CreateNewXunjianActivity.class);
                    // An ArrayList goes through the Serializable overload of putExtra, so
                    // StoreInfo must be serializable for the extra to reach the caller.
                    intent.putExtra("xunjian_store_info", selectedStoreInfoList);
                    // setResult comes before finish so the caller receives this code and the
                    // stores.
                    setResult(XUNJIAN_STORE_RESULTCODE, intent);
                    finish();
                } else {
                    ToastUtil.showToast(getBaseContext(), "请选择要巡检的商户!");
                }
                break;
        }
    }
}
