package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;

import java.util.List;

/**
 * 管理端首页菜单: the menu's icon and its name.
 */
public class ManagerHomeGridViewAdapter extends BaseAdapter {
    private Activity activity;
    private List<HomeTitleInfo> titleInfoList;

    public ManagerHomeGridViewAdapter(Activity activity, List<HomeTitleInfo> titleInfoList) {
        this.activity = activity;
        this.titleInfoList = titleInfoList;
    }

    @Override
    public int getCount() {
        return titleInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return titleInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_manager_home_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.ivMenuIcon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
            viewHolder.tvMenuName = (TextView) convertView.findViewById(R.id.tv_menu_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeTitleInfo homeTitleInfo = titleInfoList.get(position);
        viewHolder.ivMenuIcon.setImageResource(homeTitleInfo.getIcon());
        viewHolder.tvMenuName.setText(homeTitleInfo.getTitleName());
        return convertView;
    }

    class ViewHolder {
        ImageView ivMenuIcon;
        TextView tvMenuName;
    }
}
