/*
 * Connects a CommWaitApprovalAssetsHistoryListWrapper to the views of its row layout, then
 * detaches it again. The constructor finds each of the five ids under source and writes each view
 * into the matching field of target. unbind nulls those fields and drops target, so it may run
 * only once; a second call finds target null and throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalAssetsHistoryListWrapper_ViewBinding implements Unbinder {
    private CommWaitApprovalAssetsHistoryListWrapper target;

    @UiThread
    public CommWaitApprovalAssetsHistoryListWrapper_ViewBinding(CommWaitApprovalAssetsHistoryListWrapper target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or is of another view class, so the
        // row layout must keep all five ids with these types.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommWaitApprovalAssetsHistoryListWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before the fields makes any later unbind fail the check above.
        this.target = null;

        target.tvName = null;
        target.tvState = null;
        target.llHeaderContent = null;
        target.svL = null;
        target.tvShowDetail = null;
    }
}
