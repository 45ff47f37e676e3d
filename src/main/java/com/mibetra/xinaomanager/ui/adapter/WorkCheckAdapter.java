/*
 * Lists items awaiting approval, using the same row layout as RepairsFinishAdapter but without
 * setting its status view. Cells are reused through a ViewHolder tag. Each bind fills the title,
 * place and requester with prefixes and turns the epoch-millisecond date string into a local
 * yyyy-MM-dd HH:mm:ss time labelled as the submit date.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 事项审批: title, place, the store that asked and the date (epoch milliseconds), on both tabs.
 */
public class WorkCheckAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getView reads the caller's list each time it is called.
     */
    private List<RepairsDisposeInfo> repairsDisposeList;

    public WorkCheckAdapter(Context context, List<RepairsDisposeInfo> repairsDisposeList) {
        this.context = context;
        this.repairsDisposeList = repairsDisposeList;
    }

    @Override
    public int getCount() {
        return repairsDisposeList.size();
    }

    @Override
    public Object getItem(int position) {
        return repairsDisposeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The layout also contains a status view, which is not bound here, so it keeps
            // whatever the layout defines.
            convertView = View.inflate(context, R.layout.item_all_repairs, null);
            viewHolder = new ViewHolder();
            viewHolder.tvRepairsTitle = (TextView) convertView.findViewById(R.id.tv_repairs_title);
            viewHolder.tvRepairsAddress = (TextView) convertView.findViewById(R.id.tv_repairs_address);
            viewHolder.tvRepairsPerson = (TextView) convertView.findViewById(R.id.tv_repairs_person);
            viewHolder.tvRepairsDate = (TextView) convertView.findViewById(R.id.tv_repairs_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RepairsDisposeInfo repairsDisposeInfo = repairsDisposeList.get(position);
        viewHolder.tvRepairsTitle.setText(repairsDisposeInfo.getRepairsTitle());
        viewHolder.tvRepairsAddress.setText("故障地点: " + repairsDisposeInfo.getRepairsAddress());
        // Prefixes are added here around the bare bean values.
        viewHolder.tvRepairsPerson.setText("报修人: " + repairsDisposeInfo.getRepairsStoreName());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getRepairsDate must be decimal epoch milliseconds, for example "3600000" is one hour
        // after the epoch, shown in the device's default time zone; null or non-numeric text
        // throws NumberFormatException.
        Date date = new Date(Long.parseLong(repairsDisposeInfo.getRepairsDate()));
        // Labelled as the submit date, where RepairsFinishAdapter labels the same field as the
        // finish date.
        viewHolder.tvRepairsDate.setText("提交日期: " + formatter.format(date));
        return convertView;
    }

    class ViewHolder {
        TextView tvRepairsTitle;
        TextView tvRepairsAddress;
        TextView tvRepairsPerson;
        TextView tvRepairsDate;
    }
}
