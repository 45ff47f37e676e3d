/*
 * Supplies a list view with one row per StoreInfo, showing its name, sell type, location, logo and
 * selected state. getView reuses recycled rows through a ViewHolder kept in the row's tag, so a
 * row's child views are looked up only once, when its layout is first inflated. The adapter keeps
 * the caller's list, not a copy, so edits to it, such as a changed isSelect flag, alter what later
 * getView calls draw.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.StoreInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectXunjianStoreInfoAdapter extends BaseAdapter {


    private Context context;
    private List<StoreInfo> storeInfoList;

    public SelectXunjianStoreInfoAdapter(Context context, List<StoreInfo> storeInfoList) {
        this.context = context;
        this.storeInfoList = storeInfoList;
    }

    @Override
    public int getCount() {

        // Throws NullPointerException if the adapter was built with a null list.
        return storeInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return storeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // With no recycled row to reuse, inflate a new one and attach its holder as the tag, so
        // later reuse of this row skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_xunjian_store, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StoreInfo storeInfo = storeInfoList.get(position);
        viewHolder.tvStoreName.setText(storeInfo.getName());
        viewHolder.tvStoreType.setText(storeInfo.getSellType());
        viewHolder.tvStoreLocation.setText(storeInfo.getLocation());

        // Both branches set the state, because a recycled row may still carry the previous item's
        // selection.
        if (storeInfo.isSelect()) {
            viewHolder.rlSelectBox.setSelected(true);
        } else {
            viewHolder.rlSelectBox.setSelected(false);
        }

        // Glide shows img_profile_member when the logo fails to load; loading into a recycled
        // image view replaces the request left from its previous item.
        Glide.with(context).load(storeInfo.getStoreLogoPath()).error(R.drawable.img_profile_member).crossFade().
                into(viewHolder.ivStoreLogo);
        return convertView;
    }

    /**
     * Holds one row's child views; ButterKnife fills the annotated fields from the view passed to
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_store_type)
        TextView tvStoreType;
        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rl_select_box)
        RelativeLayout rlSelectBox;
        @BindView(R.id.tv_store_location)
        TextView tvStoreLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
