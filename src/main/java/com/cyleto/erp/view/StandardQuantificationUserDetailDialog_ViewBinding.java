/*
 * Binds the dialog's layout views to fields on the target, wires the one click handler, and later
 * releases them. The constructor looks up each id under a root view and casts it to the field's
 * widget type, failing at once if a view is missing or has the wrong type. The iv view is also
 * kept in view7f0904ef so that unbind can detach its listener. The binding must be constructed
 * first and then unbound once; a second unbind throws.
 */
package com.cyleto.erp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class StandardQuantificationUserDetailDialog_ViewBinding implements Unbinder {
  /**
   * Holds the target only until unbind; null afterwards marks the bindings as cleared.
   */
  private StandardQuantificationUserDetailDialog target;

  /**
   * Kept only so that unbind can remove the click listener installed on iv.
   */
  private View view7f0904ef;

  @UiThread
  public StandardQuantificationUserDetailDialog_ViewBinding(
      StandardQuantificationUserDetailDialog target) {
    // Uses the target's window decor view as the search root, so the window must exist before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardQuantificationUserDetailDialog_ViewBinding(
      final StandardQuantificationUserDetailDialog target, View source) {
    this.target = target;

    View view;
    // Looked up once and reused for both the field and the listener, so iv and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view7f0904ef = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvCurrentNum1 = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum1, "field 'tvCurrentNum1'", TextView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tvTotal1, "field 'tvTotal1'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.llContent1, "field 'llContent1'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvCurrentNum2 = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum2, "field 'tvCurrentNum2'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tvTotal2, "field 'tvTotal2'", TextView.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.llContent2, "field 'llContent2'", LinearLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvCurrentNum3 = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum3, "field 'tvCurrentNum3'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tvTotal3, "field 'tvTotal3'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'llContent3'", LinearLayout.class);
    target.rlSignScheduleContent = Utils.findRequiredViewAsType(source, R.id.rlSignScheduleContent, "field 'rlSignScheduleContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so a repeat call hits the guard below.
    StandardQuantificationUserDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvUserName = null;
    target.llTitle = null;
    target.tvTitle1 = null;
    target.tvCurrentNum1 = null;
    target.tvTotal1 = null;
    target.llContent1 = null;
    target.tvTitle2 = null;
    target.tvCurrentNum2 = null;
    target.tvTotal2 = null;
    target.llContent2 = null;
    target.tvTitle3 = null;
    target.tvCurrentNum3 = null;
    target.tvTotal3 = null;
    target.llContent3 = null;
    target.rlSignScheduleContent = null;

    // Detaching the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the dialog reachable.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
