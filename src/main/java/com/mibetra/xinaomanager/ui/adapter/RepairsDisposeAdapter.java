/*
 * Lists repair requests as rows of title, location, reporter store name and submission date, one
 * per RepairsDisposeInfo. getView reuses a recycled row through the ViewHolder kept in its tag and
 * rewrites all four texts on every call. The date arrives as a string of milliseconds and is shown
 * as local date and time.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RepairsDisposeAdapter extends BaseAdapter {

    private Context context;
    private List<RepairsDisposeInfo> repairsInfoList;

    public RepairsDisposeAdapter(Context context, List<RepairsDisposeInfo> repairsInfoList) {
        this.context = context;
        this.repairsInfoList = repairsInfoList;
    }

    @Override
    public int getCount() {
        return repairsInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return repairsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled row carries its ViewHolder in the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_all_repairs, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RepairsDisposeInfo repairsDisposeInfo = repairsInfoList.get(position);
        // Concatenating with "" makes a null title show as the text null rather than passing null
        // to setText.
        viewHolder.tvRepairsTitle.setText("" + repairsDisposeInfo.getRepairsTitle());
        viewHolder.tvRepairsAddress.setText("故障地点: " + repairsDisposeInfo.getRepairsAddress());
        viewHolder.tvRepairsPerson.setText("报修人: " + repairsDisposeInfo.getRepairsStoreName());
        String repairsDate = repairsDisposeInfo.getRepairsDate();

        // The repairs date is stored as epoch milliseconds
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric date
        // string. For example, "86400000" becomes a Date one day after the epoch.
        Date date = new Date(Long.parseLong(repairsDate));

        // Formatting uses the device's default time zone, so "86400000" shows as 1970-01-02
        // 00:00:00 in UTC but a different clock time elsewhere.
        String applyTime = formatter.format(date);
        viewHolder.tvRepairsDate.setText("提交日期: " + applyTime);
        return convertView;
    }

    /**
     * Caches one row's views so each is looked up once per inflated row; ButterKnife fills the
     * annotated fields from the given view.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_repairs_title)
        TextView tvRepairsTitle;
        @BindView(R.id.tv_repairs_address)
        TextView tvRepairsAddress;
        @BindView(R.id.tv_repairs_date)
        TextView tvRepairsDate;
        @BindView(R.id.tv_repairs_person)
        TextView tvRepairsPerson;
        @BindView(R.id.tv_repairs_status)
        TextView tvRepairsStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
