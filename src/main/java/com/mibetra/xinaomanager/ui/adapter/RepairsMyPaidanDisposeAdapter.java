/*
 * Shows repair records as rows with a title, a fault address, a reporter, a submission time and a
 * status label. Unlike RepairsListAdapter, the status text and color here are fixed and do not
 * depend on any field of the record. Rows are recycled through the holder kept in each view's tag,
 * and every field is rewritten on each call.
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

public class RepairsMyPaidanDisposeAdapter extends BaseAdapter{

	private Context context;

	private List<RepairsDisposeInfo> repairsInfoList;



	public RepairsMyPaidanDisposeAdapter(Context context, List<RepairsDisposeInfo> repairsInfoList) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// Inflating with a null parent means the list does not supply layout parameters to the
		// row's root.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_all_repairs, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		final RepairsDisposeInfo repairsDisposeInfo = repairsInfoList.get(position);

		// Concatenating with an empty string shows a null title as the text "null".
		viewHolder.tvRepairsTitle.setText(""+repairsDisposeInfo.getRepairsTitle());
		viewHolder.tvRepairsAddress.setText("故障地点: "+repairsDisposeInfo.getRepairsAddress());
		viewHolder.tvRepairsPerson.setText("报修人: "+repairsDisposeInfo.getRepairsPerson());
		viewHolder.tvRepairsStatus.setTextColor(Color.parseColor("#DA413C"));
		viewHolder.tvRepairsStatus.setText("已受理");

		String repairsDate = repairsDisposeInfo.getRepairsDate();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The date string must hold epoch milliseconds; for example "3600000" formats to
		// 1970-01-01 01:00:00 when the default zone is UTC, and a non-numeric value makes
		// parseLong throw.
		Date date = new Date(Long.parseLong(repairsDate));
		String applyTime = simpleDateFormat.format(date);
		viewHolder.tvRepairsDate.setText("提交日期: "+applyTime);


		return convertView;
	}
	static class ViewHolder {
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
