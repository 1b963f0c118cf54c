/*
 * Connects a WorkRecordWrapper to its row views by id. The constructor fills the wrapper's
 * package-visible fields from the source view, and unbind nulls those fields and releases the
 * target.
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

public class WorkRecordWrapper_ViewBinding implements Unbinder {
  private WorkRecordWrapper target;

  /**
   * Must run on the UI thread. Every id is required: a missing view, or one that is not the Space,
   * TextView or ImageView requested, throws with the field named in the message. line, view and
   * view2 are kept as plain View without a type check.
   */
  @UiThread
  public WorkRecordWrapper_ViewBinding(WorkRecordWrapper target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.spaceLine = Utils.findRequiredViewAsType(source, R.id.spaceLine, "field 'spaceLine'", Space.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    target.spaceContent = Utils.findRequiredViewAsType(source, R.id.spaceContent, "field 'spaceContent'", Space.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
    target.tvForIv = Utils.findRequiredViewAsType(source, R.id.tvForIv, "field 'tvForIv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRecordTip = Utils.findRequiredViewAsType(source, R.id.tvRecordTip, "field 'tvRecordTip'", TextView.class);
  }

  /**
   * Overrides must call super. Nulling target before the fields are cleared makes a repeated
   * unbind throw IllegalStateException. After unbind, the wrapper's view fields are null, so
   * bindData must not run on it again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkRecordWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.spaceLine = null;
    target.tv = null;
    target.line = null;
    target.view = null;
    target.view2 = null;
    target.ivPoint = null;
    target.spaceContent = null;
    target.tvRecordTime = null;
    target.tvForIv = null;
    target.iv = null;
    target.tvRecordTip = null;
  }
}
