/*
 * Assigns the detail activity's four annotated view fields by looking each view up by id, and
 * clears them again on unbind.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class BusinessTripRequestDetailActivity_ViewBinding implements Unbinder {
  private BusinessTripRequestDetailActivity target;

  @UiThread
  public BusinessTripRequestDetailActivity_ViewBinding(BusinessTripRequestDetailActivity target) {
    // With no explicit root, the window's decor view is the root the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTripRequestDetailActivity_ViewBinding(BusinessTripRequestDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // a different type, so a layout mismatch shows up at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.imgRecycler, "field 'imgRecycler'", XRecyclerView.class);
    target.FileRecycler = Utils.findRequiredViewAsType(source, R.id.FileRecycler, "field 'FileRecycler'", XRecyclerView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTripRequestDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // keeps the activity alive.
    this.target = null;

    target.titleView = null;
    target.imgRecycler = null;
    target.FileRecycler = null;
    target.svL = null;
  }
}
