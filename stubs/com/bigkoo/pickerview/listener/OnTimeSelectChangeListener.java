// Stand-in for Android-PickerView's OnTimeSelectChangeListener: written from the app's calls.
// Receives the date each time a wheel of a TimePickerView moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
