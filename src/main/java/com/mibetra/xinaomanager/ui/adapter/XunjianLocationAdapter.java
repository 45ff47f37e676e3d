package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import java.util.List;

// skeleton: to be completed by its area
public class XunjianLocationAdapter extends BaseAdapter {
    private Context context;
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
        return convertView;
    }
}
