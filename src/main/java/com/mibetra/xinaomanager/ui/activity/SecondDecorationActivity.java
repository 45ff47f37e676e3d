/*
 * Shows a form for applying for a decoration: a type selector and fields for contact name, phone
 * and location. onCreate binds the views and builds the two type options. Tapping the type row
 * hands those options and the type text view to showSelectPopupWindow, inherited from
 * BaseActivity. Clicks on the back icon, the type row and the submit row all arrive through
 * onViewClicked.
 */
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

import java.util.ArrayList;
import java.util.List;

public class SecondDecorationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_decoration_type)
    TextView tvDecorationType;
    @BindView(R.id.rl_decoration_type)
    RelativeLayout rlDecorationType;
    @BindView(R.id.et_linkman_name)
    EditText etLinkmanName;
    @BindView(R.id.et_link_phone)
    EditText etLinkPhone;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * The options offered by the type selector, filled once in onCreate before any click can use
     * them.
     */
    private List<String> selectList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_decoration);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.second_decoration));

        selectList = new ArrayList<>();
        selectList.add("整体装修");
        selectList.add("局部装修");
    }

    @OnClick({R.id.iv_back, R.id.rl_decoration_type, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_decoration_type:
                // Passes the activity, the option list and the text view that shows the chosen
                // type.
                showSelectPopupWindow(this, selectList, tvDecorationType);
                break;
            case R.id.rl_submit:
                break;
        }
    }
}
