/*
 * Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview, old 3.x Builder
 * API), which no registry here serves. A dialog with one framework NumberPicker for each field that
 * setType shows (year, month, day, hour, minute, second); "确定" hands the chosen date to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Uses one framework NumberPicker for each shown field inside an AlertDialog. The day picker
 * always runs from 1 to 31 and does not follow the picked month, and fields that are not shown
 * keep the current time's values.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** year, month, day, hours, minutes, seconds: shown or not */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final AlertDialog dialog;

    private TimePickerView(final Builder builder) {
        final Calendar now = Calendar.getInstance();
        final LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < builder.type.length && builder.type[i]) {
                pickers[i] = new NumberPicker(builder.context);
                pickers[i].setMinValue(MIN[i]);
                pickers[i].setMaxValue(MAX[i]);
                pickers[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                row.addView(pickers[i]);
            }
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = (Calendar) now.clone();
                        picked.set(Calendar.DAY_OF_MONTH, 1);
                        int day = now.get(Calendar.DAY_OF_MONTH);
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] == null) continue;
                            int value = pickers[i].getValue();
                            if (FIELDS[i] == Calendar.DAY_OF_MONTH) day = value;
                            else picked.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
                        }
                        // A day past the month's end is cut to that month's last day, so 31 with
                        // February 2023 gives 28 February.
                        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        builder.listener.onTimeSelect(picked.getTime(), row);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
