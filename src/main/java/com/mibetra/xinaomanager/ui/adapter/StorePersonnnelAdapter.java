/*
 * Supplies a list view with one row per StorePersonnelInfo: portrait, name, phone number, role, an
 * audit-state icon and a colored background behind the role. getView recycles rows through a
 * ViewHolder kept in the view tag and writes every one of these properties for each position, so
 * nothing left over from a recycled row stays on screen. Only the first row's role background
 * differs from the rest.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StorePersonnelInfo;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StorePersonnnelAdapter extends BaseAdapter {
    private Context context;
    private List<StorePersonnelInfo> storePersonnelInfos;

    public StorePersonnnelAdapter(Context context, List<StorePersonnelInfo> storePersonnelInfos) {
        this.context = context;
        this.storePersonnelInfos = storePersonnelInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still index the list without a
        // check.
        return storePersonnelInfos==null?0:storePersonnelInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return storePersonnelInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=null;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_store_personnel,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder =(ViewHolder) convertView.getTag();
        }

        StorePersonnelInfo storePersonnelInfo = storePersonnelInfos.get(position);
        viewHolder.tvPersonnelName.setText(storePersonnelInfo.getName());
        viewHolder.tvPersonnelPhone.setText(storePersonnelInfo.getPhoneNumber());
        // Loading into a recycled image view replaces the request left from its previous item.
        Glide.with(context).load(storePersonnelInfo.getPortraitPath()).
                crossFade().into(viewHolder.civPersonnelIcon);
        viewHolder.tvPersonnelPosition.setText(storePersonnelInfo.getRole());
        // Only the exact string "1" shows icon_pass; any other state shows icon_shenhezhong, and a
        // null state throws because equals is called on it.
        if (storePersonnelInfo.getAuditState().equals("1")){
            viewHolder.ivAuditStatus.setImageResource(R.drawable.icon_pass);
        }else {
            viewHolder.ivAuditStatus.setImageResource(R.drawable.icon_shenhezhong);
        }

        // Row 0 gets the title_color resource, while rows 1 and 2, for example, both get the
        // parsed color. Both branches set a background, so a view recycled into position 0 or out
        // of it never keeps the other color.
        if (position == 0){
            viewHolder.rlPersonnelPosition.setBackgroundResource(R.color.title_color);
        }else {
            viewHolder.rlPersonnelPosition.setBackgroundColor(Color.parseColor("#FF9302"));
        }

        return convertView;
    }

    /**
     * Holds one row's child views; ButterKnife fills the annotated fields from the view passed to
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.civ_personnel_icon)
        CircleImageView civPersonnelIcon;
        @BindView(R.id.tv_personnel_name)
        TextView tvPersonnelName;
        @BindView(R.id.tv_personnel_position)
        TextView tvPersonnelPosition;
        @BindView(R.id.rl_personnel_position)
        RelativeLayout rlPersonnelPosition;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_personnel_phone)
        TextView tvPersonnelPhone;
        @BindView(R.id.iv_audit_status)
        ImageView ivAuditStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
