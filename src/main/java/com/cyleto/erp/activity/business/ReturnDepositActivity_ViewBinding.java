/*
 * Binds the five views of ReturnDepositActivity's layout to its annotated fields by id, and clears
 * them again on unbind. Lookups use butterknife's required-view helper, which throws if a view is
 * missing or has the wrong type.
 */
package com.cyleto.erp.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class ReturnDepositActivity_ViewBinding implements Unbinder {
  private ReturnDepositActivity target;

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target) {
    // With no source view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnDepositActivity_ViewBinding(ReturnDepositActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.ivl = Utils.findRequiredViewAsType(source, R.id.ivl, "field 'ivl'", ImageViewLayout.class);
    target.tvReturnClient = Utils.findRequiredViewAsType(source, R.id.tvReturnClient, "field 'tvReturnClient'", TextView.class);
    target.tvReturnCompany = Utils.findRequiredViewAsType(source, R.id.tvReturnCompany, "field 'tvReturnCompany'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReturnDepositActivity target = this.target;
    // A second unbind throws; target is cleared first, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivl = null;
    target.tvReturnClient = null;
    target.tvReturnCompany = null;
    target.llBtn = null;
  }
}
