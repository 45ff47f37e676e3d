package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import java.util.List;

// skeleton: to be completed by its area
public class WorkCheckAdapter extends BaseAdapter {
    private Context context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
