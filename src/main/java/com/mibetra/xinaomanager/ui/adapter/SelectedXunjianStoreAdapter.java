/*
 * Shows each XunjianInfo as one text row holding its store name, reusing cells through a
 * ViewHolder tag.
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
 * 上报问题时可选的巡检商铺
 */
public class SelectedXunjianStoreAdapter extends BaseAdapter {
    /**
     * Used only as the context for inflating rows.
     */
    private Activity activity;
    private List<XunjianInfo> xunjianInfoList;

    public SelectedXunjianStoreAdapter(Activity activity, List<XunjianInfo> xunjianInfoList) {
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent on first use; later calls reuse the cell and its tagged
            // holder.
            convertView = View.inflate(activity, R.layout.item_selected_xunjian_store, null);
            viewHolder = new ViewHolder();
            viewHolder.tvStoreName = (TextView) convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the store name is shown; no other XunjianInfo field is read here.
        viewHolder.tvStoreName.setText(xunjianInfoList.get(position).getStoreName());
        return convertView;
    }

    class ViewHolder {
        TextView tvStoreName;
    }
}
