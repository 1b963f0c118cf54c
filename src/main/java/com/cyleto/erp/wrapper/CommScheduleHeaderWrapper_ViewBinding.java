/*
 * Looks up the eight views of a CommScheduleHeaderWrapper item by id in source and stores them in
 * the wrapper's fields; unbind clears them. Views kept as plain View are fetched with
 * findRequiredView. The rest go through findRequiredViewAsType, which also checks the class.
 * Either call fails with the quoted field description when the id is missing. No listeners are
 * attached.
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

public class CommScheduleHeaderWrapper_ViewBinding implements Unbinder {
  private CommScheduleHeaderWrapper target;

  @UiThread
  public CommScheduleHeaderWrapper_ViewBinding(CommScheduleHeaderWrapper target, View source) {
    this.target = target;

    // line, viewTop and viewBottom are declared as plain View in the wrapper, so no cast or type
    // check is applied to them.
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
    CommScheduleHeaderWrapper target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, releasing the wrapper's references to the
    // item views.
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
