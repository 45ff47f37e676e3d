/*
 * Shows a server-supplied list of persons, lets the user tick any number of them, and returns the
 * ticked ones to the calling screen as an activity result. onCreate binds the views and calls
 * getXunjianPersonData, which creates the backing lists and adapter, installs the tap handler and
 * posts the list request. OkHttpManager answers through onSucceed or onError. Both only wrap the
 * outcome in a Message for the Handler, which parses the reply and refills the list the adapter
 * displays. Pressing the right title text hands selectPersonList back and closes the screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.mibetra.xinaomanager.model.bean.XunjianPersonInfo;
import com.mibetra.xinaomanager.ui.adapter.SelectXunjianPersonAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 选择巡店提交人员
 */
public class SelectXunjianPersonActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_xunjian_person)
    ListView lvXunjianPerson;

    //提交人员选项
    public static final int XUNJIAN_PERSON_RESULT_CODE = 0x101;

    //人员列表
    private List<XunjianPersonInfo> xunjianInfoList;
    /**
     * Persons currently ticked, in the order they were ticked. The tap handler keeps it in step
     * with each item's select flag, and it is the list returned to the caller.
     */
    private ArrayList<XunjianPersonInfo> selectPersonList;
    //适配器
    private SelectXunjianPersonAdapter xunjianPersonAdapter;


    /**
     * Created with the no-argument constructor, so it processes messages on the looper of the
     * thread that built the activity. msg.what carries the action code and msg.obj carries the
     * response text passed by onSucceed or onError.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //请求失败
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                //人员列表返回
                case Config.ConfigAction.GET_XUNJIAN_PERSON_LIST_SUCCESS:
                    String xunjianPersonStr = (String) msg.obj;
                    Map<String, Object> xunjianPersonMap = JsonParser.getXunjianPersonList(xunjianPersonStr);
                    String retCode = (String) xunjianPersonMap.get("ret_code");
                    // A ret_code of "0" means success. Any other code shows the server error toast
                    // and leaves the rows already shown untouched.
                    if (!retCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    } else {
                        // The contents are replaced in place rather than the field being
                        // reassigned, because the adapter holds this same list object and would
                        // otherwise keep showing the old rows.
                        if (xunjianInfoList.size() > 0) {
                            xunjianInfoList.clear();
                        }
                        List<XunjianPersonInfo> xunjianPersonInfos = (List<XunjianPersonInfo>) xunjianPersonMap.get("xunjian_person_list");
                        xunjianInfoList.addAll(xunjianPersonInfos);
                        xunjianPersonAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_xunjian_person);
        // Binding fills the @BindView fields and routes clicks to onViewClicked. Every later use
        // of the views, including getXunjianPersonData, depends on it having run first.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.select_xunjian_person));
        tvTitleRight.setText(getResources().getString(R.string.sure));
        tvTitleRight.setVisibility(View.VISIBLE);

        getXunjianPersonData();
    }

    /**
     * 组装数据
     */
    private void getXunjianPersonData() {
        // Both lists exist before the request is sent, so the handler's clear and addAll always
        // have a list to work on.
        xunjianInfoList = new ArrayList<>();
        selectPersonList = new ArrayList<>();
        xunjianPersonAdapter = new SelectXunjianPersonAdapter(this, xunjianInfoList);
        lvXunjianPerson.setAdapter(xunjianPersonAdapter);
        lvXunjianPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the item's select flag and adds it to or removes it from
                // selectPersonList. The contains checks keep out duplicates; for example, tapping
                // A, then B, then A leaves only B in the list.
                XunjianPersonInfo xunjianPersonInfo = xunjianInfoList.get(position);
                if (xunjianPersonInfo.isSelect()) {
                    xunjianPersonInfo.setSelect(false);
                    if (selectPersonList.contains(xunjianPersonInfo))
                        selectPersonList.remove(xunjianPersonInfo);
                } else {
                    xunjianPersonInfo.setSelect(true);
                    if (!selectPersonList.contains(xunjianPersonInfo))
                        selectPersonList.add(xunjianPersonInfo);
                }
                xunjianPersonAdapter.notifyDataSetChanged();
            }
        });
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder params = new FormBody.Builder();
        // The form body is empty. The reply comes back through onSucceed tagged with
        // GET_XUNJIAN_PERSON_LIST_SUCCESS, or through onError.
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/adminjoinlist.do", params, Config.ConfigAction.GET_XUNJIAN_PERSON_LIST_SUCCESS, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                selectXunjianPerson();
                break;
        }
    }

    /**
     * 返回选中的人员
     */
    private void selectXunjianPerson() {
        // The result goes to whichever activity started this one; the caller recognises it by
        // XUNJIAN_PERSON_RESULT_CODE. If nothing was ticked, an empty list is sent.
        Intent intent = new Intent(this, CreateNewXunjianActivity.class);
        intent.putExtra("xunjian_person_list", selectPersonList);
        setResult(XUNJIAN_PERSON_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("xunjianpersonSuccess", result + action);
        // The action code becomes msg.what, so the switch in handleMessage picks the branch by the
        // request that produced the reply.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        // Every error is folded into MSG_FAILED. The error text travels as obj, but the handler
        // only shows a fixed server error toast.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
