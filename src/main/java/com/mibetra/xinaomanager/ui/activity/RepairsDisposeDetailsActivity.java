/*
 * Shows one repair task's details and its supplementary fault entries, and opens screens to add a
 * fault or finish the repair. onCreate builds a header view, attaches it and the adapter to the
 * list, then reads the task id from the intent; onResume and pull-to-refresh each post that id
 * through OkHttpManager. onSucceed and onError forward the outcome as a Message to the handler,
 * which parses the JSON, refills the shared list and fills the header through
 * upDateReparisDetails. Image paths kept in fields let the header thumbnails open a larger view of
 * the latest loaded image.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.adapter.MyPaidanSupplementAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class RepairsDisposeDetailsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    /**
     * Bound views are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_repairs_malfunction)
    ListView lvRepairsMalfunction;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rl_supplement_malfunction)
    RelativeLayout rlSupplementMalfunction;
    @BindView(R.id.rl_repairs_finish)
    RelativeLayout rlRepairsFinish;
    /**
     * Backing list shared with supplementAdapter; it is only changed in place and then
     * notifyDataSetChanged is called, so the adapter keeps seeing the same list object.
     */
    private List<RepairsDisposeInfo> repairsDisposeInfos;
    private MyPaidanSupplementAdapter supplementAdapter;
    private OkHttpManager okHttpManager;
    private View headView;
    private TextView tvRepairsAddress;
    private TextView tvRepairsDate;
    private TextView tvRepairsStore;
    private TextView tvRepairsDesc;
    private TextView tvRepairsPerson;
    private TextView tvRepairsTitle;
    private ImageView ivErrorImg, ivErrorImg1, ivErrorImg2;
    /**
     * Created without a Looper argument while the activity is constructed, so it runs messages on
     * the main thread, where touching views is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Network failure: stop the refresh spinner if it is showing and tell the user
                // with the server_error string.
                case Config.ConfigAction.MSG_FAILED:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_WEIXIU_REPAIRS_DETAILS_SUCCESS:
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    // msg.obj is the raw response text passed from onSucceed. Only a ret_code of
                    // "0" leads to the list and header being updated; any other value shows the
                    // server_error toast.
                    Map<String, Object> myPaidanDetailsMap = JsonParser.getRepairsMyPaidanDetails((String)msg.obj);
                    String ret_code = (String) myPaidanDetailsMap.get("ret_code");
                    if(ret_code.equals("0")) {
                        //补充故障的信息
                        if (repairsDisposeInfos.size()>0) {
                            repairsDisposeInfos.clear();
                        }
                        // Entries are copied into the existing list rather than replacing it, and
                        // each one has its person set to the value getString gives for key
                        // manager_wuye_name.
                        List<RepairsDisposeInfo> repairsSupplementList = (List<RepairsDisposeInfo>) myPaidanDetailsMap.get("reparis_supplement_info");
                        repairsDisposeInfos.addAll(repairsSupplementList);
                        for (int i=0; i<repairsDisposeInfos.size(); i++) {
                            RepairsDisposeInfo repairsDisposeInfo = repairsDisposeInfos.get(i);
                            repairsDisposeInfo.setRepairsPerson(getString("manager_wuye_name", ""));
                        }
                        supplementAdapter.notifyDataSetChanged();
                        // The header is refreshed only when the map carries task details;
                        // otherwise it keeps whatever it showed before.
                        RepairsDisposeInfo extraMyPaidanDetails = (RepairsDisposeInfo)myPaidanDetailsMap.get("admin_repairs_my_paidan_details");
                        if (extraMyPaidanDetails != null) {
                            upDateReparisDetails(extraMyPaidanDetails);
                        }
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                    break;
            }
        }
    };

    /**
     * Empty until onCreate finds a task id in the intent; while it is empty, the supplement and
     * finish buttons show an error instead of opening a screen.
     */
    private String currentId = "";
    /**
     * Paths of the three images last loaded into the header, read by the thumbnail click listeners
     * at click time; empty until the first successful load.
     */
    private String currentErrorImg = "";
    private String currentErrorImg1 = "";
    private String currentErrorImg2 = "";
    /**
     * Copies the task's fields into the header views and starts Glide loads for the three images.
     */
    private void upDateReparisDetails(RepairsDisposeInfo repairsDisposeInfo) {
        currentErrorImg =  repairsDisposeInfo.getImgPath0();
        currentErrorImg1 =  repairsDisposeInfo.getImgPath1();
        currentErrorImg2 =  repairsDisposeInfo.getImgPath2();
        tvRepairsTitle.setText(repairsDisposeInfo.getRepairsTitle());
        tvRepairsAddress.setText(repairsDisposeInfo.getRepairsAddress());
        tvRepairsDesc.setText(repairsDisposeInfo.getRepairsCause());
        tvRepairsStore.setText(repairsDisposeInfo.getRepairsStoreName());
        tvRepairsPerson.setText(getString("manager_wuye_name", ""));

        // The date arrives as a string of epoch milliseconds; it is parsed to a long and formatted
        // with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
        String repairsDate = repairsDisposeInfo.getRepairsDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(Long.parseLong(repairsDate));
        String applyTime = simpleDateFormat.format(date);
        tvRepairsDate.setText(applyTime);
        // crossFade makes each image fade in once loaded, and Glide.with(this) ties each load to
        // this activity.
        Glide.with(this).load(repairsDisposeInfo.getImgPath0()).crossFade().into(ivErrorImg);
        Glide.with(this).load(repairsDisposeInfo.getImgPath1()).crossFade().into(ivErrorImg1);
        Glide.with(this).load(repairsDisposeInfo.getImgPath2()).crossFade().into(ivErrorImg2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since the views are looked up in the content layout,
        // and initData must follow binding because it uses lvRepairsMalfunction and srlRefresh.
        setContentView(R.layout.activity_repairs_dispose_details);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.repairs_details));
        okHttpManager = OkHttpManager.getInstance();

        initData();
        // The task id is taken from a serialized RepairsDisposeInfo under key admin_repairs_info;
        // a missing extra or a null task id leaves currentId empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            RepairsDisposeInfo repairsDisposeInfo = (RepairsDisposeInfo)extras.getSerializable("admin_repairs_info");
            if (repairsDisposeInfo != null && repairsDisposeInfo.getTaskid() != null) {
                currentId = repairsDisposeInfo.getTaskid();
                Log.e("taskId", currentId + "==||----------->");
            }
        }
    }

    /**
     * Fetching here rather than in onCreate reloads the details each time the activity returns to
     * the foreground, such as after the supplement or finish screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyRepairsDetails(currentId);
    }

    private void initData() {
        // Inflated with no parent, so it is only attached when added as the list header.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_admin_repairs_details, null);
        tvRepairsTitle = (TextView) headView.findViewById(R.id.tv_repairs_title);
        tvRepairsAddress = (TextView) headView.findViewById(R.id.tv_repairs_address);
        tvRepairsDate = (TextView) headView.findViewById(R.id.tv_repairs_date);
        tvRepairsStore = (TextView) headView.findViewById(R.id.tv_repairs_store);
        tvRepairsDesc = (TextView) headView.findViewById(R.id.tv_repairs_cause);
        tvRepairsPerson = (TextView) headView.findViewById(R.id.tv_repairs_person);
        ivErrorImg = (ImageView) headView.findViewById(R.id.iv_error_img);
        ivErrorImg1 = (ImageView) headView.findViewById(R.id.iv_error_img1);
        ivErrorImg2 = (ImageView) headView.findViewById(R.id.iv_error_img2);
        ivErrorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImgWindow(RepairsDisposeDetailsActivity.this, currentErrorImg);
            }
        });
        ivErrorImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImgWindow(RepairsDisposeDetailsActivity.this, currentErrorImg1);
            }
        });
        ivErrorImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImgWindow(RepairsDisposeDetailsActivity.this, currentErrorImg2);
            }
        });
        // The header layout's own title bar and status row are hidden and its person row is shown
        // for this screen.
        RelativeLayout rlTitle = (RelativeLayout) headView.findViewById(R.id.rl_title);
        rlTitle.setVisibility(View.GONE);
        LinearLayout llRepairsStatus = (LinearLayout) headView.findViewById(R.id.ll_repairs_status);
        llRepairsStatus.setVisibility(View.GONE);
        LinearLayout llRepairsPerson = (LinearLayout) headView.findViewById(R.id.ll_repairs_person);
        llRepairsPerson.setVisibility(View.VISIBLE);
        // The header is added before setAdapter, which older Android versions require; it becomes
        // position 0 of the list, ahead of the adapter's items.
        lvRepairsMalfunction.addHeaderView(headView);
        repairsDisposeInfos = new ArrayList<RepairsDisposeInfo>();
        supplementAdapter = new MyPaidanSupplementAdapter(this, repairsDisposeInfos);
        lvRepairsMalfunction.setAdapter(supplementAdapter);

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyRepairsDetails(currentId);
            }
        });
    }

    private void getMyRepairsDetails(String taskid) {
        // Sends the task id as a form field; the action code passed along comes back in onSucceed
        // and becomes msg.what, selecting the handler's success branch.
        FormBody.Builder formParams = new FormBody.Builder();
        formParams.add("taskid", taskid);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/goHandleTask.do", formParams, Config.ConfigAction.GET_WEIXIU_REPAIRS_DETAILS_SUCCESS, this);
    }

    /**
     * Bound by the view binding to the back button and both action rows; the two rows pass
     * currentId to the next screen as extra task_id.
     */
    @OnClick({R.id.iv_back, R.id.rl_supplement_malfunction, R.id.rl_repairs_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_supplement_malfunction:
                if (!currentId.equals("")) {
                    Intent intent = new Intent(this, SupplementMalfunctionActivity.class);
                    intent.putExtra("task_id", currentId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                }
                break;
            case R.id.rl_repairs_finish:
                if (!currentId.equals("")) {
                    Intent finishIntent = new Intent(this, RepairsFinishActivity.class);
                    finishIntent.putExtra("task_id", currentId);
                    startActivity(finishIntent);
                } else {
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                }
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("getMyRepairsDetails", result + action);
        // Results are passed to the handler so that all view updates happen on its thread,
        // whatever thread calls back.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("gerror", errorStr);
        // Errors are sent with MSG_FAILED so the handler stops the spinner and shows the error
        // toast.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
