// Part of the stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here.
// Written from the app's calls only: a dialog with one to three NumberPicker columns; a later column lists
// the entries under the choice in the earlier ones (an empty list shows one blank row at index 0).
// 确定 passes the three indices to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title, null);
        this.listener = listener;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int next = i + 1;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(next);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    /** Refills the columns from the given one on, each starting at its first entry. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = itemsOf(i);
            NumberPicker wheel = wheels[i];
            if (items == null) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] values = new String[Math.max(1, items.size())];
            values[0] = "";
            for (int j = 0; j < items.size(); j++) {
                values[j] = String.valueOf(items.get(j));
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(values.length - 1);
            wheel.setDisplayedValues(values);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private List<?> itemsOf(int column) {
        int a = wheels[0].getValue();
        int b = wheels[1].getValue();
        if (column == 0) {
            return options1;
        }
        if (column == 1) {
            return options2 == null ? null : options2.get(a);
        }
        if (options3 == null) {
            return null;
        }
        List<List<T>> under = options3.get(a);
        return b < under.size() ? under.get(b) : Collections.emptyList();
    }

    @Override
    protected void onConfirm(View v) {
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
    }
}
