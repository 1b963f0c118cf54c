// Stand-in for Android-PickerView's OnTimeSelectListener (no registry serves Android-PickerView):
// written from the app's calls. Receives the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
