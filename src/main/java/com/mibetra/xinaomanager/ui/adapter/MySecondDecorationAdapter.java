/*
 * Turns a list of SecondDecorationInfo into rows of the item_second_decoration_list layout, one
 * per item. getView reuses a recycled row through the ViewHolder kept in its tag and writes the
 * apply time, status and type of the item at that position into it. The list is kept by reference,
 * so getCount reflects its current size.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.SecondDecorationInfo;

import java.util.List;

public class MySecondDecorationAdapter extends BaseAdapter {

    private Context context;
    private List<SecondDecorationInfo> decorationInfos;

    public MySecondDecorationAdapter(Context context, List<SecondDecorationInfo> decorationInfos) {
        this.context = context;
        this.decorationInfos = decorationInfos;
    }

    @Override
    public int getCount() {
        return decorationInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return decorationInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled row already carries its ViewHolder in
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_second_decoration_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SecondDecorationInfo decorationInfo = decorationInfos.get(position);
        // All three texts are written on every call, so a recycled row never keeps the previous
        // item's values.
        viewHolder.tvApplyTime.setText(decorationInfo.getApplyTime());
        viewHolder.tvDecorationStatus.setText(decorationInfo.getDecorationStatus());
        viewHolder.tvDecorationType.setText(decorationInfo.getDecorationType());
        return convertView;
    }

    /**
     * Caches one row's views so each is found once per inflated row.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_decoration)
        TextView tvDecoration;
        @BindView(R.id.tv_decoration_type)
        TextView tvDecorationType;
        @BindView(R.id.rl_type_bg)
        RelativeLayout rlTypeBg;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_decoration_status)
        TextView tvDecorationStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
