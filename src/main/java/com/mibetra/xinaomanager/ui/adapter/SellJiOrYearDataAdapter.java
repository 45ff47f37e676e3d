/*
 * Supplies a list view with one row per SellDataInfo, showing the reported amount and a period
 * label. The constructor's flag fixes, for the adapter's whole life, which getter the label comes
 * from. Rows are recycled through a ViewHolder stored in the view tag, so each getView call only
 * rewrites the two text views.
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
import com.mibetra.xinaomanager.model.bean.SellDataInfo;

import java.util.List;

public class SellJiOrYearDataAdapter extends BaseAdapter {
    private Context context;
    private List<SellDataInfo> sellDataInfoList;
    /**
     * True makes every row's label use getQuarterStr; false makes it use getYearStr.
     */
    private boolean isJidu;
    public SellJiOrYearDataAdapter(Context context, List<SellDataInfo> sellDataInfoList, boolean isJidu) {
        this.context = context;
        this.sellDataInfoList = sellDataInfoList;
        this.isJidu = isJidu;
    }


    @Override
    public int getCount() {
        return sellDataInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return sellDataInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Inflate and tag a new holder only when no row can be recycled; otherwise reuse the
        // holder that the tag already carries.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sell_ji_or_year_fragment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SellDataInfo sellDataInfo = sellDataInfoList.get(position);
        // Concatenating produces a String, which selects the text overload of setText; an int
        // amount passed directly would be read as a string resource id.
        viewHolder.tvSellFee.setText(sellDataInfo.getReportAmount()+"");

        // Both branches write the label, so a recycled row never keeps its previous item's text.
        if (isJidu){
            viewHolder.tvJiduYear.setText(sellDataInfo.getQuarterStr());
        }else {
            viewHolder.tvJiduYear.setText(sellDataInfo.getYearStr());
        }

        return convertView;
    }



    static class ViewHolder {
        @BindView(R.id.tv_jidu_year)
        TextView tvJiduYear;
        @BindView(R.id.tv_sell_fee)
        TextView tvSellFee;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
