package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import java.util.List;

// skeleton: to be completed by its area
public class HomeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<HomeTitleInfo> homeTitleList;

    public HomeGridViewAdapter(Context context, List<HomeTitleInfo> homeTitleList) {
        this.context = context;
        this.homeTitleList = homeTitleList;
    }

    @Override
    public int getCount() {
        return homeTitleList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeTitleList.get(position);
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
