/*
 * Shows the entries of one inspection tour and opens a screen to submit a question for it. The
 * tour is chosen by the id taken from the XunjianInfo extra in onCreate. Loading takes the same
 * route as the list screen. A form post returns through onSucceed or onError as a Message, and the
 * handler refills the list in place on the main thread. currentTourId is reused by every fetch and
 * by the add-question button. showBigImgWindow opens a square popup with a zoomable image and dims
 * the activity while it is open.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import com.mibetra.xinaomanager.ui.adapter.XunjianDetailsListAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class XunjianDetailsActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_xunjian_details)
    ListView lvXunjianDetails;
    @BindView(R.id.srl_xunjian)
    SwipeRefreshLayout srlXunjian;
    @BindView(R.id.iv_add_question)
    ImageView ivAddQuestion;

    /**
     * Set once in onCreate from the passed record and then sent with every list request and to the
     * question screen.
     */
    private String currentTourId = "";
    private List<XunjianInfo> xunjianDetailsList;
    private XunjianDetailsListAdapter xunjianDetailsAdapter;
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjian_details);
        ButterKnife.bind(this);

        okHttpManager = OkHttpManager.getInstance();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The key must match the one WuyeXunjianActivity puts; the title and tour id both come
            // from this record.
            XunjianInfo xunjianInfo = (XunjianInfo) bundle.getSerializable("xunjian_details_info");
            tvTitle.setText(xunjianInfo.getXunjianName());
            currentTourId = xunjianInfo.getTourID();
        }
        // Built before onResume so the first response has a list and adapter to fill.
        initData();
    }

    private void initData() {
        xunjianDetailsList = new ArrayList<>();
        xunjianDetailsAdapter = new XunjianDetailsListAdapter(this, xunjianDetailsList);
        lvXunjianDetails.setAdapter(xunjianDetailsAdapter);
        srlXunjian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getXunjianDetailsList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the question screen, so a new question
        // is listed.
        getXunjianDetailsList();
    }

    /**
     * Same paging as the list screen, page 1 with up to 99 items, narrowed to the current tour by
     * tourID.
     */
    private void getXunjianDetailsList(){
        FormBody.Builder params = new FormBody.Builder();
        params.add("page" ,"1");
        params.add("pageLength", "99");
        params.add("tourID", currentTourId);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/tourbrandpager.do", params, Config.ConfigAction.GET_XUNJIAN_DETAILS_LIST_SUCCESS, this);
    }

    /**
     * Back closes the screen; the add button hands the current tour id to the question screen
     * under "xunjian_tour_id".
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.iv_add_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_question:
                Intent intent = new Intent( XunjianDetailsActivity.this, SubmitXunjianQuestionActivity.class);
                intent.putExtra("xunjian_tour_id", currentTourId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, where the views and adapter may be changed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Config.ConfigAction.MSG_FAILED:
                    if(srlXunjian.isRefreshing()){
                        srlXunjian.setRefreshing(false);
                    }
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.GET_XUNJIAN_DETAILS_LIST_SUCCESS:
                    if(srlXunjian.isRefreshing()){
                        srlXunjian.setRefreshing(false);
                    }
                    Map<String, Object> xunjianDetailsMap = JsonParser.getXunjianDetailsList((String)msg.obj);
                    // A ret_code other than "0" shows the error toast and keeps the rows already
                    // shown.
                    if(!xunjianDetailsMap.get("ret_code").equals("0")){
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }else{
                        // Clearing before addAll makes a reload replace the rows rather than
                        // append to them.
                        if(xunjianDetailsList.size()>0){
                            xunjianDetailsList.clear();
                        }
                        List<XunjianInfo> xunjianDetailsInfos = (List<XunjianInfo>) xunjianDetailsMap.get("xunjian_details_list");
                        xunjianDetailsList.addAll(xunjianDetailsInfos);
                        xunjianDetailsAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSucceed(int action, String result) {
        Log.e("xunjianDetailsSuccess", result+action);
        // The action code becomes what and the body becomes obj, which the handler casts back to
        // String.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String err) {
        Log.e("Error", err);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, err);
        handler.sendMessage(message);
    }

    /**
     * The popup is screenWidth on each side and focusable (the last constructor argument), and
     * setOutsideTouchable lets a tap outside close it. The window alpha drops to 0.5 before it
     * shows and the dismiss listener brings it back to 1.0.
     */
    @Override
    public void showBigImgWindow(Activity context, String imgPath) {

        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.popupwindow_big_img, null);
        PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                screenWidth, screenWidth, true);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        //当popupWindow消失时，恢复其为原来的颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                // Also clears FLAG_DIM_BEHIND along with restoring alpha, so no dimming is left on
                // the window.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        PhotoView iv_big_img = (PhotoView)popupWindow_view.findViewById(R.id.iv_big_img);
        // Zooming is switched on before Glide loads the image from imgPath with a cross-fade.
        iv_big_img.enable();
        Glide.with(context).load(imgPath).crossFade().into(iv_big_img);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Half alpha on the activity window dims it behind the popup; without the dismiss listener
        // it would stay dim.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        popupWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);
    }

}
