/*
 * Connects AddPayApplyFootHolder's view fields to views in the source layout and sends clicks on
 * tvReceiptType to its onClick. The constructor looks up each id with the required-view helpers,
 * which throw when an id is missing or has the wrong type. unbind reverses this by nulling every
 * field and removing the click listener. An instance can be unbound only once, and afterwards the
 * holder's view fields are null again.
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

public class AddPayApplyFootHolder_ViewBinding implements Unbinder {
  private AddPayApplyFootHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been nulled.
   */
  private View tvReceiptTypeView;

  @UiThread
  public AddPayApplyFootHolder_ViewBinding(final AddPayApplyFootHolder target, View source) {
    this.target = target;

    View view;
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.etTotalAmount = Utils.findRequiredViewAsType(source, R.id.etTotalAmount, "field 'etTotalAmount'", EditText.class);
    target.stlPayAccount = Utils.findRequiredViewAsType(source, R.id.stlPayAccount, "field 'stlPayAccount'", SelectTypeLayout.class);
    // Found as a plain View first because the same view serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tvReceiptType, "field 'tvReceiptType' and method 'onClick'");
    target.tvReceiptType = Utils.castView(view, R.id.tvReceiptType, "field 'tvReceiptType'", TextView.class);
    tvReceiptTypeView = view;
    // Clicks pass through the debouncing wrapper before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.etUnitName, "field 'etUnitName'", AutoCompleteTextView.class);
    target.tvIsSalaryCardTitle = Utils.findRequiredViewAsType(source, R.id.tvIsSalaryCardTitle, "field 'tvIsSalaryCardTitle'", CustomTextView.class);
    target.stlIsSalaryCard = Utils.findRequiredViewAsType(source, R.id.stlIsSalaryCard, "field 'stlIsSalaryCard'", SelectTypeLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.etBankAddress, "field 'etBankAddress'", EditText.class);
    target.llBankContent = Utils.findRequiredViewAsType(source, R.id.llBankContent, "field 'llBankContent'", LinearLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.etAliPayNo = Utils.findRequiredViewAsType(source, R.id.etAliPayNo, "field 'etAliPayNo'", EditText.class);
    target.llAliPayNo = Utils.findRequiredViewAsType(source, R.id.llAliPayNo, "field 'llAliPayNo'", LinearLayout.class);
    target.etWeChatNo = Utils.findRequiredViewAsType(source, R.id.etWeChatNo, "field 'etWeChatNo'", EditText.class);
    target.llWeChatNo = Utils.findRequiredViewAsType(source, R.id.llWeChatNo, "field 'llWeChatNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayApplyFootHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.etTotalAmount = null;
    target.stlPayAccount = null;
    target.tvReceiptType = null;
    target.etUnitName = null;
    target.tvIsSalaryCardTitle = null;
    target.stlIsSalaryCard = null;
    target.etBankName = null;
    target.etBankNum = null;
    target.etBankAddress = null;
    target.llBankContent = null;
    target.llPicContent = null;
    target.etAliPayNo = null;
    target.llAliPayNo = null;
    target.etWeChatNo = null;
    target.llWeChatNo = null;

    // Removing the listener drops its reference to the holder.
    tvReceiptTypeView.setOnClickListener(null);
    tvReceiptTypeView = null;
  }
}
