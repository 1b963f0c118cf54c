/*
 * Connects the views of an offset-account application footer layout to the fields of
 * AddOffsetAccountApplyFootHolder, and clears them again, using Butter Knife's Unbinder contract.
 * The constructor looks up every required view under the given source view and stores it into the
 * holder. It also hooks three of those views (pay type, bank name and return date) to the holder's
 * single onClick method through debounced listeners. unbind() reverses this work: it nulls every
 * field on the holder and detaches those three listeners. It can only run once per binding.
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

public class AddOffsetAccountApplyFootHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind(). A null value marks the binding as
   * already cleared, which is the state unbind() checks before doing anything.
   */
  private AddOffsetAccountApplyFootHolder target;

  /**
   * Kept apart from target.tvPayType so that unbind() still has a reference for removing the click
   * listener after it has nulled the holder's fields; the same applies to the two fields below.
   */
  private View tvPayTypeView;

  private View tvBankNameView;

  private View tvReturnDateView;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if the id is missing under source
   * or the view is not of the requested class, so a layout change that drops or retypes a view
   * fails here rather than later as a null field.
   */
  @UiThread
  public AddOffsetAccountApplyFootHolder_ViewBinding(final AddOffsetAccountApplyFootHolder target,
                                                     View source) {
    this.target = target;

    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'tvMoneyTitle'", CustomTextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvReturnMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvReturnMoneyTitle, "field 'tvReturnMoneyTitle'", CustomTextView.class);
    target.etReturnMoney = Utils.findRequiredViewAsType(source, R.id.etReturnMoney, "field 'etReturnMoney'", EditText.class);
    target.llReturnMoney = Utils.findRequiredViewAsType(source, R.id.llReturnMoney, "field 'llReturnMoney'", LinearLayout.class);
    target.tvAddMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvAddMoneyTitle, "field 'tvAddMoneyTitle'", CustomTextView.class);
    target.etAddMoney = Utils.findRequiredViewAsType(source, R.id.etAddMoney, "field 'etAddMoney'", EditText.class);
    // Looked up as a plain View first because the same object serves both as the holder's typed
    // field and as the click target that is stored for unbind().
    View view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
    // main thread has re-enabled clicks. All three listeners forward to the same target.onClick,
    // so that method must tell the views apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    target.etAliPayNo = Utils.findRequiredViewAsType(source, R.id.etAliPayNo, "field 'etAliPayNo'", EditText.class);
    target.llAliPayNo = Utils.findRequiredViewAsType(source, R.id.llAliPayNo, "field 'llAliPayNo'", LinearLayout.class);
    target.etWeChatNo = Utils.findRequiredViewAsType(source, R.id.etWeChatNo, "field 'etWeChatNo'", EditText.class);
    target.llWeChatNo = Utils.findRequiredViewAsType(source, R.id.llWeChatNo, "field 'llWeChatNo'", LinearLayout.class);
    target.llAddMoneyContent = Utils.findRequiredViewAsType(source, R.id.llAddMoneyContent, "field 'llAddMoneyContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llAddFileOrPicContent = Utils.findRequiredViewAsType(source, R.id.llAddFileOrPicContent, "field 'llAddFileOrPicContent'", LinearLayout.class);
    target.tvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNameTitle, "field 'tvBankNameTitle'", CustomTextView.class);
    // Reuses the local view variable, so tvBankNameView must be assigned before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tvBankBranch, "field 'tvBankBranch'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
    target.tvOwnerBankName = Utils.findRequiredViewAsType(source, R.id.tvOwnerBankName, "field 'tvOwnerBankName'", TextView.class);
    target.tvReturnDateTitle = Utils.findRequiredViewAsType(source, R.id.tvReturnDateTitle, "field 'tvReturnDateTitle'", CustomTextView.class);
    // The last clickable view follows the same find, cast, store and listen steps as the pay type
    // and bank name views.
    view = Utils.findRequiredView(source, R.id.tvReturnDate, "field 'tvReturnDate' and method 'onClick'");
    target.tvReturnDate = Utils.castView(view, R.id.tvReturnDate, "field 'tvReturnDate'", TextView.class);
    tvReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOffsetAccountApplyFootHolder target = this.target;
    // A second call throws rather than silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so even if a later step
    // threw, a repeat call would still be rejected.
    this.target = null;

    target.tvMoneyTitle = null;
    target.etMoney = null;
    target.tvReturnMoneyTitle = null;
    target.etReturnMoney = null;
    target.llReturnMoney = null;
    target.tvAddMoneyTitle = null;
    target.etAddMoney = null;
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
    target.etAliPayNo = null;
    target.llAliPayNo = null;
    target.etWeChatNo = null;
    target.llWeChatNo = null;
    target.llAddMoneyContent = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.llAddFileOrPicContent = null;
    target.tvBankNameTitle = null;
    target.tvBankName = null;
    target.tvBankBranch = null;
    target.tvBankNum = null;
    target.tvOwnerBankName = null;
    target.tvReturnDateTitle = null;
    target.tvReturnDate = null;

    // Removing the listeners matters because each anonymous listener captured target; without this
    // step the views would keep the holder reachable after unbind.
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvReturnDateView.setOnClickListener(null);
    tvReturnDateView = null;
  }
}
