/*
 * Lets a user view and edit a store's basic business record. On creation it posts a request for
 * the saved record, and the reply fills the form fields and the three address parts. Every network
 * reply and every background result reaches the UI through the one handler, keyed by message code:
 * onSucceed passes the request code as the message's what, and onError sends MSG_FAILED. Choosing
 * an address starts a worker thread that reads province.json into three parallel option lists and
 * then asks the handler to show a three-level picker. Submitting checks the required fields in a
 * fixed order and posts them with a purpose code; a return code of "0" closes the screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.BusinessHomeInfo;
import com.mibetra.xinaomanager.model.bean.GetJsonDataUtil;
import com.mibetra.xinaomanager.model.bean.JsonBean;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;

public class BusinessDataEditActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack{

    /**
     * Message codes for the address-data work. They share the handler's switch with the
     * Config.ConfigAction codes, and a switch cannot hold duplicate labels, so their values must
     * differ from those codes.
     */
    private static final int PARSE_OPTIONS_SUCCESS = 0x01;
    private static final int PARSE_DATA = 0x02;
    private static final int PARSE_DATA_FAILED = 0x03;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_house_use)
    TextView tvHouseUse;
    @BindView(R.id.rl_house_use)
    RelativeLayout rlHouseUse;
    @BindView(R.id.et_use_area)
    EditText etUseArea;
    @BindView(R.id.et_use_years)
    EditText etUseYears;
    @BindView(R.id.et_enterprise_linkman)
    EditText etEnterpriseLinkman;
    @BindView(R.id.et_link_phone)
    EditText etLinkPhone;
    @BindView(R.id.et_tips)
    EditText etTips;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Three parallel picker levels: optionsItem2.get(i) lists the cities of province i, and
     * optionsItem3.get(i).get(c) lists the areas of city c in province i. initJsonData replaces
     * all three together.
     */
    private List<JsonBean> optionsItem1 = new ArrayList<>();
    private List<List<String>> optionsItem2 = new ArrayList<>();
    private List<List<List<String>>> optionsItem3 = new ArrayList<>();
    private Thread thread;
    /**
     * Purpose labels offered by the selector. saveStoreInfo maps this exact text to codes 1 and 2,
     * and updateStoreInfo maps the codes back, so the strings must match in all three places.
     */
    private List<String> useTypeList;
    /**
     * Address parts sent on save. They come from the loaded record or from the picker, whichever
     * set them last.
     */
    private String currentPrev;
    private String currentArea;
    private String currentCity;
    private OkHttpManager okHttpManager;

    /**
     * This handler is created during activity construction, so it handles messages on the UI
     * thread; that is why worker threads and network callbacks post here instead of touching views
     * themselves.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PARSE_OPTIONS_SUCCESS:
                    showOptionsDialog();
                    break;
                case PARSE_DATA:
                    // A new worker thread is started on each tap of the address row, so
                    // province.json is reread and parsed every time and the file work stays off
                    // the UI thread.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonData();
                        }
                    });
                    thread.start();
                    break;
                case PARSE_DATA_FAILED:
                    ToastUtil.showToast(BusinessDataEditActivity.this, "选择地区失败!");
                    break;
                case Config.ConfigAction.GET_STORE_INFO_SUCCESS:
                    // Reply to the initial load. A ret_code of "0" means store_info holds the
                    // record; any other code shows the server's ret_info text.
                    Map<String, Object> storeInfoMap = JsonParser.getStoreInfo((String) msg.obj);
                    String retCode = (String) storeInfoMap.get("ret_code");
                    if (retCode.equals("0")) {
                        updateStoreInfo((BusinessHomeInfo) storeInfoMap.get("store_info"));
                    } else {
                        ToastUtil.showToast(getBaseContext(), (String) storeInfoMap.get("ret_info"));
                    }
                    break;
                case Config.ConfigAction.PUT_STORE_INFO_SUCCESS:
                    // Reply to a save. On "0" a toast is shown and the screen closes; otherwise
                    // the server's message is shown and the form stays open.
                    Map<String, Object> saveResultMap = JsonParser.commonParse((String) msg.obj);
                    String saveCode = (String) saveResultMap.get("ret_code");
                    if (saveCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), "保存成功!");
                        finish();
                    } else {
                        ToastUtil.showToast(getBaseContext(), (String) saveResultMap.get("ret_info"));
                    }
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_data_edit);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.business_info));
        // Default purpose shown before the record arrives; a saved purpose of 1 or 2 replaces it
        // later.
        tvHouseUse.setText("商用");
        useTypeList = new ArrayList<>();
        useTypeList.add("商用");
        useTypeList.add("自用");
        getStoreInfo();
    }

    /**
     * 获取基本店铺信息
     */
    private void getStoreInfo() {
        // The manager is stored here and reused by saveStoreInfo, so this call in onCreate must
        // come before any submit. The request code is echoed back as what in onSucceed, which
        // routes the reply to the matching handler case.
        okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/baseinfo.do", params, Config.ConfigAction.GET_STORE_INFO_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.rl_select_address, R.id.rl_house_use, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_address:
                //开启线程解析地区json数据
                handler.sendEmptyMessage(PARSE_DATA);
                break;
            case R.id.rl_house_use:
                //选择房屋用途
                showSelectPopupWindow(this, useTypeList, tvHouseUse);
                break;
            case R.id.rl_submit:
                saveStoreInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 保存基本店铺信息
     */
    private void saveStoreInfo() {
        String companyName = etCompany.getText().toString().trim();
        String brandName = etBrand.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String detailAddress = etDetailAddress.getText().toString().trim();
        String useArea = etUseArea.getText().toString().trim();
        String useYears = etUseYears.getText().toString().trim();
        String companyLinkman = etEnterpriseLinkman.getText().toString().trim();
        String companyLinkPhone = etLinkPhone.getText().toString().trim();
        String tips = etTips.getText().toString().trim();
        String houseUse = tvHouseUse.getText().toString().trim();
        //验证各输入内容
        if (companyName != null && !companyName.equals("")) {
            if (brandName != null && !brandName.equals("")) {
                if (address != null && !address.equals("")) {
                    if (detailAddress != null && !detailAddress.equals("")) {
                        if (useArea != null && !useArea.equals("")) {
                            if (useYears != null && !useYears.equals("")) {
                                if (companyLinkman != null && !companyLinkman.equals("")) {
                                    if (companyLinkPhone != null && !companyLinkPhone.equals("")) {
                                        //用途商用(1),自用(2)，没选为0
                                        final FormBody.Builder params = new FormBody.Builder();
                                        // Purpose code: "商用" gives 1, "自用" gives 2, and empty text
                                        // gives 0. Any other non-empty text adds no purpose
                                        // parameter.
                                        if (houseUse != null && !houseUse.equals("")) {
                                            if (houseUse.equals("商用")) {
                                                params.add("purpose", "1");
                                            } else if (houseUse.equals("自用")) {
                                                params.add("purpose", "2");
                                            }
                                        } else {
                                            params.add("purpose", "0");
                                        }
                                        params.add("companyName", companyName);
                                        params.add("brandName", brandName);
                                        // Province, city and area are sent from the fields, not
                                        // parsed from tvAddress, so they reflect the last picker
                                        // choice or the loaded record.
                                        params.add("prev", currentPrev);
                                        params.add("city", currentCity);
                                        params.add("area", currentArea);
                                        params.add("address", detailAddress);
                                        params.add("useArea", useArea);
                                        params.add("useYear", useYears);
                                        params.add("companyUser", companyLinkman);
                                        params.add("companyTel", companyLinkPhone);
                                        params.add("remark", tips);
                                        //验证不为空，提交各项信息
                                        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/savebaseinfo.do", params, Config.ConfigAction.PUT_STORE_INFO_SUCCESS, this);
                                    } else {
                                        etLinkPhone.setError("请填写企业联系电话");
                                        etLinkPhone.requestFocus();
                                    }
                                } else {
                                    etEnterpriseLinkman.setError("请填写企业联系人姓名");
                                    etEnterpriseLinkman.requestFocus();
                                }
                            } else {
                                etUseYears.setError("请填写使用年限");
                                etUseYears.requestFocus();
                            }
                        } else {
                            etUseArea.setError("请填写使用面积");
                            etUseArea.requestFocus();
                        }
                    } else {
                        etDetailAddress.setError("请填写店铺详细地址");
                        etDetailAddress.requestFocus();
                    }
                } else {
                    tvAddress.setError("请选择省市区");
                }
            } else {
                etBrand.setError("请填写品牌名称");
                etBrand.requestFocus();
            }
        } else {
            etCompany.setError("请填写公司名称");
            etCompany.requestFocus();
        }
    }

    /**
     * 更新输入框中信息
     */
    private void updateStoreInfo(BusinessHomeInfo businessHomeInfo) {
        String purpose = businessHomeInfo.getPurpose();
        // Codes other than 1 or 2 leave the current label unchanged, which is the default 商用 on a
        // fresh screen.
        if (purpose.equals("1")) {
            tvHouseUse.setText("商用");
        } else if (purpose.equals("2")) {
            tvHouseUse.setText("自用");
        }
        etBrand.setText(businessHomeInfo.getBrandName());
        etCompany.setText(businessHomeInfo.getCompanyName());
        // The parts are joined without separators, which is the same format the picker writes.
        tvAddress.setText(businessHomeInfo.getPrev() + businessHomeInfo.getCity() + businessHomeInfo.getArea());
        etDetailAddress.setText(businessHomeInfo.getAddress());
        etUseArea.setText(businessHomeInfo.getUseArea());
        etUseYears.setText(businessHomeInfo.getUseYear());
        etEnterpriseLinkman.setText(businessHomeInfo.getCompanyUser());
        etLinkPhone.setText(businessHomeInfo.getCompanyTel());
        etTips.setText(businessHomeInfo.getRemark());
        //更新三条地址选项
        currentPrev = businessHomeInfo.getPrev();
        currentArea = businessHomeInfo.getArea();
        currentCity = businessHomeInfo.getCity();
    }

    /**
     * 选择地区弹出窗口
     */
    private void showOptionsDialog() {

        // The callback receives one index per level, and these index the parallel lists. For
        // example, (2, 0, 3) reads province 2, that province's first city, and that city's fourth
        // area. Both the label and the three address fields are updated.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsItem1.get(options1).getPickerViewText()
                        + optionsItem2.get(options1).get(options2)
                        + optionsItem3.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
                currentPrev = optionsItem1.get(options1).getPickerViewText();
                currentCity = optionsItem2.get(options1).get(options2);
                currentArea = optionsItem3.get(options1).get(options2).get(options3);
            }
        }).setTitleText("请选择地区").build();
        // All three lists must be filled by then, which holds because PARSE_OPTIONS_SUCCESS is
        // only sent at the end of initJsonData.
        pvOptions.setPicker(optionsItem1, optionsItem2, optionsItem3);
        pvOptions.show();
    }

    /**
     * 解析json文件数据
     */
    private void initJsonData() {//解析数据

        //获取json文件内容并解析
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        // This runs on the worker thread. If the JSON cannot be parsed, parseData returns an empty
        // list, the option lists end up empty, and the picker is still requested.
        List<JsonBean> jsonBean = parseData(JsonData);//解析json中内容

        optionsItem1 = jsonBean;
        optionsItem2 = new ArrayList<>();
        optionsItem3 = new ArrayList<>();

        // For each province, this builds the list of city names and, for each city, its list of
        // areas, keeping the indices aligned across the three levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加的时候用""
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas gets a single empty entry, so the third column still
                    // has index 0 and the joined address simply ends with the city name.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            optionsItem2.add(CityList);

            /**
             * 添加地区数据
             */
            optionsItem3.add(Province_AreaList);
        }

        // The handler shows the picker only after every list is complete.
        handler.sendEmptyMessage(PARSE_OPTIONS_SUCCESS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps queued replies or picker requests from touching views
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson. Only building the JSONArray
     * can throw here, so on a JSONException the list comes back empty and PARSE_DATA_FAILED is
     * posted so the handler can show a toast.
     */
    private List<JsonBean> parseData(String result) {//Gson 解析
        List<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(PARSE_DATA_FAILED);
        }
        return detail;
    }

    @Override
    public void onSucceed(int what, String succeed) {
        //回调的.get,.post方法名称相同，故通过加入请求码what来区分不同请求结果
        Log.e(getClass().getSimpleName()+"success",succeed+"--->>>"+what);
        // The request code goes in what and the response body in obj; the handler casts obj back
        // to String.
        Message msg = handler.obtainMessage(what, succeed);
        handler.sendMessage(msg);
    }

    @Override
    public void onError(String error) {
        Log.e("error",error);
        // Every error uses MSG_FAILED, so the handler shows the same server-error text whether a
        // load or a save failed.
        Message msg = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, error);
        handler.sendMessage(msg);
    }
}
