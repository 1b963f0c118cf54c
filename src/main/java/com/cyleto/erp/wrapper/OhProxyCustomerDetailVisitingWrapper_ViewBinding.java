/*
 * Attaches the views of a visiting-record item layout to the fields of
 * OhProxyCustomerDetailVisitingWrapper, and detaches them again. The constructor finds each view
 * by id under the source view and writes it straight into the wrapper's package-visible fields.
 * unbind nulls the same twelve fields so the wrapper stops holding the view tree. The constructor
 * must run before unbind, and unbind may run only once per binding object.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OhProxyCustomerDetailVisitingWrapper_ViewBinding implements Unbinder {
  private OhProxyCustomerDetailVisitingWrapper target;

  @UiThread
  public OhProxyCustomerDetailVisitingWrapper_ViewBinding(
      OhProxyCustomerDetailVisitingWrapper target, View source) {
    // The target is kept only so unbind can reach the same wrapper later.
    this.target = target;

    // A required lookup throws, with the quoted field text in its message, when the id is missing
    // from the layout or the view has the wrong class. The item layout must therefore contain
    // every id used here.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // line, view and view2 are stored as plain View, so no class check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.ivPoint2, "field 'ivPoint2'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", CustomTextView.class);
    target.tvShowLook = Utils.findRequiredViewAsType(source, R.id.tvShowLook, "field 'tvShowLook'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProxyCustomerDetailVisitingWrapper target = this.target;
    // Clearing target right after this check turns a second unbind call into an
    // IllegalStateException rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.tv = null;
    target.line = null;
    target.view = null;
    target.view2 = null;
    target.ivPoint = null;
    target.ivPoint2 = null;
    target.tvDate = null;
    target.tvProject = null;
    target.tvDistributor = null;
    target.tvShowLook = null;
    target.tvOther = null;
  }
}
