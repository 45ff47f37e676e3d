/*
 * Binds each XunjianLocationInfo to a row of item_xunjian_question_where, showing its location
 * name with the view's selected state taken from isSelect; rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;

import java.util.List;

/**
 * 问题区域: 选中的区域高亮
 */
public class XunjianSubmitQuestionWhereAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Kept by reference; isSelect is read afresh in each getView, so flag changes on the items
     * show after notifyDataSetChanged.
     */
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_xunjian_question_where, null);
            viewHolder = new ViewHolder();
            viewHolder.tvWhereName = (TextView) convertView.findViewById(R.id.tv_where_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XunjianLocationInfo xunjianLocationInfo = questionWhereList.get(position);
        viewHolder.tvWhereName.setText(xunjianLocationInfo.getLocationName());
        // Both true and false are written each time, otherwise a recycled row would keep the
        // selected state of whichever item it last displayed.
        viewHolder.tvWhereName.setSelected(xunjianLocationInfo.isSelect());
        return convertView;
    }

    class ViewHolder {
        TextView tvWhereName;
    }
}
