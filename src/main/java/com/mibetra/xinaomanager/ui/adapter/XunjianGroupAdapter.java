package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.XunjianStoreGroupInfo;
import java.util.List;

// skeleton: to be completed by its area
public class XunjianGroupAdapter extends BaseAdapter {
    private Context context;
    private List<XunjianStoreGroupInfo> storeGroupInfoList;

    public XunjianGroupAdapter(Context context, List<XunjianStoreGroupInfo> storeGroupInfoList) {
        this.context = context;
        this.storeGroupInfoList = storeGroupInfoList;
    }

    @Override
    public int getCount() {
        return storeGroupInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return storeGroupInfoList.get(position);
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
