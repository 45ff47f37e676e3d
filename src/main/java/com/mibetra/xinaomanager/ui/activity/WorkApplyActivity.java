/*
 * Shows a menu of work-request categories and opens the matching screen when one is tapped.
 * ButterKnife fills the annotated fields in onCreate and routes the listed ids to onViewClicked.
 * That method picks the destination activity from the clicked view's id.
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

public class WorkApplyActivity extends BaseActivity {


    /**
     * Each annotated field is assigned by ButterKnife.bind in onCreate and is null before that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView        ivBack;
    @BindView(R.id.tv_title)
    TextView         tvTitle;
    @BindView(R.id.tv_genzong_jindu)
    TextView         tvGenzongJindu;
    @BindView(R.id.tv_shenqing_count)
    TextView         tvShenqingCount;
    @BindView(R.id.rl_tiqian_close)
    RelativeLayout   rlTiqianClose;
    @BindView(R.id.rl_baoxiu)
    RelativeLayout   rlBaoxiu;
    @BindView(R.id.rl_second_zhuangxiu)
    RelativeLayout   rlSecondZhuangxiu;
    @BindView(R.id.rl_yanchang_yingye)
    RelativeLayout   rlYanchangYingye;
    @BindView(R.id.rl_linshi_zuyong)
    RelativeLayout   rlLinshiZuyong;
    @BindView(R.id.rl_yingye_yunhuo)
    RelativeLayout   rlYingyeYunhuo;
    @BindView(R.id.rl_with_goods)
    RelativeLayout   rlWithGoods;
    @BindView(R.id.rl_zao_jinchang)
    RelativeLayout   rlZaoJinchang;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_apply);
        // Must follow setContentView, because binding looks the ids up in the layout just
        // inflated; tvTitle is used on the next line.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.work_apply));
    }

    /**
     * Every id in this list shares one handler, and the switch decides what each one does.
     */
    @OnClick({R.id.iv_back, R.id.tv_genzong_jindu, R.id.tv_shenqing_count, R.id.rl_tiqian_close, R.id.rl_baoxiu,
              R.id.rl_second_zhuangxiu, R.id.rl_yanchang_yingye, R.id.rl_linshi_zuyong, R.id.rl_yingye_yunhuo, R.id.rl_with_goods
    })
    public void onViewClicked(View view) {
        // For example, a tap on rl_baoxiu matches that case and starts RepairListActivity, while a
        // tap on tv_genzong_jindu starts TrackProgressActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes this screen and returns to whatever started it.
                finish();
                break;
            case R.id.rl_baoxiu:
                startActivity(new Intent(this,RepairListActivity.class));
                break;
            case R.id.rl_second_zhuangxiu:
                startActivity(new Intent(this,SecondDecorationListActivity.class));
                break;
            case R.id.rl_linshi_zuyong:
                startActivity(new Intent(this,TemporaryRentActivity.class));
                break;
            case R.id.rl_with_goods:
                startActivity(new Intent(this,WithGoodsOutActivity.class));
                break;
            case R.id.tv_genzong_jindu:
                startActivity(new Intent(this,TrackProgressActivity.class));
                break;
            case R.id.rl_yanchang_yingye:
                startActivity(new Intent(this,ExtendSellActivity.class));
                break;
            default:
                break;
        }
    }



}
