/*
 * Shows a form with text fields and three time rows, each of which opens a picker and writes the
 * chosen value into its TextView. The close-time picker allows year through minute and formats the
 * value as yyyy-MM-dd HH:mm. The start and end pickers allow only year, month and day and format
 * as yyyy-MM-dd. The back button finishes the activity.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtendSellActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_close_time)
    RelativeLayout rlCloseTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.et_shanghu_name)
    EditText etShanghuName;
    @BindView(R.id.et_shanghu_phone)
    EditText etShanghuPhone;
    @BindView(R.id.et_extend_cause)
    EditText etExtendCause;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_sell);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.extend_sell));
    }

    /**
     * A new picker is built on each click, and its callback writes only to the TextView of the row
     * that was tapped.
     */
    @OnClick({R.id.iv_back, R.id.rl_close_time, R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close_time:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // SimpleDateFormat uses the device's default locale and time zone, so the
                        // same Date can give different text on other devices.
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateStr = dataFormat.format(date);
                        // Concatenating with "" leaves dateStr unchanged.
                        tvCloseTime.setText(""+ dateStr);
                    }
                }).setType(new boolean[]{true, true, true, true, true,false}).build();
                pvTime.show();
                break;
            case R.id.rl_start_time:
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = dataFormat.format(date);
                        tvStartTime.setText(""+ dateStr);
                    }
                }).setType(new boolean[]{true, true, true, false, false,false}).build();
                pvTime.show();
                break;
            case R.id.rl_end_time:
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = dataFormat.format(date);
                        tvEndTime.setText(""+ dateStr);
                    }
                }).setType(new boolean[]{true, true, true, false, false,false}).build();
                pvTime.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
