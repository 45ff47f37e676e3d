/*
 * Supplies a list view with one row per TrackProgressInfo, showing its progress name, apply time
 * and status text. getView inflates item_track_progress only when no recycled row is offered,
 * keeping that row's ViewHolder in its tag, and otherwise reuses the holder. Every row gets the
 * same green status color and the same icon_yanchangyingye icon, whatever its item holds.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.TrackProgressInfo;

import java.util.List;

public class TrackProgressAdapter extends BaseAdapter {
    private Context context;
    private List<TrackProgressInfo> progressInfos;
    public TrackProgressAdapter(Context context, List<TrackProgressInfo> progressInfos) {
        this.context = context;
        this.progressInfos = progressInfos;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return progressInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return progressInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            convertView = View.inflate(context, R.layout.item_track_progress,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder =(ViewHolder) convertView.getTag();
        }
        // A position outside the list throws IndexOutOfBoundsException.
        TrackProgressInfo trackProgressInfo = progressInfos.get(position);
        viewHolder.tvProgressName.setText(trackProgressInfo.getProgressName());
        viewHolder.tvApplyTime.setText(trackProgressInfo.getApplyTime());
        viewHolder.tvProgressStatus.setText(trackProgressInfo.getProgressStatus());
        // The color and icon are set on every call, so recycled rows look the same as freshly
        // inflated ones.
        viewHolder.tvProgressStatus.setTextColor(Color.GREEN);
        viewHolder.ivProgressIcon.setImageResource(R.drawable.icon_yanchangyingye);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_progress_icon)
        ImageView ivProgressIcon;
        @BindView(R.id.tv_progress_name)
        TextView tvProgressName;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_progress_status)
        TextView tvProgressStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
