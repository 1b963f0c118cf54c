/*
 * Binds the fragment's `scroll` field to the `XListView` found under the given root, and clears it
 * on `unbind`. The lookup throws if the id is missing or the view has another type, and a second
 * `unbind` throws because the target is already null.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

public class NewHousReportInfoFragment_ViewBinding implements Unbinder {
    private NewHousReportInfoFragment target;

    @UiThread
    public NewHousReportInfoFragment_ViewBinding(NewHousReportInfoFragment target, View source) {
        this.target = target;

        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHousReportInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scroll = null;
    }
}
