/*
 * Lists BillInfo entries in an Android adapter view, one row per bill showing its month, date and
 * fee. A year header above a row is shown when the entry is not flagged as current year, and
 * always for the first row, with text made from the first four characters of getDate plus 年. Rows
 * are reused through a ViewHolder kept in the row view's tag.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.BillInfo;

import java.util.List;

/**
 * 缴费记录的adapter
 */
public class FeePaymentAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; getCount, getItem and getView read it directly, so changes
     * to the list appear once the view is told the data changed.
     */
    private List<BillInfo> billInfos;
    private Activity activity;


    public FeePaymentAdapter(Activity activity, List<BillInfo> billInfos) {
        this.activity = activity;
        this.billInfos = billInfos;
    }

    @Override
    public int getCount() {
        return billInfos.size();
    }

    @Override
    public BillInfo getItem(int position) {
        // Returns BillInfo rather than Object, so callers need no cast.
        return billInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_fee_payment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BillInfo billInfo = billInfos.get(position);

        // Both branches set visibility because a recycled row may carry the header state of
        // another row.
        if (billInfo.isCurrentYear()) {
            viewHolder.llYearItem.setVisibility(View.GONE);
        } else {
            viewHolder.llYearItem.setVisibility(View.VISIBLE);
            // getDate must have at least four characters here, or substring throws.
            viewHolder.tvYear.setText(billInfo.getDate().substring(0, 4) + "年");
        }
        // Runs after the check above so the first row shows a header even when its entry is
        // flagged as current year.
        if (position == 0) {
            viewHolder.llYearItem.setVisibility(View.VISIBLE);
            viewHolder.tvYear.setText(billInfo.getDate().substring(0, 4) + "年");

        }


        viewHolder.tvBillMonth.setText(billInfo.getMonth());
        viewHolder.tvDate.setText(billInfo.getDate());
        viewHolder.tvFee.setText(billInfo.getFee());

        return convertView;
    }

    /**
     * ButterKnife.bind fills every annotated field from the inflated row; getView writes to five
     * of them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.ll_year_item)
        LinearLayout llYearItem;
        @BindView(R.id.tv_bill_month)
        TextView tvBillMonth;
        @BindView(R.id.iv_qianshou_state)
        TextView ivQianshouState;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_jiantou)
        ImageView ivJiantou;
        @BindView(R.id.tv_yuqi_days)
        TextView tvYuqiDays;
        @BindView(R.id.rl_yuqi)
        RelativeLayout rlYuqi;
        @BindView(R.id.tv_fee)
        TextView tvFee;
        @BindView(R.id.ll_bill_item)
        LinearLayout llBillItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
