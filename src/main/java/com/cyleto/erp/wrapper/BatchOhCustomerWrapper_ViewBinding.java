/*
 * Binds and clears the view fields of BatchOhCustomerWrapper. The constructor looks up each view
 * by id in source and casts it to the field's type, and unbind sets those same fields back to
 * null. The binding holds the wrapper as target until unbind; a second unbind throws, because
 * target is already cleared.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class BatchOhCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper whose fields get filled. It becomes null after unbind, and that null is what marks
   * the binding as cleared.
   */
  private BatchOhCustomerWrapper target;

  @UiThread
  public BatchOhCustomerWrapper_ViewBinding(BatchOhCustomerWrapper target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is used in the error Butter Knife raises when
    // the id is missing from source or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tvChangeUser, "field 'tvChangeUser'", CustomTextView.class);
    target.tvNeedSize = Utils.findRequiredViewAsType(source, R.id.tvNeedSize, "field 'tvNeedSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchOhCustomerWrapper target = this.target;
    // Guards against a repeated unbind: target is nulled on the next line, so any later call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the wrapper's references to the row's views.
    target.tvName = null;
    target.tvSex = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvState = null;
    target.iv = null;
    target.svL = null;
    target.tvOwnerTitle = null;
    target.tvOwner = null;
    target.tvChangeUser = null;
    target.tvNeedSize = null;
    target.tvDate = null;
    target.tvUnFollowDay = null;
  }
}
