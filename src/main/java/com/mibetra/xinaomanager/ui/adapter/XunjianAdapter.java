/*
 * Binds each XunjianInfo in the given list to one row of item_xunjian, showing its name, its
 * location after a fixed label, and its time; rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;

import java.util.List;

/**
 * 巡检任务列表: 名称, 位置, 创建时间
 */
public class XunjianAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor stores this reference as given, so callers change this list and then call
     * notifyDataSetChanged to refresh the rows.
     */
    private List<XunjianInfo> xunjianInfoList;

    public XunjianAdapter(Activity activity, List<XunjianInfo> xunjianInfoList) {
        this.activity = activity;
        this.xunjianInfoList = xunjianInfoList;
    }

    @Override
    public int getCount() {
        return xunjianInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return xunjianInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row looks up its TextViews; a recycled row reuses the holder
        // stored in its tag, so the tag must be set whenever a row is inflated.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_xunjian, null);
            viewHolder = new ViewHolder();
            viewHolder.tvXunjianName = (TextView) convertView.findViewById(R.id.tv_xunjian_name);
            viewHolder.tvXunjianLocation = (TextView) convertView.findViewById(R.id.tv_xunjian_location);
            viewHolder.tvXunjianTime = (TextView) convertView.findViewById(R.id.tv_xunjian_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XunjianInfo xunjianInfo = xunjianInfoList.get(position);
        viewHolder.tvXunjianName.setText(xunjianInfo.getXunjianName());
        viewHolder.tvXunjianLocation.setText("巡检位置: " + xunjianInfo.getXunjianLocation());
        viewHolder.tvXunjianTime.setText(xunjianInfo.getXunjianTime());
        return convertView;
    }

    class ViewHolder {
        TextView tvXunjianName;
        TextView tvXunjianLocation;
        TextView tvXunjianTime;
    }
}
