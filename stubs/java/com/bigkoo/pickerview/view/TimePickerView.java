// Part of the stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here.
// Written from the app's calls only: a dialog with a DatePicker limited to the given range, opening on the
// given date (read when shown); 确定 passes the picked day (at 00:00) to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Unlike the library's wheel picker, which can add hour, minute and second columns, this shows a
 * single platform DatePicker, so only a day can be chosen and the change listener fires from that
 * picker's date changes.
 */
public class TimePickerView extends BasePickerView {

    private final DatePicker datePicker;
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar date, Calendar startDate, Calendar endDate, View.OnClickListener cancelListener) {
        super(context, "", cancelListener);
        this.listener = listener;
        this.changeListener = changeListener;
        this.date = date;
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        container.addView(datePicker);
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public void show() {
        Calendar c = date != null ? date : Calendar.getInstance();
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        if (changeListener != null) {
                            changeListener.onTimeSelectChanged(picked());
                        }
                    }
                });
        super.show();
    }

    @Override
    protected void onConfirm(View v) {
        listener.onTimeSelect(picked(), v);
    }

    private Date picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return c.getTime();
    }
}
