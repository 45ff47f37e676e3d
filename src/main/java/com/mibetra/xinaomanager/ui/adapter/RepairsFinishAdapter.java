package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import java.util.List;

// skeleton: to be completed by its area
public class RepairsFinishAdapter extends BaseAdapter {
    private Context context;
    private List<RepairsDisposeInfo> repairsFinishList;

    public RepairsFinishAdapter(Context context, List<RepairsDisposeInfo> repairsFinishList) {
        this.context = context;
        this.repairsFinishList = repairsFinishList;
    }

    @Override
    public int getCount() {
        return repairsFinishList.size();
    }

    @Override
    public Object getItem(int position) {
        return repairsFinishList.get(position);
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
