/*
 * Connects a WarrantScheduleWrapper to its row views. The constructor looks up each view by id
 * under the given source view and stores it in the matching package-visible field, and unbind
 * clears those fields again. The binding holds its target only between construction and the first
 * unbind call.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class WarrantScheduleWrapper_ViewBinding implements Unbinder {
  private WarrantScheduleWrapper target;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks one of these ids,
   * or holds a view of an incompatible type, this fails with an exception naming the field from
   * the description string rather than leaving the field null.
   */
  @UiThread
  public WarrantScheduleWrapper_ViewBinding(WarrantScheduleWrapper target, View source) {
    this.target = target;

    // line and view are looked up as plain View, so no type check is made for them, unlike the
    // typed lookups that follow.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.ivPoint2, "field 'ivPoint2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tvApplyUser, "field 'tvApplyUser'", CustomTextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.tvOtherFile = Utils.findRequiredViewAsType(source, R.id.tvOtherFile, "field 'tvOtherFile'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.flFileContent = Utils.findRequiredViewAsType(source, R.id.flFileContent, "field 'flFileContent'", FrameLayout.class);
  }

  /**
   * Overrides must call super. Reading and then nulling this.target first makes a second call
   * throw IllegalStateException, and nulling every field means the wrapper no longer references
   * any of its row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarrantScheduleWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tv = null;
    target.ivPoint = null;
    target.view = null;
    target.ivPoint2 = null;
    target.tvTitle = null;
    target.tvApplyUser = null;
    target.tvApplyTime = null;
    target.tvOtherTitle = null;
    target.tvOther = null;
    target.tvOtherFile = null;
    target.tvFileName = null;
    target.flFileContent = null;
  }
}
