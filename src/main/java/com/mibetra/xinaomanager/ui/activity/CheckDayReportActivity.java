/*
 * Shows the daily reports of the merchants for a chosen date. The user can filter the list and
 * remind selected merchants that have not reported. onCreate sets today's date, then initData
 * wires three filter spinners, the list and pull-to-refresh, and requests the options for each
 * filter. onResume, each spinner change, the date picker, the search button and pull-to-refresh
 * all call getDayReportStoreList. That method reads every filter afresh, from the fields and from
 * the date and name views. Every network result comes back through onSucceed or onError as a
 * Message whose what is the action code. The handler then parses the JSON and updates the lists
 * and adapters.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.Constants;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import com.mibetra.xinaomanager.ui.adapter.CheckDayReportAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * 日报审核: 某天各商户的日报, 可按品类, 楼层, 首字母和名称筛选, 一键催交未填报的商户
 */
public class CheckDayReportActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.rl_report_date)
    RelativeLayout rlReportDate;
    @BindView(R.id.et_search_name)
    EditText etSearchName;
    @BindView(R.id.rl_select_box)
    RelativeLayout rlSelectBox;
    @BindView(R.id.lv_store_name)
    ListView lvStoreName;
    @BindView(R.id.sp_store_type)
    Spinner spStoreType;
    @BindView(R.id.sp_store_location)
    Spinner spStoreLocation;
    @BindView(R.id.sp_first_zimu)
    Spinner spFirstZimu;
    @BindView(R.id.iv_search_store)
    ImageView ivSearchStore;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Shared client from OkHttpManager.getInstance. Each request is sent with this activity as its
     * callback.
     */
    private OkHttpManager okHttpManager;
    private List<String> storeTypeList;
    private ArrayAdapter<String> storeTypeAdapter;
    private List<String> storeFloorList;
    private ArrayAdapter<String> storeFloorAdapter;
    private List<String> storeFirstZimuList;
    private ArrayAdapter<String> storeFirstZimuAdapter;
    /**
     * Must stay parallel to storeTypeList, so that spinner position i maps to the item at index i
     * here.
     */
    private List<XunjianLocationInfo> xunjianStoreTypeInfos;
    /**
     * Kept parallel to storeFloorList in the same way.
     */
    private List<XunjianLocationInfo> xunjianStoreFloorInfos;
    private List<SellDataInfo> reportStoreList;
    private CheckDayReportAdapter checkDayReportAdapter;
    /**
     * "0" is sent as the type filter until a type is chosen in the spinner.
     */
    private String currentStoreType = "0";
    private String currentStoreFloor = "0";
    /**
     * An empty string means no first-letter filter.
     */
    private String currentFirstZimu = "";

    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on the main thread whichever thread sent them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Any failed request stops the refresh spinner and shows a generic server error.
                case Config.ConfigAction.MSG_FAILED:
                    srlRefresh.setRefreshing(false);
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_STORE_TYPE_LIST_SUCCESS:
                    Map<String, Object> storeTypeMap = JsonParser.getXunjianStoreTypeList((String) msg.obj);
                    // A ret_code of "0" marks success. Any other code gives only a generic error
                    // toast.
                    if (((String) storeTypeMap.get("ret_code")).equals("0")) {
                        List<XunjianLocationInfo> storeTypeInfos = (List<XunjianLocationInfo>) storeTypeMap.get(Constants.XUNJIAN_STORE_TYPE_LIST);
                        // The names and infos are appended in the same loop order, which keeps the
                        // spinner positions aligned with xunjianStoreTypeInfos.
                        xunjianStoreTypeInfos.addAll(storeTypeInfos);
                        for (int i = 0; i < storeTypeInfos.size(); i++) {
                            storeTypeList.add(storeTypeInfos.get(i).getLocationName());
                        }
                        storeTypeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_STORE_LOCATION_LIST_SUCCESS:
                    Map<String, Object> floorMap = JsonParser.getXunjianFloorList((String) msg.obj);
                    if (((String) floorMap.get("ret_code")).equals("0")) {
                        List<XunjianLocationInfo> floorInfos = (List<XunjianLocationInfo>) floorMap.get(Constants.XUNJIAN_LOCATION_LIST);
                        // Appends rather than replaces, so each success response adds its floors
                        // again. The request is sent only once, in initData.
                        xunjianStoreFloorInfos.addAll(floorInfos);
                        for (int i = 0; i < floorInfos.size(); i++) {
                            storeFloorList.add(floorInfos.get(i).getLocationName());
                        }
                        storeFloorAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_STORE_FIRST_ZIMU_SUCCESS:
                    Map<String, Object> firstZimuMap = JsonParser.getFirstZimuList((String) msg.obj);
                    if (((String) firstZimuMap.get("ret_code")).equals("0")) {
                        // The letters go straight into the spinner list. A "首字母" entry, if the
                        // server sends one, is handled later in the selection listener.
                        storeFirstZimuList.addAll((List<String>) firstZimuMap.get(Constants.XUNJIAN_FIRST_ZIMU_LIST));
                        storeFirstZimuAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
                case Config.ConfigAction.GET_DAY_REPORT_STORE_LIST_SUCCESS:
                    // The refresh indicator is stopped before parsing, so it stops even when the
                    // server reports an error.
                    srlRefresh.setRefreshing(false);
                    Map<String, Object> reportStoreMap = JsonParser.getDayReportStoreList((String) msg.obj);
                    if (((String) reportStoreMap.get("ret_code")).equals("0")) {
                        // clear followed by addAll replaces the contents of the same list object
                        // the adapter holds, so the adapter stays valid.
                        reportStoreList.clear();
                        reportStoreList.addAll((List<SellDataInfo>) reportStoreMap.get(Constants.DAY_REPORT_STORE_LIST));
                        // Resets the select-all box so it does not show as checked over a list
                        // that has just been loaded.
                        rlSelectBox.setSelected(false);
                        checkDayReportAdapter.notifyDataSetChanged();
                    } else {
                        // On error the server's own ret_info text is shown.
                        ToastUtil.showToast(getBaseContext(), (String) reportStoreMap.get("ret_info"));
                    }
                    break;
                case Config.ConfigAction.REMIND_DAY_REPORT_SUBMITSUCCESS:
                    // Shows the server's ret_info whatever the ret_code is.
                    ToastUtil.showToast(getBaseContext(), (String) JsonParser.commonParse((String) msg.obj).get("ret_info"));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_day_report);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.check_day_report));
        tvTitleRight.setText(getResources().getString(R.string.remind_submit));
        tvTitleRight.setVisibility(View.VISIBLE);
        // Today's date in yyyy-MM-dd form. getDayReportStoreList sends this text as dayStr.
        tvReportDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        okHttpManager = OkHttpManager.getInstance();
        // Must run after ButterKnife.bind, because it uses the bound spinners and list.
        initData();
    }

    private void initData() {
        storeTypeList = new ArrayList<>();
        storeFloorList = new ArrayList<>();
        storeFirstZimuList = new ArrayList<>();
        xunjianStoreTypeInfos = new ArrayList<>();
        xunjianStoreFloorInfos = new ArrayList<>();
        // Each adapter wraps its list object directly, so adding to the list and then calling
        // notifyDataSetChanged updates the spinner.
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
                // Looks up the id by position in the parallel info list. For example, position 2
                // gives xunjianStoreTypeInfos.get(2).getLocationId().
                currentStoreType = xunjianStoreTypeInfos.get(position).getLocationId();
                // A Spinner also reports its first selection once items appear, so filling the
                // options sets off a list request as well.
                getDayReportStoreList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spStoreLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentStoreFloor = xunjianStoreFloorInfos.get(position).getLocationId();
                getDayReportStoreList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spFirstZimu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String firstZimu = storeFirstZimuList.get(position);
                // The entry "首字母" clears the letter filter. Any other entry is sent as it is.
                if (firstZimu.equals("首字母")) {
                    currentFirstZimu = "";
                } else {
                    currentFirstZimu = firstZimu;
                }
                getDayReportStoreList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        reportStoreList = new ArrayList<>();
        checkDayReportAdapter = new CheckDayReportAdapter(this, reportStoreList);
        lvStoreName.setAdapter(checkDayReportAdapter);
        lvStoreName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CheckDayReportActivity.this, DisposeSellDataReportActivity.class);
                // The tapped item travels whole as an Intent extra to the processing screen.
                // Returning from there runs onResume, which reloads the list.
                intent.putExtra(Constants.DISPOSE_DATA_REPORT_STORE_INFO, reportStoreList.get(position));
                startActivity(intent);
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current filters. The handler stops the
                // indicator on success or failure.
                getDayReportStoreList();
            }
        });
        // The three option requests run independently and may finish in any order. Each response
        // is routed by its own action code.
        okHttpManager.post(Config.GET_STORE_TYPE_LIST, new FormBody.Builder(), Config.ConfigAction.GET_STORE_TYPE_LIST_SUCCESS, this);
        okHttpManager.post(Config.GET_STORE_LOCATION_LIST, new FormBody.Builder(), Config.ConfigAction.GET_STORE_LOCATION_LIST_SUCCESS, this);
        okHttpManager.post(Config.GET_STORE_FIRST_ZIMU_LIST, new FormBody.Builder(), Config.ConfigAction.GET_STORE_FIRST_ZIMU_SUCCESS, this);
    }

    /**
     * 审核后回到这里时重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first list load happens here and not in
        // initData.
        getDayReportStoreList();
    }

    private void getDayReportStoreList() {
        FormBody.Builder params = new FormBody.Builder();
        // Only page 1 with a page length of 99 is requested, so at most 99 matching merchants are
        // shown.
        params.add("page", "1");
        params.add("pageLength", "99");
        params.add("dayStr", tvReportDate.getText().toString());
        params.add("brandType3", currentStoreType);
        params.add("brandFloor", currentStoreFloor);
        params.add("brandFirst", currentFirstZimu);
        // The name is trimmed, and an empty box sends an empty string.
        params.add("brandName", etSearchName.getText().toString().trim());
        okHttpManager.post(Config.GET_DAY_REPORT_STORE_LIST, params, Config.ConfigAction.GET_DAY_REPORT_STORE_LIST_SUCCESS, this);
    }

    /**
     * 催交选中的未填报商户
     */
    private void remindDayReport() {
        // Multipart allows brandIds to be added once for each selected merchant. For example,
        // three chosen merchants give three brandIds parts.
        MultipartBody.Builder params = new MultipartBody.Builder();
        params.addFormDataPart("dayStr", tvReportDate.getText().toString());
        int count = 0;
        for (int i = 0; i < reportStoreList.size(); i++) {
            SellDataInfo sellDataInfo = reportStoreList.get(i);
            // A merchant is reminded only when it is selected and its reportState is "0", the
            // not-reported state. Selected merchants that have reported are skipped.
            if (sellDataInfo.isSelect() && sellDataInfo.getReportState().equals("0")) {
                params.addFormDataPart("brandIds", sellDataInfo.getBrandID());
                count++;
            }
        }
        // With no eligible merchant, only a toast is shown and no request is sent.
        if (count == 0) {
            ToastUtil.showToast(getBaseContext(), "请选择要催交的商户!");
        } else {
            okHttpManager.postMulti(Config.REMIND_DAY_REPORT_SUBMIT, params, Config.ConfigAction.REMIND_DAY_REPORT_SUBMITSUCCESS, this);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.rl_report_date, R.id.rl_select_box, R.id.iv_search_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                remindDayReport();
                break;
            case R.id.rl_report_date:
                // A date picker. Choosing a date rewrites the date text and reloads the list for
                // that day.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvReportDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                        getDayReportStoreList();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
                break;
            case R.id.rl_select_box:
                // Flips the select-all box and copies the new state to every loaded item.
                rlSelectBox.setSelected(!rlSelectBox.isSelected());
                for (int i = 0; i < reportStoreList.size(); i++) {
                    reportStoreList.get(i).setSelect(rlSelectBox.isSelected());
                }
                checkDayReportAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_search_store:
                // Reloads using the current text in the name box.
                getDayReportStoreList();
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        // Logs the result text followed by the action code.
        Log.e("dayReportStore", result + action);
        // The action code becomes msg.what, which chooses the case in the handler.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        // Every failure is sent as MSG_FAILED, so the handler cannot tell which request failed.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
