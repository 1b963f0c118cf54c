/*
 * Connects a CommApplyListAssetsWrapper to its row through Butter Knife. The constructor resolves
 * five view ids inside source, casting tvName to CustomTextView, llHeaderContent to LinearLayout
 * and svL to SameViewsLayout. unbind drops the target and then nulls every field.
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

public class CommApplyListAssetsWrapper_ViewBinding implements Unbinder {
  private CommApplyListAssetsWrapper target;

  @UiThread
  public CommApplyListAssetsWrapper_ViewBinding(CommApplyListAssetsWrapper target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // declare all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommApplyListAssetsWrapper target = this.target;
    // unbind works only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
