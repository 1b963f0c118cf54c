/*
 * Binds the seven views of NewShCustomerPkbFragment's layout to its fields by resource id, then
 * clears them again in unbind. Each lookup must find a view of the given type under that id, or
 * binding fails with an error naming the field.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class NewShCustomerPkbFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this marks the bindings as cleared.
   */
  private NewShCustomerPkbFragment target;

  @UiThread
  public NewShCustomerPkbFragment_ViewBinding(NewShCustomerPkbFragment target, View source) {
    this.target = target;

    // The string is the field name used in the error message when the view is missing or of the
    // wrong type.
    target.baobei = Utils.findRequiredViewAsType(source, R.id.baobei, "field 'baobei'", TextView.class);
    target.daikan = Utils.findRequiredViewAsType(source, R.id.daikan, "field 'daikan'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.realtyListview = Utils.findRequiredViewAsType(source, R.id.realty_listview, "field 'realtyListview'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.baobeitxt = Utils.findRequiredViewAsType(source, R.id.baobeitxt, "field 'baobeitxt'", TextView.class);
    target.daikantxt = Utils.findRequiredViewAsType(source, R.id.daikantxt, "field 'daikantxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShCustomerPkbFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeat call hits the check above.
    this.target = null;

    // Setting the fields to null stops the fragment from holding views of a layout that is gone.
    target.baobei = null;
    target.daikan = null;
    target.total = null;
    target.realtyListview = null;
    target.view = null;
    target.baobeitxt = null;
    target.daikantxt = null;
  }
}
