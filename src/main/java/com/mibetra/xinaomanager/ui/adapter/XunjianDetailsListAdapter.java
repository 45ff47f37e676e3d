/*
 * Binds each XunjianInfo to a row of item_xunjian_details with store name, store type, location,
 * question text and time, plus up to three images loaded by Glide. Each non-empty image path shows
 * its ImageView and makes a tap on it open the hosting activity's large-image window; empty slots
 * are hidden. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import com.mibetra.xinaomanager.ui.activity.BaseActivity;

import java.util.List;

/**
 * 巡检详情: 每个巡检商铺及发现的问题, 点击图片查看大图
 */
public class XunjianDetailsListAdapter extends BaseAdapter {
    private Activity activity;
    private List<XunjianInfo> xunjianDetailsList;

    public XunjianDetailsListAdapter(Activity activity, List<XunjianInfo> xunjianDetailsList) {
        this.activity = activity;
        this.xunjianDetailsList = xunjianDetailsList;
    }

    @Override
    public int getCount() {
        return xunjianDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return xunjianDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_xunjian_details, null);
            viewHolder = new ViewHolder();
            viewHolder.tvStoreName = (TextView) convertView.findViewById(R.id.tv_store_name);
            viewHolder.tvStoreType = (TextView) convertView.findViewById(R.id.tv_store_type);
            viewHolder.tvXunjianLocation = (TextView) convertView.findViewById(R.id.tv_xunjian_location);
            viewHolder.tvQuestionContent = (TextView) convertView.findViewById(R.id.tv_question_content);
            viewHolder.tvXunjianTime = (TextView) convertView.findViewById(R.id.tv_xunjian_time);
            // The array order matches the getImgPath0, getImgPath1, getImgPath2 order used when
            // binding, so path i always fills iv_img(i).
            viewHolder.ivImgs = new ImageView[]{(ImageView) convertView.findViewById(R.id.iv_img0),
                    (ImageView) convertView.findViewById(R.id.iv_img1), (ImageView) convertView.findViewById(R.id.iv_img2)};
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XunjianInfo xunjianInfo = xunjianDetailsList.get(position);
        viewHolder.tvStoreName.setText(xunjianInfo.getStoreName());
        viewHolder.tvStoreType.setText(xunjianInfo.getStoreType());
        viewHolder.tvXunjianLocation.setText(xunjianInfo.getXunjianLocation());
        viewHolder.tvQuestionContent.setText(xunjianInfo.getQuestionContent());
        viewHolder.tvXunjianTime.setText(xunjianInfo.getXunjianTime());
        // The three slots are fixed: an empty path 0 with a set path 1 leaves slot 0 hidden and
        // slot 1 shown, so images are not shifted left.
        String[] imgPaths = {xunjianInfo.getImgPath0(), xunjianInfo.getImgPath1(), xunjianInfo.getImgPath2()};
        for (int i = 0; i < imgPaths.length; i++) {
            final String imgPath = imgPaths[i];
            ImageView ivImg = viewHolder.ivImgs[i];
            // Null and empty paths both count as no image; the view is hidden and no Glide load is
            // started for it.
            if (imgPath == null || imgPath.equals("")) {
                ivImg.setVisibility(View.GONE);
                continue;
            }
            // Visibility has to be restored here because a recycled row may have hidden this slot
            // for an earlier item.
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(activity).load(imgPath).crossFade().into(ivImg);
            // imgPath is final so the listener captures this item's path, and the listener is
            // replaced on every bind so a recycled row does not open the previous item's image.
            // The cast requires the adapter's activity to be a BaseActivity.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).showBigImgWindow(activity, imgPath);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvStoreName;
        TextView tvStoreType;
        TextView tvXunjianLocation;
        TextView tvQuestionContent;
        TextView tvXunjianTime;
        ImageView[] ivImgs;
    }
}
