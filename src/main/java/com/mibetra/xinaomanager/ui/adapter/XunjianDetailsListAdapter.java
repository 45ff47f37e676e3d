package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import java.util.List;

// skeleton: to be completed by its area
public class XunjianDetailsListAdapter extends BaseAdapter {
    private Activity activity;
    private List<XunjianInfo> xunjianDetailsList;

    public XunjianDetailsListAdapter(Activity activity, List<XunjianInfo> xunjianDetailsList) {
        this.activity = activity;
        this.xunjianDetailsList = xunjianDetailsList;
    }

    @Override
    public int getCount() {
        return xunjianDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return xunjianDetailsList.get(position);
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
