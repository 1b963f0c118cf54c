/*
 * Fills an AddDepositLoanHolder's view fields from its layout and later releases them. The
 * constructor looks up each required view in the source hierarchy by resource id, casts it to the
 * field's type and assigns it to the holder. The loan date and loan type views also get a
 * debounced click listener that forwards to the holder's onClick. unbind must come after
 * construction and only once: it nulls every bound field, detaches both listeners and drops the
 * holder, so a second call throws.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AddDepositLoanHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddDepositLoanHolder target;

  /**
   * Own references to the two clickable views, kept apart from the holder's fields so unbind can
   * still remove their listeners after those fields have been nulled.
   */
  private View tvLoanDateView;
  private View tvLoanTypeView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup throw, so
   * the layout behind source has to contain every id used below.
   */
  @UiThread
  public AddDepositLoanHolder_ViewBinding(final AddDepositLoanHolder target, View source) {
    this.target = target;

    View view;
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tvBalanceTitle, "field 'tvBalanceTitle'", CustomTextView.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.etBalance, "field 'etBalance'", EditText.class);
    target.llBalanceContent = Utils.findRequiredViewAsType(source, R.id.llBalanceContent, "field 'llBalanceContent'", LinearLayout.class);
    target.tvLoanOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanOtherTitle, "field 'tvLoanOtherTitle'", CustomTextView.class);
    target.etLoanOther = Utils.findRequiredViewAsType(source, R.id.etLoanOther, "field 'etLoanOther'", EditText.class);
    target.llLoanOtherContent = Utils.findRequiredViewAsType(source, R.id.llLoanOtherContent, "field 'llLoanOtherContent'", LinearLayout.class);
    target.tvLoanAccountTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanAccountTitle, "field 'tvLoanAccountTitle'", CustomTextView.class);
    target.etLoanAccount = Utils.findRequiredViewAsType(source, R.id.etLoanAccount, "field 'etLoanAccount'", EditText.class);
    target.tvLoanDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanDateTitle, "field 'tvLoanDateTitle'", CustomTextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the holder's field and
    // also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvLoanDate, "field 'tvLoanDate' and method 'onClick'");
    target.tvLoanDate = Utils.castView(view, R.id.tvLoanDate, "field 'tvLoanDate'", TextView.class);
    tvLoanDateView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so two taps landing
    // in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler, so onClick must tell them apart by the view
        // it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvLoanTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanTypeTitle, "field 'tvLoanTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoanType, "field 'tvLoanType' and method 'onClick'");
    target.tvLoanType = Utils.castView(view, R.id.tvLoanType, "field 'tvLoanType'", TextView.class);
    tvLoanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The receipt fields and containers that follow are bound without listeners and are only
    // assigned to the holder.
    target.tvReceiptUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptUserNameTitle, "field 'tvReceiptUserNameTitle'", CustomTextView.class);
    target.etReceiptUserName = Utils.findRequiredViewAsType(source, R.id.etReceiptUserName, "field 'etReceiptUserName'", EditText.class);
    target.llReceiptUserNameContent = Utils.findRequiredViewAsType(source, R.id.llReceiptUserNameContent, "field 'llReceiptUserNameContent'", LinearLayout.class);
    target.tvReceiptBankTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptBankTitle, "field 'tvReceiptBankTitle'", CustomTextView.class);
    target.etReceiptBank = Utils.findRequiredViewAsType(source, R.id.etReceiptBank, "field 'etReceiptBank'", EditText.class);
    target.llReceiptBankContent = Utils.findRequiredViewAsType(source, R.id.llReceiptBankContent, "field 'llReceiptBankContent'", LinearLayout.class);
    target.tvReceiptBankNumTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptBankNumTitle, "field 'tvReceiptBankNumTitle'", CustomTextView.class);
    target.etReceiptBankNum = Utils.findRequiredViewAsType(source, R.id.etReceiptBankNum, "field 'etReceiptBankNum'", EditText.class);
    target.llReceiptBankNumContent = Utils.findRequiredViewAsType(source, R.id.llReceiptBankNumContent, "field 'llReceiptBankNumContent'", LinearLayout.class);
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so any override of unbind has to invoke this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddDepositLoanHolder target = this.target;
    // After a first call target is null, so a second call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so every later call hits the guard above.
    this.target = null;

    target.tvBalanceTitle = null;
    target.etBalance = null;
    target.llBalanceContent = null;
    target.tvLoanOtherTitle = null;
    target.etLoanOther = null;
    target.llLoanOtherContent = null;
    target.tvLoanAccountTitle = null;
    target.etLoanAccount = null;
    target.tvLoanDateTitle = null;
    target.tvLoanDate = null;
    target.tvLoanTypeTitle = null;
    target.tvLoanType = null;
    target.tvReceiptUserNameTitle = null;
    target.etReceiptUserName = null;
    target.llReceiptUserNameContent = null;
    target.tvReceiptBankTitle = null;
    target.etReceiptBank = null;
    target.llReceiptBankContent = null;
    target.tvReceiptBankNumTitle = null;
    target.etReceiptBankNum = null;
    target.llReceiptBankNumContent = null;
    target.llAddPicContent = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.llOther = null;

    // Each anonymous listener captures the holder, so leaving it attached would keep the holder
    // reachable through the view; removing it breaks that link.
    tvLoanDateView.setOnClickListener(null);
    tvLoanDateView = null;
    tvLoanTypeView.setOnClickListener(null);
    tvLoanTypeView = null;
  }
}
