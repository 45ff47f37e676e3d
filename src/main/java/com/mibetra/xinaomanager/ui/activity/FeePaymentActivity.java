/*
 * Shows the bills passed in the intent's bill_list extra as a list through FeePaymentAdapter;
 * tapping any row opens BillDetailsActivity, and the back arrow finishes the screen.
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
import com.mibetra.xinaomanager.model.bean.BillInfo;
import com.mibetra.xinaomanager.ui.adapter.FeePaymentAdapter;

import java.util.ArrayList;
import java.util.List;

// 费用缴纳: 传入的账单列表
public class FeePaymentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_bill)
    ListView lvBill;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_payment);
        // Must run after setContentView and before tvTitle or lvBill is touched, since it fills
        // those fields from the layout.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.fee_payment));

        // The extra is cast unchecked; a missing extra yields null, which is replaced by an empty
        // list so the adapter shows no rows.
        List<BillInfo> billInfos = (List<BillInfo>) getIntent().getSerializableExtra("bill_list");
        if (billInfos == null) {
            billInfos = new ArrayList<>();
        }
        lvBill.setAdapter(new FeePaymentAdapter(this, billInfos));
        lvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(FeePaymentActivity.this, BillDetailsActivity.class));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
