/*
 * Lists selectable people, each row with a name, a circular picture loaded from the entry's icon
 * value and a selection box that reflects the entry's select flag. Rows are recycled through the
 * holder stored in each view's tag. Every call rewrites the name, picture and selection, so
 * nothing carries over from the row's previous position.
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
import com.mibetra.xinaomanager.model.bean.XunjianPersonInfo;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectXunjianPersonAdapter extends BaseAdapter {

    private Context context;

    private List<XunjianPersonInfo> xunjianPersonInfoList;

    public SelectXunjianPersonAdapter(Context context, List<XunjianPersonInfo> xunjianPersonInfoList) {
        this.context = context;
        this.xunjianPersonInfoList = xunjianPersonInfoList;
    }

    @Override
    public int getCount() {
        return xunjianPersonInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return xunjianPersonInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_xunjian_person_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final XunjianPersonInfo xunjianPersonInfo = xunjianPersonInfoList.get(position);
        viewHolder.tvXunjianName.setText(xunjianPersonInfo.getXunjianName());

        // Glide loads the icon asynchronously into the image view on every call, replacing any
        // request still pending on that recycled view; if loading fails the fallback profile
        // drawable is shown, and successful loads fade in.
        Glide.with(context)
                .load(xunjianPersonInfo.getXunjianIcon())
                .error(R.drawable.img_profile_member)
                .crossFade()
                .into(viewHolder.civXunjianPerson);

        // Selection is set both ways because a recycled row would otherwise keep the previous
        // entry's state.
        if(xunjianPersonInfo.isSelect()){
            viewHolder.rlSelectBox.setSelected(true);
        }else {
            viewHolder.rlSelectBox.setSelected(false);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.civ_xunjian_person)
        CircleImageView civXunjianPerson;
        @BindView(R.id.tv_xunjian_name)
        TextView tvXunjianName;
        @BindView(R.id.rl_select_box)
        RelativeLayout rlSelectBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
