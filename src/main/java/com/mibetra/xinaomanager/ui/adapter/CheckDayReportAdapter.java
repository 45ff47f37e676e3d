/*
 * Lists SellDataInfo entries as selectable store rows in an Android adapter view. getView shows
 * each entry's store name, floor name, type name and report state text, and picks the status color
 * and the select box visibility from getReportState. Tapping the box flips the selection on both
 * the view and the entry, then notifyDataSetChanged redraws the rows from the entries, so the
 * entries' isSelect flags hold the selection.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;

import java.util.List;

public class CheckDayReportAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in; its size and order drive getCount and the row positions.
     */
    private List<SellDataInfo> storeInfoList;
    private Context context;


    public CheckDayReportAdapter(Context context, List<SellDataInfo> storeInfoList) {
        this.context = context;
        this.storeInfoList = storeInfoList;
    }

    @Override
    public int getCount() {
        return storeInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return storeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_check_store_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SellDataInfo sellDataInfo = storeInfoList.get(position);
        viewHolder.tvStoreName.setText(sellDataInfo.getStoreName());
        viewHolder.tvStoreLocation.setText(sellDataInfo.getFloorName());
        viewHolder.tvStoreSellType.setText(sellDataInfo.getTypeName());
        String reportState = sellDataInfo.getReportState();
        // Only "0" and "1" are handled: "0" shows the box with red status text, "1" hides it with
        // INVISIBLE so the row keeps its layout space; any other value leaves the visibility and
        // color the recycled view last had.
        if (reportState.equals("0")) {
            viewHolder.rlSelectBox.setVisibility(View.VISIBLE);
            viewHolder.tvSubmitStatus.setTextColor(Color.RED);
        } else if (reportState.equals("1")) {
            viewHolder.rlSelectBox.setVisibility(View.INVISIBLE);
            viewHolder.tvSubmitStatus.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tvSubmitStatus.setText(sellDataInfo.getReportStateStr());
        // Selection is read from the entry each time, so a recycled view never shows another row's
        // selection.
        if (sellDataInfo.isSelect()) {
            viewHolder.rlSelectBox.setSelected(true);
        } else {
            viewHolder.rlSelectBox.setSelected(false);
        }

        // A final copy lets the click listener reach this row's views.
        final ViewHolder holder = viewHolder;

        // A new listener replaces the old one on every getView, so a recycled view always acts on
        // the entry now bound to it.
        viewHolder.rlSelectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.rlSelectBox.isSelected()) {
                    holder.rlSelectBox.setSelected(false);
                    sellDataInfo.setSelect(false);
                } else {
                    holder.rlSelectBox.setSelected(true);
                    sellDataInfo.setSelect(true);
                }
                // Redraws the rows so every view matches the entries' selection flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_select_box)
        RelativeLayout rlSelectBox;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_location)
        TextView tvStoreLocation;
        @BindView(R.id.tv_store_sell_type)
        TextView tvStoreSellType;
        @BindView(R.id.tv_submit_status)
        TextView tvSubmitStatus;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
