/*
 * Connects the dialog's view fields to views found by id in a source view and routes taps on the
 * icon to the dialog's onClick; unbind undoes all of it. Each lookup is required, so a layout
 * missing any listed id fails at bind time instead of leaving a null field for setType or setValue
 * to hit later.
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

public class OhStandardQuantificationUserDetailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OhStandardQuantificationUserDetailDialog target;

  /**
   * Keeps the icon view so unbind can detach its click listener.
   */
  private View view2131297519;

  /**
   * Searches from the window's decor view, so lookups cover the whole dialog.
   */
  @UiThread
  public OhStandardQuantificationUserDetailDialog_ViewBinding(OhStandardQuantificationUserDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhStandardQuantificationUserDetailDialog_ViewBinding(final OhStandardQuantificationUserDetailDialog target,
      View source) {
    // The dialog's init binds through ButterKnife.bind with its inflated content view as the
    // source.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view2131297519 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so one tap dismisses
    // only once.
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
    target.rlSignScheduleContent = Utils.findRequiredViewAsType(source, R.id.rlSignScheduleContent, "field 'rlSignScheduleContent'", RelativeLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvCurrentNum3 = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum3, "field 'tvCurrentNum3'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tvTotal3, "field 'tvTotal3'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'llContent3'", LinearLayout.class);
  }

  /**
   * Throws when called a second time. It clears target before the fields, so even a failure
   * partway through leaves the binding marked as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OhStandardQuantificationUserDetailDialog target = this.target;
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
    target.rlSignScheduleContent = null;
    target.tvTitle3 = null;
    target.tvCurrentNum3 = null;
    target.tvTotal3 = null;
    target.llContent3 = null;

    // After this, taps on the icon no longer reach the dialog.
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
