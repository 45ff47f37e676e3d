/*
 * Binds each XunjianLocationInfo to a single-TextView row of item_xunjian_location, showing its
 * location name and copying its isSelect flag onto the view's selected state; rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;

import java.util.List;

/**
 * 巡检位置: 选中的位置高亮
 */
public class XunjianLocationAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's own list object; changes to the items' isSelect flags appear once
     * notifyDataSetChanged makes the rows rebind.
     */
    private List<XunjianLocationInfo> xunjianLocationList;

    public XunjianLocationAdapter(Context context, List<XunjianLocationInfo> xunjianLocationList) {
        this.context = context;
        this.xunjianLocationList = xunjianLocationList;
    }

    @Override
    public int getCount() {
        return xunjianLocationList.size();
    }

    @Override
    public Object getItem(int position) {
        return xunjianLocationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_xunjian_location, null);
            viewHolder = new ViewHolder();
            viewHolder.tvLocationName = (TextView) convertView.findViewById(R.id.tv_location_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XunjianLocationInfo xunjianLocationInfo = xunjianLocationList.get(position);
        viewHolder.tvLocationName.setText(xunjianLocationInfo.getLocationName());
        // Set on every bind, true or false, so a recycled row never keeps the selected state of
        // the item it showed before.
        viewHolder.tvLocationName.setSelected(xunjianLocationInfo.isSelect());
        return convertView;
    }

    class ViewHolder {
        TextView tvLocationName;
    }
}
