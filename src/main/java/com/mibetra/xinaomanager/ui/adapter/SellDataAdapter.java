/*
 * Builds rows of sales data, each with a period label, an amount and a report state. isDay, fixed
 * at construction, decides whether the label comes from getDayStr or getMonthStr. This lets one
 * adapter class serve both daily and monthly lists, with a separate instance for each.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;

import java.util.List;

/**
 * 日报表或月报表的列表: 日期, 销售额, 填报状态
 */
public class SellDataAdapter extends BaseAdapter {
    private List<SellDataInfo> sellDataList;
    private Context context;
    /**
     * Set once, so showing monthly data needs a separate instance constructed with false.
     */
    private boolean isDay;

    public SellDataAdapter(List<SellDataInfo> sellDataList, Context context, boolean isDay) {
        this.sellDataList = sellDataList;
        this.context = context;
        this.isDay = isDay;
    }

    @Override
    public int getCount() {
        return sellDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return sellDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sell_data, null);
            // Here the holder finds its own child views in its constructor.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SellDataInfo sellDataInfo = sellDataList.get(position);
        // Chooses the label source per row from the flag; the other two fields are the same in
        // either mode.
        if (isDay) {
            viewHolder.tvSellDate.setText(sellDataInfo.getDayStr());
        } else {
            viewHolder.tvSellDate.setText(sellDataInfo.getMonthStr());
        }
        // The amount and the state are shown as the bean provides them, with no formatting here.
        viewHolder.tvSellFee.setText(sellDataInfo.getReportAmount());
        viewHolder.tvReportState.setText(sellDataInfo.getReportStateStr());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        TextView tvSellDate;
        TextView tvSellFee;
        TextView tvReportState;

        ViewHolder(View view) {
            tvSellDate = (TextView) view.findViewById(R.id.tv_sell_date);
            tvSellFee = (TextView) view.findViewById(R.id.tv_sell_fee);
            tvReportState = (TextView) view.findViewById(R.id.tv_report_state);
        }
    }
}
