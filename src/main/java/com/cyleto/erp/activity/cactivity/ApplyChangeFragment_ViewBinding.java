/*
 * Fills the view fields of an ApplyChangeFragment by id from a given root view, and clears them
 * again in unbind. Each lookup throws IllegalStateException if the id is absent or the view has
 * the wrong class. No click listeners are attached here.
 */
package com.cyleto.erp.activity.cactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ApplyChangeFragment_ViewBinding implements Unbinder {
  private ApplyChangeFragment target;

  /**
   * Takes the root view explicitly, because a fragment has no window of its own to search.
   */
  @UiThread
  public ApplyChangeFragment_ViewBinding(ApplyChangeFragment target, View source) {
    this.target = target;

    target.houseNo = Utils.findRequiredViewAsType(source, R.id.houseNo, "field 'houseNo'", TextView.class);
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
    target.housekeyName = Utils.findRequiredViewAsType(source, R.id.housekeyName, "field 'housekeyName'", TextView.class);
    target.zishu = Utils.findRequiredViewAsType(source, R.id.zishu, "field 'zishu'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", FrameLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  /**
   * A second unbind throws because target is nulled on the first call. Afterwards the fragment's
   * view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseNo = null;
    target.house = null;
    target.housekeyName = null;
    target.zishu = null;
    target.tishi = null;
    target.llPicContent = null;
    target.edRemark = null;
    target.tijiao = null;
  }
}
