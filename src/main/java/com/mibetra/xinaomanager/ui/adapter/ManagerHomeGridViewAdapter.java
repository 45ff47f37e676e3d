package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import java.util.List;

// skeleton: to be completed by its area
public class ManagerHomeGridViewAdapter extends BaseAdapter {
    private Activity activity;
    private List<HomeTitleInfo> titleInfoList;

    public ManagerHomeGridViewAdapter(Activity activity, List<HomeTitleInfo> titleInfoList) {
        this.activity = activity;
        this.titleInfoList = titleInfoList;
    }

    @Override
    public int getCount() {
        return titleInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return titleInfoList.get(position);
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
