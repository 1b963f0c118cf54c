/*
 * Inflates the fixed layout view_test_scrollview_edittext, with no bound views or logic of its
 * own.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class TestScrollViewEditTextHolder extends BaseHolder {

    public TestScrollViewEditTextHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public TestScrollViewEditTextHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_test_scrollview_edittext;
    }
}
