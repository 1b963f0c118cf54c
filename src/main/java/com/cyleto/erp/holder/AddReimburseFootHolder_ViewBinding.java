/*
 * Binds the views of the reimbursement footer layout to the fields of an AddReimburseFootHolder
 * and releases them again. The constructor looks up every view in `source` by its resource id and
 * stores it in the matching holder field. It also attaches click listeners to the loan write-off
 * and pay-type views, and both forward to the holder's single onClick. unbind() reverses all of
 * this and may be called only once per binding, after construction.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Links one holder to one inflated view tree for the life of that binding.
 */
public class AddReimburseFootHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so a null value means the bindings are already
   * released.
   */
  private AddReimburseFootHolder target;

  /**
   * The two clickable views are kept here only so unbind() can detach their listeners after the
   * holder fields are nulled.
   */
  private View tvLoanWriteOffView;
  private View tvPayTypeView;

  @UiThread
  public AddReimburseFootHolder_ViewBinding(final AddReimburseFootHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type, and the quoted description is used in that error message.
    target.tvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalMoneyTitle, "field 'tvTotalMoneyTitle'", CustomTextView.class);
    target.etTotalMoney = Utils.findRequiredViewAsType(source, R.id.etTotalMoney, "field 'etTotalMoney'", EditText.class);
    target.tvTotalNumTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalNumTitle, "field 'tvTotalNumTitle'", CustomTextView.class);
    target.etTotalNum = Utils.findRequiredViewAsType(source, R.id.etTotalNum, "field 'etTotalNum'", EditText.class);
    // The view is looked up once and then used both for the typed field and for the click
    // listener, so both refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.tvLoanWriteOff, "field 'tvLoanWriteOff' and method 'onClick'");
    target.tvLoanWriteOff = Utils.castView(view, R.id.tvLoanWriteOff, "field 'tvLoanWriteOff'", TextView.class);
    tvLoanWriteOffView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and the holder's onClick must tell
    // the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvRealMoneyTitle, "field 'tvRealMoneyTitle'", CustomTextView.class);
    target.etRealMoney = Utils.findRequiredViewAsType(source, R.id.etRealMoney, "field 'etRealMoney'", EditText.class);
    // The local `view` is reused for the second clickable view, so tvLoanWriteOffView must be
    // saved before this reassignment.
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsSalaryCardTitle = Utils.findRequiredViewAsType(source, R.id.tvIsSalaryCardTitle, "field 'tvIsSalaryCardTitle'", CustomTextView.class);
    target.stlIsSalaryCard = Utils.findRequiredViewAsType(source, R.id.stlIsSalaryCard, "field 'stlIsSalaryCard'", SelectTypeLayout.class);
    target.llIsSalaryCard = Utils.findRequiredViewAsType(source, R.id.llIsSalaryCard, "field 'llIsSalaryCard'", LinearLayout.class);
    target.etReceiptUser = Utils.findRequiredViewAsType(source, R.id.etReceiptUser, "field 'etReceiptUser'", AutoCompleteTextView.class);
    target.etReceiptBank = Utils.findRequiredViewAsType(source, R.id.etReceiptBank, "field 'etReceiptBank'", EditText.class);
    target.llReceiptBank = Utils.findRequiredViewAsType(source, R.id.llReceiptBank, "field 'llReceiptBank'", LinearLayout.class);
    target.etReceiptCard = Utils.findRequiredViewAsType(source, R.id.etReceiptCard, "field 'etReceiptCard'", EditText.class);
    target.llReceiptCard = Utils.findRequiredViewAsType(source, R.id.llReceiptCard, "field 'llReceiptCard'", LinearLayout.class);
    target.tvReceiptBankBranchTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptBankBranchTitle, "field 'tvReceiptBankBranchTitle'", CustomTextView.class);
    target.etReceiptBankBranch = Utils.findRequiredViewAsType(source, R.id.etReceiptBankBranch, "field 'etReceiptBankBranch'", EditText.class);
    target.llReceiptBankBranch = Utils.findRequiredViewAsType(source, R.id.llReceiptBankBranch, "field 'llReceiptBankBranch'", LinearLayout.class);
    target.llBankContent = Utils.findRequiredViewAsType(source, R.id.llBankContent, "field 'llBankContent'", LinearLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReimburseFootHolder target = this.target;
    // A second unbind() reaches this line with target already null and throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even though it still
    // holds a local reference during this method.
    this.target = null;

    target.tvTotalMoneyTitle = null;
    target.etTotalMoney = null;
    target.tvTotalNumTitle = null;
    target.etTotalNum = null;
    target.tvLoanWriteOff = null;
    target.tvRealMoneyTitle = null;
    target.etRealMoney = null;
    target.tvPayType = null;
    target.tvIsSalaryCardTitle = null;
    target.stlIsSalaryCard = null;
    target.llIsSalaryCard = null;
    target.etReceiptUser = null;
    target.etReceiptBank = null;
    target.llReceiptBank = null;
    target.etReceiptCard = null;
    target.llReceiptCard = null;
    target.tvReceiptBankBranchTitle = null;
    target.etReceiptBankBranch = null;
    target.llReceiptBankBranch = null;
    target.llBankContent = null;
    target.llPicContent = null;

    // Detaching the listeners drops the anonymous classes, which capture the holder, so the views
    // no longer keep it reachable.
    tvLoanWriteOffView.setOnClickListener(null);
    tvLoanWriteOffView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
  }
}
