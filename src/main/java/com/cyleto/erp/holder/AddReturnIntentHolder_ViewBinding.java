/*
 * Connects an AddReturnIntentHolder to the views inside its inflated layout. The constructor looks
 * up each view by id under the source view and stores it in the matching holder field. It also
 * routes clicks on tvLoanDate to the holder's onClick. The holder and the tvLoanDate view are kept
 * in fields so that unbind can later null every holder field and remove that click listener.
 * unbind can be called only once per binding, because the first call clears the target and a
 * second call throws.
 */
package com.cyleto.erp.holder;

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

public class AddReturnIntentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddReturnIntentHolder target;

  /**
   * The tvLoanDate view is kept separately so that unbind can still reach it to remove the click
   * listener after the holder's own field has been nulled.
   */
  private View tvLoanDateView;

  @UiThread
  public AddReturnIntentHolder_ViewBinding(final AddReturnIntentHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks up the id under source and casts the result to the given
    // class. A missing view or a wrong type throws IllegalStateException, with the description
    // string naming the field, so the layout must contain every id bound here.
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tvBalanceTitle, "field 'tvBalanceTitle'", CustomTextView.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.etBalance, "field 'etBalance'", EditText.class);
    target.llBalanceContent = Utils.findRequiredViewAsType(source, R.id.llBalanceContent, "field 'llBalanceContent'", LinearLayout.class);
    target.tvLoanOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanOtherTitle, "field 'tvLoanOtherTitle'", CustomTextView.class);
    target.etLoanOther = Utils.findRequiredViewAsType(source, R.id.etLoanOther, "field 'etLoanOther'", EditText.class);
    target.llLoanOtherContent = Utils.findRequiredViewAsType(source, R.id.llLoanOtherContent, "field 'llLoanOtherContent'", LinearLayout.class);
    // Unlike the neighbouring titles, this one is looked up as a plain TextView. The class
    // argument fixes the returned type, which must be assignable to the holder's field.
    target.tvLoanAccountTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanAccountTitle, "field 'tvLoanAccountTitle'", TextView.class);
    target.etLoanAccount = Utils.findRequiredViewAsType(source, R.id.etLoanAccount, "field 'etLoanAccount'", EditText.class);
    target.tvLoanDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanDateTitle, "field 'tvLoanDateTitle'", CustomTextView.class);
    // tvLoanDate is both a bound field and a click target. It is fetched untyped first, then cast
    // for the field, and the raw view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tvLoanDate, "field 'tvLoanDate' and method 'onClick'");
    target.tvLoanDate = Utils.castView(view, R.id.tvLoanDate, "field 'tvLoanDate'", TextView.class);
    tvLoanDateView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. It then forwards the clicked view to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoanTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanTypeTitle, "field 'tvLoanTypeTitle'", CustomTextView.class);
    target.etLoanType = Utils.findRequiredViewAsType(source, R.id.etLoanType, "field 'etLoanType'", TextView.class);
    target.tvReceiptUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptUserNameTitle, "field 'tvReceiptUserNameTitle'", CustomTextView.class);
    target.etReceiptUserName = Utils.findRequiredViewAsType(source, R.id.etReceiptUserName, "field 'etReceiptUserName'", EditText.class);
    target.llReceiptUserNameContent = Utils.findRequiredViewAsType(source, R.id.llReceiptUserNameContent, "field 'llReceiptUserNameContent'", LinearLayout.class);
    target.tvReceiptBankUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptBankUserNameTitle, "field 'tvReceiptBankUserNameTitle'", CustomTextView.class);
    target.etReceiptBankUserName = Utils.findRequiredViewAsType(source, R.id.etReceiptBankUserName, "field 'etReceiptBankUserName'", EditText.class);
    target.llReceiptBankUserNameContent = Utils.findRequiredViewAsType(source, R.id.llReceiptBankUserNameContent, "field 'llReceiptBankUserNameContent'", LinearLayout.class);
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

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the rest of the method can
    // still null its fields. A later call finds the field null and throws instead.
    AddReturnIntentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the layout's views once the binding
    // is finished.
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
    target.etLoanType = null;
    target.tvReceiptUserNameTitle = null;
    target.etReceiptUserName = null;
    target.llReceiptUserNameContent = null;
    target.tvReceiptBankUserNameTitle = null;
    target.etReceiptBankUserName = null;
    target.llReceiptBankUserNameContent = null;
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

    // The anonymous listener captured the holder, so removing it from the view also breaks the
    // link from the view back to the holder.
    tvLoanDateView.setOnClickListener(null);
    tvLoanDateView = null;
  }
}
