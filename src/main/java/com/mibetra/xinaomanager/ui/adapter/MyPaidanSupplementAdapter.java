/*
 * Feeds a list widget with one row per RepairsDisposeInfo, showing who reported a repair, when,
 * why, and up to three pictures. getView reuses a recycled row through the ViewHolder kept in its
 * tag, shows a record-count header only on the first row, and loads each non-empty picture path
 * with Glide. Each picture is wired to open a larger view through the activity. The adapter keeps
 * the list it was given rather than a copy, so getCount and getView see later changes made to that
 * list.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.activity.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyPaidanSupplementAdapter extends BaseAdapter {

    /**
     * Typed as BaseActivity rather than a plain Context because the picture click handlers call
     * its showBigImgWindow; it is also the inflate context and the owner Glide loads are tied to.
     */
    private BaseActivity context;
    private List<RepairsDisposeInfo> repairsDisposeInfos;

    public MyPaidanSupplementAdapter(BaseActivity context, List<RepairsDisposeInfo> repairsDisposeInfos) {
        this.context = context;
        this.repairsDisposeInfos = repairsDisposeInfos;
    }

    @Override
    public int getCount() {
        return repairsDisposeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return repairsDisposeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle: inflate one, bind a ViewHolder to
        // it once and keep the holder in the tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mypaidan_malfunction, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position indexes straight into the list, so it must lie below getCount.
        RepairsDisposeInfo repairsDisposeInfo = repairsDisposeInfos.get(position);

        // Only the first row shows the header with the total record count
        if (position == 0) {
            viewHolder.rlRecord.setVisibility(View.VISIBLE);
            // For example, with five items the first row reads 共5条记录, the total count of records
            // in the list.
            viewHolder.tvMalfunctionCount.setText("共" + repairsDisposeInfos.size() + "条记录");
        } else {
            viewHolder.rlRecord.setVisibility(View.GONE);
        }
        viewHolder.tvRepairsPerson.setText(repairsDisposeInfo.getRepairsPerson());
        viewHolder.tvRepairsTime.setText(repairsDisposeInfo.getRepairsDate());
        viewHolder.tvRepairsDesc.setText(repairsDisposeInfo.getRepairsCause());

        // A null or empty path loads nothing into that image slot, and clears what a recycled row
        // showed there.
        if (repairsDisposeInfo.getImgPath0() != null && !repairsDisposeInfo.getImgPath0().equals("")) {
            Glide.with(context)
                    .load(repairsDisposeInfo.getImgPath0())
                    .crossFade()
                    .into(viewHolder.ivErrorImg);
        } else {
            Glide.clear(viewHolder.ivErrorImg);
        }
        if (repairsDisposeInfo.getImgPath1() != null && !repairsDisposeInfo.getImgPath1().equals("")) {
            Glide.with(context)
                    .load(repairsDisposeInfo.getImgPath1())
                    .crossFade()
                    .into(viewHolder.ivErrorImg1);
        } else {
            Glide.clear(viewHolder.ivErrorImg1);
        }
        if (repairsDisposeInfo.getImgPath2() != null && !repairsDisposeInfo.getImgPath2().equals("")) {
            Glide.with(context)
                    .load(repairsDisposeInfo.getImgPath2())
                    .crossFade()
                    .into(viewHolder.ivErrorImg2);
        } else {
            Glide.clear(viewHolder.ivErrorImg2);
        }

        // Listeners are set on every call, not only when the row is inflated, so a recycled row
        // opens the pictures of the item it now shows; each handler captures this call's
        // repairsDisposeInfo.
        viewHolder.ivErrorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showBigImgWindow(context, repairsDisposeInfo.getImgPath0());
            }
        });

        viewHolder.ivErrorImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showBigImgWindow(context, repairsDisposeInfo.getImgPath1());
            }
        });

        viewHolder.ivErrorImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showBigImgWindow(context, repairsDisposeInfo.getImgPath2());
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views so they are looked up once per inflated row; ButterKnife fills the
     * annotated fields from the view given to the constructor.
     */
    static
    class ViewHolder {
        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;
        @BindView(R.id.tv_malfunction_count)
        TextView tvMalfunctionCount;
        @BindView(R.id.tv_repairs_person)
        TextView tvRepairsPerson;
        @BindView(R.id.tv_repairs_time)
        TextView tvRepairsTime;
        @BindView(R.id.tv_repairs_desc)
        TextView tvRepairsDesc;
        @BindView(R.id.iv_error_img)
        ImageView ivErrorImg;
        @BindView(R.id.iv_error_img1)
        ImageView ivErrorImg1;
        @BindView(R.id.iv_error_img2)
        ImageView ivErrorImg2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
