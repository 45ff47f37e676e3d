/*
 * Form screen for a temporary rental. onCreate binds the views and fills a fixed two-entry venue
 * list. Every click goes through one handler, which either finishes the screen, opens a selection
 * popup that writes into the venue text, or opens a year-month-day picker. The picker writes a
 * formatted date into the start or end field, and the form values live only in the bound views.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 临时租用
public class TemporaryRentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_linkman_name)
    EditText etLinkmanName;
    @BindView(R.id.et_yezhu_phone)
    EditText etYezhuPhone;
    @BindView(R.id.tv_changdi_name)
    TextView tvChangdiName;
    @BindView(R.id.ll_changdi_select)
    LinearLayout llChangdiSelect;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * Options passed to showSelectPopupWindow; built once in onCreate with two fixed entries.
     */
    private List<String> changdiList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_rent);
        // Binding must come after setContentView so the ids resolve, and before tvTitle.setText,
        // since tvTitle is null until then.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.temporary_rent));

        changdiList = new ArrayList<>();
        changdiList.add("中庭");
        changdiList.add("广场");
    }

    /**
     * ButterKnife sends clicks on all five ids here, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_changdi_select, R.id.ll_start_time, R.id.ll_end_time, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_changdi_select:
                // showSelectPopupWindow belongs to BaseActivity; it receives the list and the
                // TextView it should fill.
                showSelectPopupWindow(this, changdiList, tvChangdiName);
                break;
            case R.id.ll_start_time:
                // A new picker is built on every tap, and its callback writes only into
                // tvStartTime.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The pattern keeps only the date part, with month and day zero-padded to
                        // two digits.
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        tvStartTime.setText(dataFormat.format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.show();
                break;
            case R.id.ll_end_time:
                // Reuses the pvTime variable declared in the previous case, which is legal because
                // all cases of a switch share one scope.
                pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Start and end are set independently; nothing here compares the two
                        // dates.
                        tvEndTime.setText(dataFormat.format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.show();
                break;
            case R.id.rl_submit:
                break;
        }
    }
}
