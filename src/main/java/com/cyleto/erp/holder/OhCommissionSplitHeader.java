/*
 * Header holder that only inflates view_oh_commission_split_header at full width and wrapped
 * height, with no data binding, listeners or state of its own.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class OhCommissionSplitHeader extends BaseHolder {
    public OhCommissionSplitHeader(Context _activity) {
        super(_activity);
    }

    public OhCommissionSplitHeader(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_commission_split_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
