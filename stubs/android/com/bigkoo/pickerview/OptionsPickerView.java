/*
 * Stand-in for the Android-PickerView library's OptionsPickerView (com.bigkoo.pickerview, old 3.x
 * Builder API), which no registry here serves. A dialog with up to three linked framework NumberPickers
 * (each column lists the options under the one picked to its left); "确定" hands the three picked
 * positions to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Shows the options in framework NumberPickers inside an AlertDialog, not in the library's own
 * wheel views, with setTitleText as the dialog title. Changing column one or two refills each
 * column to its right and resets it to its first entry.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final LinearLayout row;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(builder.context);
            columns[i].setMinValue(0);
            columns[i].setWrapSelectorWheel(false);
        }
        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(1);
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(2);
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        row.removeAllViews();
        row.addView(columns[0]);
        if (options2 != null) row.addView(columns[1]);
        if (options3 != null) row.addView(columns[2]);
        fill(0);
    }

    /** Lists in column i the options under the ones picked to its left, then the columns after it. */
    private void fill(int i) {
        for (; i < columns.length; i++) {
            List<?> items = i == 0 ? options1
                    : i == 1 ? (options2 == null ? null : options2.get(columns[0].getValue()))
                    : (options3 == null ? null : options3.get(columns[0].getValue()).get(columns[1].getValue()));
            if (items == null || items.isEmpty()) return;
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                Object item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            columns[i].setDisplayedValues(null);
            columns[i].setValue(0);
            columns[i].setMaxValue(texts.length - 1);
            columns[i].setDisplayedValues(texts);
        }
    }

    public void show() {
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        builder.listener.onOptionsSelect(columns[0].getValue(),
                                options2 == null ? 0 : columns[1].getValue(),
                                options3 == null ? 0 : columns[2].getValue(), row);
                    }
                })
                .create()
                .show();
    }
}
