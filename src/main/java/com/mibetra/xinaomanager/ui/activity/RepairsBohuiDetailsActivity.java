/*
 * Shows one repair record passed in the launching intent's extras under "repairs_details_info".
 * onCreate binds the views, sets the title and hands the record to upDateRepairsInfo, which fills
 * the four text fields and loads up to three images with Glide. The back icon closes the screen
 * and the submit row opens RepairsActivity.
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
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.bumptech.glide.Glide;

public class RepairsBohuiDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_repair_title)
    TextView tvRepairTitle;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.iv_error_img)
    ImageView ivErrorImg;
    @BindView(R.id.iv_error_img1)
    ImageView ivErrorImg1;
    @BindView(R.id.iv_error_img2)
    ImageView ivErrorImg2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_repairs_cause)
    TextView tvRepairsCause;
    @BindView(R.id.tv_bohui_cause)
    TextView tvBohuiCause;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_bohui_details);
        // Binding must come after setContentView, because the bound fields are looked up in the
        // layout that call just inflated; any field used before this line is still null.
        ButterKnife.bind(this);

        tvTitle.setText("驳回详情");

        // When the intent carries no extras, nothing is filled in: the text views keep their
        // layout defaults and no image is loaded.
        Bundle bundle = this.getIntent().getExtras();
        RepairsDisposeInfo repairsDisposeInfo;
        if (bundle != null) {
            repairsDisposeInfo = (RepairsDisposeInfo) bundle.getSerializable("repairs_details_info");
            upDateRepairsInfo(repairsDisposeInfo);
        }
    }

    /**
     * Each text view takes one getter of the record, and each image slot gets its own path with a
     * cross-fade. The three Glide loads run separately, so a path that fails to load leaves only
     * its own slot empty.
     */
    private void upDateRepairsInfo(RepairsDisposeInfo repairsInfo) {
        tvRepairTitle.setText(repairsInfo.getRepairsTitle());
        tvRepairAddress.setText(repairsInfo.getRepairsAddress());
        tvRepairsCause.setText(repairsInfo.getRepairsCause());
        tvBohuiCause.setText(repairsInfo.getBohuiDesc());
        Glide.with(getBaseContext())
                .load(repairsInfo.getImgPath0())
                .crossFade()
                .into(ivErrorImg);
        Glide.with(getBaseContext())
                .load(repairsInfo.getImgPath1())
                .crossFade()
                .into(ivErrorImg1);
        Glide.with(getBaseContext())
                .load(repairsInfo.getImgPath2())
                .crossFade()
                .into(ivErrorImg2);

    }


    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens RepairsActivity without passing the shown record; this screen is not finished,
            // so back returns to it.
            case R.id.rl_submit:
                intent = new Intent(RepairsBohuiDetailsActivity.this, RepairsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
