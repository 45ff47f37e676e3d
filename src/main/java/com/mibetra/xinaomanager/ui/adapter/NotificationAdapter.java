/*
 * Shows each NotificationInfo as a row with title, time, sender and an optional status badge.
 * getView reuses a recycled row through the ViewHolder kept in its tag and rewrites the texts for
 * the item at that position. The badge is chosen from the collect state first and falls back to
 * the sign-in state only when the collect state is "0".
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private List<NotificationInfo> notificationInfoList;
    private Activity activity;

    public NotificationAdapter(List<NotificationInfo> notificationInfoList, Activity activity) {
        this.notificationInfoList = notificationInfoList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return notificationInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return notificationInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_notification, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NotificationInfo notificationInfo = notificationInfoList.get(position);
        // The plain title is set first so a recycled row that last showed a rejected message loses
        // its suffix.
        viewHolder.tvNotiTitle.setText(notificationInfo.getNotiTitle());
        // Message type "13" appends 申请被驳回 (application rejected) to the title; getMsgType must not
        // return null, since equals is called on it.
        if (notificationInfo.getMsgType().equals("13")) {
            viewHolder.tvNotiTitle.setText(notificationInfo.getNotiTitle() + " 申请被驳回");
        }
        viewHolder.tvNotiTime.setText(notificationInfo.getNotiTime());
        // The sender name is shown after a fixed 发送人 (sender) prefix.
        viewHolder.tvSender.setText("发送人: " + notificationInfo.getSender());

        // With collect state "0" the sign-in state decides: "0" hides the badge, "1" shows 需签到 and
        // "2" shows 已签到. For example, collect "0" with sign-in "2" shows the badge reading 已签到.
        if (notificationInfo.getCollectState().equals("0")) {
            if (notificationInfo.getSigninState().equals("0")) {
                viewHolder.rlNeedAccept.setVisibility(View.GONE);
            } else if (notificationInfo.getSigninState().equals("1")) {
                viewHolder.tvNeedAccept.setText("需签到");
                viewHolder.rlNeedAccept.setVisibility(View.VISIBLE);
            } else if (notificationInfo.getSigninState().equals("2")) {
                viewHolder.tvNeedAccept.setText("已签到");
                viewHolder.rlNeedAccept.setVisibility(View.VISIBLE);
            }
        } else {
            // Collect states "1" and "2" show the badge as 需签收 or 已签收 regardless of the sign-in
            // state.
            if (notificationInfo.getCollectState().equals("1")) {
                viewHolder.rlNeedAccept.setVisibility(View.VISIBLE);
                viewHolder.tvNeedAccept.setText("需签收");
            } else if (notificationInfo.getCollectState().equals("2")) {
                viewHolder.rlNeedAccept.setVisibility(View.VISIBLE);
                viewHolder.tvNeedAccept.setText("已签收");
            }
        }

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_noti_title)
        TextView tvNotiTitle;
        @BindView(R.id.iv_noti_status)
        ImageView ivNotiStatus;
        @BindView(R.id.tv_sender)
        TextView tvSender;
        @BindView(R.id.tv_noti_time)
        TextView tvNotiTime;
        @BindView(R.id.tv_need_accept)
        TextView tvNeedAccept;
        @BindView(R.id.rl_need_accept)
        RelativeLayout rlNeedAccept;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
