package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.SellDataInfo;
import java.util.List;

// skeleton: to be completed by its area
public class SellDataAdapter extends BaseAdapter {
    private List<SellDataInfo> sellDataList;
    private Context context;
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
        return convertView;
    }
}
