/*
 * Fills CommApplyListOffsetAccountWrapper's annotated fields from an inflated row and releases
 * them later. The constructor resolves each of the five ids under source with a type check, and
 * Butter Knife throws if any id is absent or has the wrong class. unbind nulls the same fields and
 * may run only once, because the cleared target is what marks a finished binding.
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

public class CommApplyListOffsetAccountWrapper_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private CommApplyListOffsetAccountWrapper target;

    @UiThread
    public CommApplyListOffsetAccountWrapper_ViewBinding(CommApplyListOffsetAccountWrapper target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
        target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommApplyListOffsetAccountWrapper target = this.target;
        // A repeated unbind is rejected with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields assigned in the constructor, so the wrapper holds no views
        // afterwards.
        target.tvName = null;
        target.tvState = null;
        target.llHeaderContent = null;
        target.svL = null;
        target.tvShowDetail = null;
    }
}
