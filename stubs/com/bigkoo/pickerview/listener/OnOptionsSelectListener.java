// Stand-in for Android-PickerView's OnOptionsSelectListener: written from the app's calls, which
// only pass it to an OptionsPickerBuilder.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
