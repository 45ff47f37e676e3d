/*
 * Feeds a grid of image tiles from a list of strings. Each cell is reused through its ViewHolder.
 * The marker string gets the add icon, and any other entry is handed to Glide to load into the
 * same ImageView.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mibetra.xinaomanager.R;

import java.util.List;

/**
 * 报修图片: the entry "add_index_button" is the add-photo tile, any other entry a picture (a local path
 * or an http URL).
 */
public class RepairsSubmitGvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the owning screen, which appends paths and then calls notifyDataSetChanged.
     */
    private List<String> imgList;

    public RepairsSubmitGvAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_repairs_submit_img, null);
            viewHolder = new ViewHolder();
            viewHolder.ivRepairsImg = (ImageView) convertView.findViewById(R.id.iv_repairs_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String imgPath = imgList.get(position);
        // An exact, case-sensitive match; a null entry makes equals throw NullPointerException.
        if (imgPath.equals("add_index_button")) {
            // A reused cell may still have a Glide load running for an earlier photo; clearing it
            // stops that load from overwriting the add icon.
            Glide.clear(viewHolder.ivRepairsImg);
            viewHolder.ivRepairsImg.setImageResource(R.drawable.icon_add_img);
        } else {
            // a local path or an http URL: Glide loads either
            Glide.with(context).load(imgPath).crossFade().into(viewHolder.ivRepairsImg);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivRepairsImg;
    }
}
