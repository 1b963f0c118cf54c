/*
 * Looks up the five views of a CommApplyListUseSealWrapper item by id in source and stores them in
 * the wrapper's fields; unbind clears them. Each lookup fails with the quoted field description if
 * the id is missing or the type differs. The first field is tvUserName, matching the seal-use
 * layout. No listener is attached.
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

public class CommApplyListUseSealWrapper_ViewBinding implements Unbinder {
  private CommApplyListUseSealWrapper target;

  @UiThread
  public CommApplyListUseSealWrapper_ViewBinding(CommApplyListUseSealWrapper target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommApplyListUseSealWrapper target = this.target;
    // this.target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the wrapper's references to the item views.
    target.tvUserName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
