/*
 * Lists menu authority entries, each row showing the menu name and a selection box whose selected
 * state mirrors the entry's check value. The adapter only reads the entries, so a changed check
 * value appears after the list view redraws that row.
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
import com.mibetra.xinaomanager.model.bean.MenuAuthorityInfo;

import java.util.List;

public class SelectAuthorityAdapter extends BaseAdapter{

    private Context context;

    private List<MenuAuthorityInfo> menuAuthorityList;

    public SelectAuthorityAdapter(Context context, List<MenuAuthorityInfo> menuAuthorityList) {
        this.context = context;
        this.menuAuthorityList = menuAuthorityList;
    }

    @Override
    public int getCount() {
        return menuAuthorityList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuAuthorityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag instead of being bound again.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_select_person_authority, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        MenuAuthorityInfo menuAuthorityInfo = menuAuthorityList.get(position);
        // Only the exact string "1" selects the box; any other value, such as "0" or "true",
        // clears it, and a null check value throws. The state is set in both branches because a
        // recycled row keeps its previous selection.
        if (menuAuthorityInfo.getCheck().equals("1")) {
            viewHolder.rlSelectBox.setSelected(true);
        } else
        {
            viewHolder.rlSelectBox.setSelected(false);
        }
        viewHolder.tvMenuName.setText(menuAuthorityInfo.getMenuName());

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;
        @BindView(R.id.rl_select_box)
        RelativeLayout rlSelectBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
