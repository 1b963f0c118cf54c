// Stand-in for Android-PickerView's OptionsPickerView: written from the app's calls, which build
// it (UIUtils.createCommOption) but never give it options. So it shows only the title bar, and
// confirm has no choice to hand on: it just closes.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends BasePickerView {

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void returnData() {
    }
}
