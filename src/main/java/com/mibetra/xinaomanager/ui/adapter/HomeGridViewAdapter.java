/*
 * Adapts a list of HomeTitleInfo to grid cells that show an icon and a name. Each cell is inflated
 * once and then reused: the ViewHolder stored as the view's tag caches the two child views, and
 * each getView call rebinds them from the item at that position.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;

import java.util.List;

/**
 * 商户首页的菜单: 图标和名称
 */
public class HomeGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private List<HomeTitleInfo> homeTitleList;

    public HomeGridViewAdapter(Context context, List<HomeTitleInfo> homeTitleList) {
        this.context = context;
        this.homeTitleList = homeTitleList;
    }

    @Override
    public int getCount() {
        return homeTitleList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeTitleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent; the grid supplies layout params when it adds the cell.
            convertView = View.inflate(context, R.layout.item_home_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.ivMenuIcon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
            viewHolder.tvMenuName = (TextView) convertView.findViewById(R.id.tv_menu_name);
            convertView.setTag(viewHolder);
        } else {
            // A reused cell carries the holder set when it was first inflated, which avoids a
            // findViewById on every call.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeTitleInfo homeTitleInfo = homeTitleList.get(position);
        // getIcon is used as a drawable resource id.
        viewHolder.ivMenuIcon.setImageResource(homeTitleInfo.getIcon());
        viewHolder.tvMenuName.setText(homeTitleInfo.getTitleName());
        return convertView;
    }

    class ViewHolder {
        ImageView ivMenuIcon;
        TextView tvMenuName;
    }
}
