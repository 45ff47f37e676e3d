/*
 * Shows the bohui details of a repair request, carried in the launching intent's NotificationInfo
 * extra, and lets the user open RepairsActivity from there. onCreate binds the views and, when
 * extras exist, fills the text and image views straight from that object. No network request is
 * made to fill this screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.bumptech.glide.Glide;

/**
 * 报修通知驳回主页
 */
public class RepairsNotificationBohuiActivity extends BaseActivity {

    @BindView (R.id.iv_back)
    ImageView ivBack;
    @BindView (R.id.tv_title)
    TextView tvTitle;
    @BindView (R.id.tv_repair_title)
    TextView tvRepairTitle;
    @BindView (R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView (R.id.tv_bohui_address)
    TextView tvBohuiAddress;
    @BindView (R.id.tv_repairs_cause)
    TextView tvRepairsCause;
    @BindView (R.id.tv_bohui_cause)
    TextView tvBohuiCause;
    @BindView (R.id.iv_error_img)
    ImageView ivErrorImg;
    @BindView (R.id.iv_error_img1)
    ImageView ivErrorImg1;
    @BindView (R.id.iv_error_img2)
    ImageView ivErrorImg2;
    @BindView (R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView (R.id.tv_submit)
    TextView tvSubmit;
    private OkHttpManager okHttpManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_repairs_bohui_details);
        ButterKnife.bind (this);
        tvTitle.setText (getResources ().getString (R.string.bohui_details));
        okHttpManager = OkHttpManager.getInstance ();
        Bundle bundle = getIntent ().getExtras ();
        if (bundle != null) {
            NotificationInfo notificationInfo = (NotificationInfo) bundle.getSerializable
                    ("notification_info");
            // This sets the label of tv_bohui_address to a fixed string; the bohui time itself
            // goes into tvRepairAddress in UpdateRepairsBohuiInfo.
            tvBohuiAddress.setText ("驳回时间");
            //展示驳回信息
            UpdateRepairsBohuiInfo(notificationInfo);
        }
    }

    private void UpdateRepairsBohuiInfo(NotificationInfo notificationInfo) {
        // The title, bohui content, apply content and bohui time are copied across as received,
        // with no formatting or null checks.
        tvRepairTitle.setText (notificationInfo.getNotiTitle ());
        tvBohuiCause.setText (notificationInfo.getContent ());
        tvRepairsCause.setText (notificationInfo.getApplyContent ());
        tvRepairAddress.setText (notificationInfo.getBohuiTime ());
        // Unlike the finish-details screen, the three image paths go to Glide without an empty
        // check, so every image view always gets a load request.
        Glide.with (getBaseContext ())
                .load (notificationInfo.getImaPaht0 ())
                .crossFade ()
                .into (ivErrorImg);
        Glide.with (getBaseContext ())
                .load (notificationInfo.getImaPaht1 ())
                .crossFade ()
                .into (ivErrorImg1);
        Glide.with (getBaseContext ())
                .load (notificationInfo.getImaPaht2 ())
                .crossFade ()
                .into (ivErrorImg2);

    }

    @OnClick ({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
            // Opens RepairsActivity without passing on any of this notification's data.
            case R.id.rl_submit:
                Intent intent = new Intent (RepairsNotificationBohuiActivity.this, RepairsActivity
                        .class);
                startActivity (intent);
                break;
        }
    }
}
