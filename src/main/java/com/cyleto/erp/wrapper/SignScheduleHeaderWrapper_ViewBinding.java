/*
 * Connects a SignScheduleHeaderWrapper to its layout by finding each view by id in the source view
 * and storing it in the matching wrapper field. unbind later clears every one of those fields.
 * Binding has to happen before bindData touches the fields, and unbind may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SignScheduleHeaderWrapper_ViewBinding implements Unbinder {
  private SignScheduleHeaderWrapper target;

  /**
   * Keeps the target so that unbind can clear the same fields it filled here.
   */
  @UiThread
  public SignScheduleHeaderWrapper_ViewBinding(SignScheduleHeaderWrapper target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws when the id is absent from the source. The AsType
    // variants also check the view's class, so a layout mismatch fails here rather than in
    // bindData.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.ivPoint2, "field 'ivPoint2'", ImageView.class);
    target.llPointContent = Utils.findRequiredViewAsType(source, R.id.llPointContent, "field 'llPointContent'", RelativeLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignScheduleHeaderWrapper target = this.target;
    // A second unbind call throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // wrapper.
    this.target = null;

    target.line = null;
    target.tv = null;
    target.space = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.ivPoint2 = null;
    target.llPointContent = null;
    target.tvTaskName = null;
  }
}
