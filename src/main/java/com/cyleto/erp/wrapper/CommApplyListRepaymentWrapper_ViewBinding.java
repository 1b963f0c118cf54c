/*
 * Looks up the five views of a CommApplyListRepaymentWrapper item by id in source and stores them
 * in the wrapper's fields; unbind clears them again. Each lookup fails with the quoted field
 * description if the id is missing or the view has another type. No click listener is attached, so
 * unbind only has fields to clear.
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

public class CommApplyListRepaymentWrapper_ViewBinding implements Unbinder {
  private CommApplyListRepaymentWrapper target;

  @UiThread
  public CommApplyListRepaymentWrapper_ViewBinding(CommApplyListRepaymentWrapper target,
      View source) {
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
    CommApplyListRepaymentWrapper target = this.target;
    // this.target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the wrapper's references to the item views.
    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
