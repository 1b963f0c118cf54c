/*
 * Connects CommApplicationApprovalDetailActivity's view fields to views in a root view and clears
 * them on unbind. The constructors look up each required view by id and type, and assign it
 * straight into the activity's fields, so those fields must not be private. unbind nulls the same
 * fields and works only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class CommApplicationApprovalDetailActivity_ViewBinding implements Unbinder {
  private CommApplicationApprovalDetailActivity target;

  @UiThread
  public CommApplicationApprovalDetailActivity_ViewBinding(CommApplicationApprovalDetailActivity target) {
    // With no root view given, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommApplicationApprovalDetailActivity_ViewBinding(CommApplicationApprovalDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommApplicationApprovalDetailActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call is rejected even
    // though the local copy is still used below.
    this.target = null;

    target.titleView = null;
    target.svL = null;
    target.flContent = null;
    target.tvOther = null;
    target.etOther = null;
    target.llOther = null;
    target.tvAccept = null;
    target.tvReject = null;
  }
}
