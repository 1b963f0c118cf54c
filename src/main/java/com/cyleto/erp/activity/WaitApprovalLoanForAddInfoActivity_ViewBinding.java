/*
 * Binds the views of WaitApprovalLoanForAddInfoActivity by id and wires its clicks. The
 * constructor looks up each required view in the source view, casts it to the field's type and
 * assigns it to the target. For tvLoanBank, tvLoanTime and tvSubmit, it also keeps the view and
 * installs a debouncing click listener that forwards to onViewClicked. unbind reverses this: it
 * clears the target's fields and detaches those listeners. It may run only once per binding.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class WaitApprovalLoanForAddInfoActivity_ViewBinding implements Unbinder {
  private WaitApprovalLoanForAddInfoActivity target;

  private View viewTvLoanBank;
  private View viewTvLoanTime;
  private View viewTvSubmit;

  @UiThread
  public WaitApprovalLoanForAddInfoActivity_ViewBinding(WaitApprovalLoanForAddInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitApprovalLoanForAddInfoActivity_ViewBinding(final WaitApprovalLoanForAddInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, with the quoted description in
    // the message, instead of leaving a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tvLoanBank, "field 'tvLoanBank' and method 'onViewClicked'");
    target.tvLoanBank = Utils.castView(view, R.id.tvLoanBank, "field 'tvLoanBank'", TextView.class);
    // Kept so unbind can remove the listener later; the same pattern repeats for tvLoanTime and
    // tvSubmit.
    viewTvLoanBank = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoanTime, "field 'tvLoanTime' and method 'onViewClicked'");
    target.tvLoanTime = Utils.castView(view, R.id.tvLoanTime, "field 'tvLoanTime'", TextView.class);
    viewTvLoanTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tvBankAddress, "field 'tvBankAddress'", TextView.class);
    target.flFileContent = Utils.findRequiredViewAsType(source, R.id.flFileContent, "field 'flFileContent'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitApprovalLoanForAddInfoActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the view hierarchy.
    target.titleView = null;
    target.tvLoanBank = null;
    target.tvLoanTime = null;
    target.tvBankNum = null;
    target.tvBankAddress = null;
    target.flFileContent = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.tvSubmit = null;

    // Detaches the listeners, which capture the target, before dropping the kept views.
    viewTvLoanBank.setOnClickListener(null);
    viewTvLoanBank = null;
    viewTvLoanTime.setOnClickListener(null);
    viewTvLoanTime = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
