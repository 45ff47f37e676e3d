/*
 * Shows repair records as rows, each with a title, a formatted request time and a status label
 * chosen from a flag on the record. The list is held by reference, so count and content follow
 * whatever the caller's list holds when the list view next asks. getView reuses a recycled row
 * through the holder stored in its tag, then rewrites every field so no value is left over from
 * the row's earlier position.
 */
package com.mibetra.xinaomanager.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class RepairsListAdapter extends BaseAdapter{

	private Context context;

	private List<RepairsDisposeInfo> repairsDisposeInfoList;



	public RepairsListAdapter(Context context, List<RepairsDisposeInfo> repairsDisposeInfoList) {
		this.context = context;
		this.repairsDisposeInfoList = repairsDisposeInfoList;
	}

	@Override
	public int getCount() {
		return repairsDisposeInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return repairsDisposeInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// A new row is inflated and its holder bound once; a recycled row carries its holder in
		// the tag set here.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_repairs_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		final RepairsDisposeInfo repairsInfo = repairsDisposeInfoList.get(position);
		String repairsDate = repairsInfo.getRepairsDate();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The stored date must be epoch milliseconds as a decimal string, and a non-numeric or
		// null value makes parseLong throw; for example "60000" is one minute after the epoch and
		// prints as 1970-01-01 00:01:00 when the default time zone is UTC.
		Date date = new Date(Long.parseLong(repairsDate));
		String applyTime = simpleDateFormat.format(date);

		viewHolder.tvRepairsDate.setText("申请时间: " + applyTime);
		viewHolder.tvRepairsTitle.setText(repairsInfo.getRepairsTitle());

		// Both branches set text and color, because a recycled row would otherwise keep the color
		// from the other branch.
		if (repairsInfo.isBohui()) {
			viewHolder.tvRepairsWay.setText("驳回");
			viewHolder.tvRepairsWay.setTextColor(Color.parseColor("#DA413C"));
		} else {
			viewHolder.tvRepairsWay.setText("已提交");
			viewHolder.tvRepairsWay.setTextColor(Color.parseColor("#FF6D00"));
		}

		return convertView;
	}


	static class ViewHolder {
		@BindView(R.id.tv_repairs_title)
		TextView tvRepairsTitle;
		@BindView(R.id.tv_repairs_date)
		TextView tvRepairsDate;
		@BindView(R.id.tv_repairs_way)
		TextView tvRepairsWay;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
