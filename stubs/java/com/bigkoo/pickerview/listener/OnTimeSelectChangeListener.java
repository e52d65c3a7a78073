// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener), which no
// registry serves here. Written from the app's use only: told each time the shown date changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
