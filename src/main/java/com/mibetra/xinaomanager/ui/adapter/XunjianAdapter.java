package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import java.util.List;

// skeleton: to be completed by its area
public class XunjianAdapter extends BaseAdapter {
    private Activity activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
