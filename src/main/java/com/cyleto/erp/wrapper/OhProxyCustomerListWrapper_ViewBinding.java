/*
 * Connects the views of the proxy customer list row to the fields of OhProxyCustomerListWrapper,
 * and releases them again. The constructor resolves eight ids under the source view and assigns
 * them with class checks. unbind nulls those eight fields and allows only one call per binding
 * object.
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

public class OhProxyCustomerListWrapper_ViewBinding implements Unbinder {
  private OhProxyCustomerListWrapper target;

  @UiThread
  public OhProxyCustomerListWrapper_ViewBinding(OhProxyCustomerListWrapper target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class than the one given,
    // throws with the quoted field text. svL must be a SameViewsLayout, and tvFollowDate must be a
    // CustomTextView.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvUnFollowDay = Utils.findRequiredViewAsType(source, R.id.tvUnFollowDay, "field 'tvUnFollowDay'", TextView.class);
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tvFollowDate, "field 'tvFollowDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProxyCustomerListWrapper target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tvType = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvUnFollowDay = null;
    target.tvFollowDate = null;
  }
}
