package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.view.MyGridView;

// skeleton: to be completed by its area
public class WithGoodsOutActivity extends TakePhotoBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_with_name)
    EditText etWithName;
    @BindView(R.id.et_with_phone)
    EditText etWithPhone;
    @BindView(R.id.et_goods_description)
    EditText etGoodsDescription;
    @BindView(R.id.gv_goods_img)
    MyGridView gvGoodsImg;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
    }
}
