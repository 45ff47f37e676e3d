/*
 * Lists decoration entries and offers an apply action in the title bar. onCreate fills the list
 * with five locally built SecondDecorationInfo objects shown through MySecondDecorationAdapter.
 * Tapping any row opens SecondDecorationDetailActivity without passing which row was chosen. The
 * title-bar text opens SecondDecorationActivity, and the back icon closes the screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SecondDecorationInfo;
import com.mibetra.xinaomanager.ui.adapter.MySecondDecorationAdapter;

import java.util.ArrayList;
import java.util.List;

// 我的二次装修列表
public class SecondDecorationListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_decoration)
    ListView lvDecoration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_decoration_list);
        ButterKnife.bind(this);

        tvTitle.setText(getResources().getString(R.string.my_second_decoration));
        tvTitleRight.setText(getResources().getString(R.string.apply));
        // The right-hand title text is made visible here so it can act as the apply button.
        tvTitleRight.setVisibility(View.VISIBLE);

        List<SecondDecorationInfo> decorationInfos = new ArrayList<>();

        // Each entry gets the same status and type; only the apply time differs, because the loop
        // index 0 to 4 is appended as its last digit.
        for (int i = 0; i < 5; i++) {
            SecondDecorationInfo secondDecorationInfo = new SecondDecorationInfo();
            secondDecorationInfo.setApplyTime("2018-08-08 20:0" + i);
            secondDecorationInfo.setDecorationStatus("已完成");
            secondDecorationInfo.setDecorationType("整体");
            decorationInfos.add(secondDecorationInfo);
        }

        lvDecoration.setAdapter(new MySecondDecorationAdapter(getBaseContext(), decorationInfos));
        lvDecoration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No extras are added, so the detail screen is the same for every row.
                startActivity(new Intent(SecondDecorationListActivity.this, SecondDecorationDetailActivity.class));
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(SecondDecorationListActivity.this, SecondDecorationActivity.class));
                break;
        }
    }
}
