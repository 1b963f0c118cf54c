/*
 * Connects LoanFragment to its frag_loan views. The constructor looks up each bound view, stores
 * it in the fragment's field and attaches click listeners to the four clickable views that forward
 * to LoanFragment.onClick. unbind reverses this by clearing the fields and the listeners, and it
 * may be called only once.
 */
package com.cyleto.erp.fragment.delect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class LoanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings were already released.
   */
  private LoanFragment target;

  /**
   * The four clickable views are also kept in their own fields, so unbind can remove their
   * listeners after the fragment's fields are nulled.
   */
  private View view2131298133;

  private View view2131300399;

  private View view2131300342;

  private View view2131298134;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing from the layout or has another type, so a layout
    // change fails at binding time rather than later as a null field.
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.etBalance, "field 'etBalance'", EditText.class);
    target.etLoanMatter = Utils.findRequiredViewAsType(source, R.id.etLoanMatter, "field 'etLoanMatter'", EditText.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tvLoanTime, "field 'tvLoanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoanTime, "field 'llLoanTime' and method 'onClick'");
    target.llLoanTime = Utils.castView(view, R.id.llLoanTime, "field 'llLoanTime'", LinearLayout.class);
    view2131298133 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before forwarding, which also limits
    // double taps on tvSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoanType = Utils.findRequiredViewAsType(source, R.id.etLoanType, "field 'etLoanType'", EditText.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.etPayeeName, "field 'etPayeeName'", EditText.class);
    target.etBankPayeeName = Utils.findRequiredViewAsType(source, R.id.etBankPayeeName, "field 'etBankPayeeName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.flAddImage = Utils.findRequiredViewAsType(source, R.id.flAddImage, "field 'flAddImage'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowLast, "field 'tvShowLast' and method 'onClick'");
    target.tvShowLast = Utils.castView(view, R.id.tvShowLast, "field 'tvShowLast'", TextView.class);
    view2131300342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tvLoanType, "field 'tvLoanType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLoanType, "field 'llLoanType' and method 'onClick'");
    target.llLoanType = Utils.castView(view, R.id.llLoanType, "field 'llLoanType'", LinearLayout.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the guard above.
    this.target = null;

    target.etBalance = null;
    target.etLoanMatter = null;
    target.etLoanAmount = null;
    target.tvLoanTime = null;
    target.llLoanTime = null;
    target.etLoanType = null;
    target.etPayeeName = null;
    target.etBankPayeeName = null;
    target.etBankNum = null;
    target.flAddImage = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSubmit = null;
    target.tvShowLast = null;
    target.tvLoanType = null;
    target.llLoanType = null;

    // Listeners are detached so the views no longer hold references back to the fragment.
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
    view2131300342.setOnClickListener(null);
    view2131300342 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
  }
}
