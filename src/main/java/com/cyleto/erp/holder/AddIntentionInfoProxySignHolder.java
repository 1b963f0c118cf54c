/*
 * Supplies layout view_add_intention_info_proxy_sign to BaseCycleHolder, whose two constructors
 * receive the arguments unchanged; the class adds no logic of its own.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class AddIntentionInfoProxySignHolder extends BaseCycleHolder {
    public AddIntentionInfoProxySignHolder(Context activity) {
        super(activity);
    }

    public AddIntentionInfoProxySignHolder(Context activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_intention_info_proxy_sign;
    }
}
