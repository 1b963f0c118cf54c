/*
 * Binds the fields of AddOhRegisterLoanInfoHolder to views under a source view: the distributor
 * and amount text views, the loan total and payee input fields, and the container that holds the
 * picture sections. The constructor fills each field and throws if a view is missing or has the
 * wrong type. unbind() sets every field back to null and can only succeed once per binding.
 * llPicContent has to be bound before the holder's onLayoutAfter runs, because that method adds
 * the picture sections to it.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class AddOhRegisterLoanInfoHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check in unbind() relies on this field to
   * detect a repeat call.
   */
  private AddOhRegisterLoanInfoHolder target;

  @UiThread
  public AddOhRegisterLoanInfoHolder_ViewBinding(AddOhRegisterLoanInfoHolder target,
                                                     View source) {
    this.target = target;

    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTicketAmount = Utils.findRequiredViewAsType(source, R.id.tvTicketAmount, "field 'tvTicketAmount'", TextView.class);
    target.etTotalLoan = Utils.findRequiredViewAsType(source, R.id.etTotalLoan, "field 'etTotalLoan'", EditText.class);
    target.etReceiptUser = Utils.findRequiredViewAsType(source, R.id.etReceiptUser, "field 'etReceiptUser'", EditText.class);
    target.etReceiptBank = Utils.findRequiredViewAsType(source, R.id.etReceiptBank, "field 'etReceiptBank'", EditText.class);
    target.etReceiptCard = Utils.findRequiredViewAsType(source, R.id.etReceiptCard, "field 'etReceiptCard'", EditText.class);
    target.etReceiptBankBranch = Utils.findRequiredViewAsType(source, R.id.etReceiptBankBranch, "field 'etReceiptBankBranch'", EditText.class);
    // The container is bound as a LinearLayout, matching the field's declared type in the holder.
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhRegisterLoanInfoHolder target = this.target;
    // A repeat call fails here with an IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributor = null;
    target.tvAmount = null;
    target.tvTicketAmount = null;
    target.etTotalLoan = null;
    target.etReceiptUser = null;
    target.etReceiptBank = null;
    target.etReceiptCard = null;
    target.etReceiptBankBranch = null;
    // Clearing llPicContent drops the holder's direct reference to the container, but the picture
    // section holders still keep their own references.
    target.llPicContent = null;
  }
}
