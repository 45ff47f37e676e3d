package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import java.util.List;

// skeleton: to be completed by its area
public class XunjianSubmitQuestionWhereAdapter extends BaseAdapter {
    private Activity activity;
    private List<XunjianLocationInfo> questionWhereList;

    public XunjianSubmitQuestionWhereAdapter(Activity activity, List<XunjianLocationInfo> questionWhereList) {
        this.activity = activity;
        this.questionWhereList = questionWhereList;
    }

    @Override
    public int getCount() {
        return questionWhereList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionWhereList.get(position);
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
