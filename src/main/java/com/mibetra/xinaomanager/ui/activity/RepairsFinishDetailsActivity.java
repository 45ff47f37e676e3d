/*
 * Shows the details of a finished repair as one scrolling list: a header view with the original
 * report, adapter rows in the middle, and a footer with the completion record. onCreate builds the
 * header, footer and adapter in initData, then posts the repair id taken from the launching
 * intent, and pull-to-refresh posts that id again. OkHttpManager answers through onSucceed or
 * onError, which wrap the result in a Message for the handler, and the handler parses it and fills
 * the header, footer and list. The six image-path fields are shared: the update methods write them
 * and the image click listeners read them.
 */
package com.mibetra.xinaomanager.ui.activity;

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

/**
 * 报修完成详情页面
 */
public class RepairsFinishDetailsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView (R.id.iv_back)
    ImageView ivBack;
    @BindView (R.id.tv_title)
    TextView tvTitle;
    @BindView (R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView (R.id.lv_decoration)
    ListView lvRepairs;
    @BindView (R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Row data for the middle of the list; created in initData and refilled in place by the
     * handler, so it stays the same list object that was handed to the adapter.
     */
    private List<RepairsDisposeInfo> repairFinishInfos;
    private MyPaidanSupplementAdapter supplementFinishAdapter;

    //头部控件
    private TextView tvRepairsTitle;
    private TextView tvRepairsAddress;
    private TextView tvRepairsDate;
    private TextView tvRepairsStore;
    private TextView tvRepairsDesc;
    private TextView tvRepairsPerson;
    private ImageView ivErrorImg;
    private ImageView ivErrorImg1;
    private ImageView ivErrorImg2;

    //    底部控件
    private TextView tvRepairsMan;
    private TextView tvCompleteTime;
    private TextView tvFinishDesc;
    private ImageView ivFinishImg;
    private ImageView ivFinishImg1;
    private ImageView ivFinishImg2;
    /**
     * Created with no Looper argument, so it runs on the thread that built the activity; the
     * callbacks below hand results to it, and views are only touched here. msg.what is the action
     * code: MSG_FAILED for errors, or the code that getFinishDetails passes to post for a reply.
     */
    private Handler handler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED:
                    // Both branches stop the pull-to-refresh spinner first, so it does not keep
                    // spinning after a reply or an error arrives.
                    if (srlRefresh.isRefreshing ()) {
                        srlRefresh.setRefreshing (false);
                    }
                    ToastUtil.showToast (getBaseContext (), getResources ().getString (R.string
                            .server_error));
                    break;

                // The same code that getFinishDetails passes to post and that onSucceed puts into
                // msg.what; this is how a reply to that request is routed to this case.
                case 10041:
                    if (srlRefresh.isRefreshing ()) {
                        srlRefresh.setRefreshing (false);
                    }
                    // The parser returns a map keyed by string: ret_code "0" marks success, and
                    // the other keys hold the header info, the footer info and the row list.
                    Map<String, Object> repairsFinishMap = JsonParser
                            .getRepairsFinishDetails ((String) msg.obj);

                    if (((String) repairsFinishMap.get ("ret_code")).equals ("0")) {
                        RepairsDisposeInfo repairsHeaderInfo = (RepairsDisposeInfo)
                                repairsFinishMap.get
                                        ("admin_repairs_my_paidan_details");

                        // The header and footer entries are each optional; a null entry leaves
                        // that part of the page as it was.
                        if (repairsHeaderInfo!=null) {
                            upDateHeaderReparisinfos (repairsHeaderInfo);
                        }
                        RepairsDisposeInfo repairsFooterInfo = (RepairsDisposeInfo)
                                repairsFinishMap.get
                                        ("repairs_finish_info");

                        if (repairsFooterInfo!=null) {
                            upDateFooterReparisinfos (repairsFooterInfo);
                        }
                        // Clearing before addAll makes each reply replace the rows instead of
                        // appending to them, so repeated refreshes do not duplicate entries.
                        if (repairFinishInfos.size () > 0) {
                            repairFinishInfos.clear ();
                        }
                        List<RepairsDisposeInfo> repairsDisposeInfoList = (List<RepairsDisposeInfo>)
                                repairsFinishMap.get ("repairs_finish_details_info");
                        repairFinishInfos.addAll (repairsDisposeInfoList);

                        // The adapter was given this list object in initData, so it only needs to
                        // be told that the contents changed.
                        supplementFinishAdapter.notifyDataSetChanged ();

                    } else {
                        // A non-zero ret_code gets the same server-error toast as a network
                        // failure.
                        ToastUtil.showToast (getBaseContext (), getResources ().getString (R.string
                                .server_error));
                    }

                    break;
            }
        }
    };

    /**
     * Image paths from the last reply, read by the click listeners in initData at tap time, so the
     * enlarged image matches the thumbnail. They hold whatever the getters returned, null
     * included, and stay empty strings until the first successful reply.
     */
    private String currentHeaderImg0 = "";
    private String currentHeaderImg1 = "";
    private String currentHeaderImg2 = "";
    private String currentFooterImg0 = "";
    private String currentFooterImg1 = "";
    private String currentFooterImg2 = "";
    /**
     * Repair id from the launching intent, reused by pull-to-refresh; it stays empty if the
     * activity was started without extras.
     */
    private String currentProinid = "";

    /**
     *
     * 更新临时补充详情页面底部报修报修详情
     */
    private void upDateFooterReparisinfos(RepairsDisposeInfo repairsFooterInfo) {
        // The paths are stored before the images load, so tapping a thumbnail opens the same
        // image.
        currentFooterImg0 = repairsFooterInfo.getImgPath0 ();
        currentFooterImg1 = repairsFooterInfo.getImgPath1 ();
        currentFooterImg2 = repairsFooterInfo.getImgPath2 ();

        tvRepairsMan.setText (repairsFooterInfo.getRepairsPerson ());
        // Unlike the header date, this date is shown exactly as received, with no formatting.
        tvCompleteTime.setText (repairsFooterInfo.getRepairsDate ());
        tvFinishDesc.setText (repairsFooterInfo.getRepairsCause ());
        // Glide is started only for a non-null, non-empty path, so a missing image leaves that
        // view as it was.
        if (repairsFooterInfo.getImgPath0 () != null && !repairsFooterInfo.getImgPath0 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsFooterInfo.getImgPath0 ())
                    .crossFade ()
                    .into (ivFinishImg);
        }
        if (repairsFooterInfo.getImgPath1 () != null && !repairsFooterInfo.getImgPath1 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsFooterInfo.getImgPath1 ())
                    .crossFade ()
                    .into (ivFinishImg1);
        }

        if (repairsFooterInfo.getImgPath2 () != null && !repairsFooterInfo.getImgPath2 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsFooterInfo.getImgPath2 ())
                    .crossFade ()
                    .into (ivFinishImg2);
        }
    }

    /**
     * 更新临时补充详情页面头部报修详情
     *
     * @param repairsHeaderInfo
     */
    private void upDateHeaderReparisinfos(RepairsDisposeInfo repairsHeaderInfo) {
        currentHeaderImg0 = repairsHeaderInfo.getImgPath0 ();
        currentHeaderImg1 = repairsHeaderInfo.getImgPath1 ();
        currentHeaderImg2 = repairsHeaderInfo.getImgPath2 ();
        tvRepairsTitle.setText (repairsHeaderInfo.getRepairsTitle ());
        tvRepairsAddress.setText (repairsHeaderInfo.getRepairsAddress ());
        tvRepairsDesc.setText (repairsHeaderInfo.getRepairsCause ());
        tvRepairsStore.setText (repairsHeaderInfo.getRepairsStoreName ());
        tvRepairsPerson.setText (repairsHeaderInfo.getRepairsPerson ());
        // The header date arrives as a string of epoch milliseconds and is formatted in the
        // device's default time zone. For example, "86400000" gives 1970-01-02 00:00:00 when that
        // zone is UTC. A non-numeric value makes Long.parseLong throw NumberFormatException.
        String repairsDate = repairsHeaderInfo.getRepairsDate ();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date date = new Date (Long.parseLong (repairsDate));
        String applyTime = simpleDateFormat.format (date);
        tvRepairsDate.setText (applyTime);
        if (repairsHeaderInfo.getImgPath0 () != null && !repairsHeaderInfo.getImgPath0 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsHeaderInfo.getImgPath0 ())
                    .crossFade ()
                    .into (ivErrorImg);
        }
        if (repairsHeaderInfo.getImgPath1 () != null && !repairsHeaderInfo.getImgPath1 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsHeaderInfo.getImgPath1 ())
                    .crossFade ()
                    .into (ivErrorImg1);
        }

        if (repairsHeaderInfo.getImgPath2 () != null && !repairsHeaderInfo.getImgPath2 ().equals
                ("")) {
            Glide.with (getBaseContext ())
                    .load (repairsHeaderInfo.getImgPath2 ())
                    .crossFade ()
                    .into (ivErrorImg2);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that was just set. initData must run before the request, so the handler finds the
        // adapter and the header views ready.
        setContentView (R.layout.activity_second_decoration_list);
        ButterKnife.bind (this);
        tvTitle.setText (getResources ().getString (R.string.repairs_dispose_details));
        initData ();
        //获取传递过来的报修信息
        Bundle bundle = getIntent ().getExtras ();
        if (bundle != null) {
            // The id is used for the first request and then kept for refreshes.
            RepairsDisposeInfo repairsDisposeInfo = (RepairsDisposeInfo) bundle.getSerializable
                    ("repairs_details_info");
            //请求页面网络数据
            getFinishDetails (repairsDisposeInfo.getId ());
            currentProinid = repairsDisposeInfo.getId ();
        }
    }

    private void initData() {

        //添加头布局底布局
        LayoutInflater inflater = LayoutInflater.from (this);
        // Inflated with a null parent, because the ListView attaches it as a header view.
        View headView = inflater.inflate (R.layout.activity_admin_repairs_details, null);
        //添加头部报修信息
        tvRepairsTitle = (TextView) headView.findViewById (R.id.tv_repairs_title);
        tvRepairsAddress = (TextView) headView.findViewById (R.id.tv_repairs_address);
        tvRepairsDate = (TextView) headView.findViewById (R.id.tv_repairs_date);
        tvRepairsStore = (TextView) headView.findViewById (R.id.tv_repairs_store);
        tvRepairsDesc = (TextView) headView.findViewById (R.id.tv_repairs_cause);
        tvRepairsPerson = (TextView) headView.findViewById (R.id.tv_repairs_person);
        ivErrorImg = (ImageView) headView.findViewById (R.id.iv_error_img);
        ivErrorImg1 = (ImageView) headView.findViewById (R.id.iv_error_img1);
        ivErrorImg2 = (ImageView) headView.findViewById (R.id.iv_error_img2);
        // Each listener reads its field when tapped, not when it is set, so it always shows the
        // most recently loaded path.
        ivErrorImg.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentHeaderImg0);
            }
        });
        ivErrorImg1.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentHeaderImg1);

            }
        });
        ivErrorImg2.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentHeaderImg2);
            }
        });
        // The header layout carries its own title bar and status row. Both are hidden here,
        // because the activity's own title bar is already on screen, and the person row is made
        // visible.
        RelativeLayout rlTitle = (RelativeLayout) headView.findViewById (R.id.rl_title);
        rlTitle.setVisibility (View.GONE);
        //状态不显示
        LinearLayout llRepairsStatus = (LinearLayout) headView.findViewById (R.id.ll_repairs_status);
        llRepairsStatus.setVisibility (View.GONE);
        //指派修缮人显示
        LinearLayout llRepairsPerson = (LinearLayout) headView.findViewById (R.id.ll_repairs_person);
        llRepairsPerson.setVisibility (View.VISIBLE);
        View footerView = inflater.inflate (R.layout.item_repairs_footer_view, null);
        tvRepairsMan = (TextView) footerView.findViewById (R.id.tv_repairs_man);
        tvCompleteTime = (TextView) footerView.findViewById (R.id.tv_complete_time);
        tvFinishDesc = (TextView) footerView.findViewById (R.id.tv_finish_desc);
        ivFinishImg = (ImageView) footerView.findViewById (R.id.iv_finish_img);
        ivFinishImg1 = (ImageView) footerView.findViewById (R.id.iv_finish_img1);
        ivFinishImg2 = (ImageView) footerView.findViewById (R.id.iv_finish_img2);
        ivFinishImg.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentFooterImg0);
            }
        });

        ivFinishImg1.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentFooterImg1);
            }
        });
        ivFinishImg2.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImgWindow (RepairsFinishDetailsActivity.this, currentFooterImg2);
            }
        });
        // The header and footer are added before setAdapter, because older Android versions reject
        // addHeaderView once an adapter is set.
        lvRepairs.addHeaderView (headView);
        lvRepairs.addFooterView (footerView);
        repairFinishInfos = new ArrayList<> ();
        supplementFinishAdapter = new MyPaidanSupplementAdapter (RepairsFinishDetailsActivity.this,
                repairFinishInfos);

        lvRepairs.setAdapter (supplementFinishAdapter);

        //下拉加载
        srlRefresh.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFinishDetails (currentProinid);
            }
        });
    }

    /**
     * 获取报修详情数据
     *
     * @param proinid
     */
    private void getFinishDetails(String proinid) {
        // The call is asynchronous: the result comes back through onSucceed with action 10041, or
        // through onError, never as a return value.
        OkHttpManager okHttpManager = OkHttpManager.getInstance ();
        FormBody.Builder params = new FormBody.Builder ();
        params.add ("proinid", proinid);
        okHttpManager.post ("http://203.0.113.10:8081/XinaoPlatform/act/getTasksByProInId.do", params,
                10041, this);
    }


    @OnClick ({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Only the back button is handled; taps on tv_title_right also reach this method but match
        // no case.
        switch (view.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        // Posts the reply to the handler so that parsing and view updates happen on its thread;
        // the action code becomes msg.what.
        Log.e ("detalisRepairssuccess", result + action);
        Message message = handler.obtainMessage (action, result);
        handler.sendMessage (message);
    }

    @Override
    public void onError(String error) {
        Log.e ("detaliserror", error);
        // The error text travels as msg.obj, but the handler does not show it; it shows a generic
        // server-error toast instead.
        Message message = handler.obtainMessage (Config.ConfigAction.MSG_FAILED, error);
        handler.sendMessage (message);
    }
}
