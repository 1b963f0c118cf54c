/*
 * A holder that gives BaseHolder the view_add_sign_with_add_performance_split layout id and passes
 * both constructor forms straight through, adding no behaviour of its own.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class AddSignWithAddPerformanceSplitHolder extends BaseHolder {

    public AddSignWithAddPerformanceSplitHolder(Context context) {
        super(context);
    }

    public AddSignWithAddPerformanceSplitHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_with_add_performance_split;
    }
}
