/*
 * Connects a BatchShCustomerWrapper to its item layout. The constructor finds each of the fourteen
 * view ids in the given root view, casts it to the field's type and stores it in the matching
 * wrapper field. unbind clears all fourteen fields and may be called only once.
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

public class BatchShCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, after which null marks the bindings as cleared.
   */
  private BatchShCustomerWrapper target;

  /**
   * Runs on the UI thread; source must be the inflated row so that every id below resolves.
   */
  @UiThread
  public BatchShCustomerWrapper_ViewBinding(BatchShCustomerWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from
    // source or the view has a different type, so the layout must contain all fourteen ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvNeedSize = Utils.findRequiredViewAsType(source, R.id.tvNeedSize, "field 'tvNeedSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
    // tvOwnerTitle is looked up like the others, so its id must exist in the layout even though
    // bindData never writes to it.
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tvChangeUser, "field 'tvChangeUser'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchShCustomerWrapper target = this.target;
    // Calling unbind twice ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so the wrapper no longer references the row's views after
    // unbinding.
    target.tvName = null;
    target.tvSex = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvState = null;
    target.iv = null;
    target.svL = null;
    target.tvNeedSize = null;
    target.tvDate = null;
    target.tvUnFollowDay = null;
    target.tvOwnerTitle = null;
    target.tvOwner = null;
    target.tvChangeUser = null;
  }
}
