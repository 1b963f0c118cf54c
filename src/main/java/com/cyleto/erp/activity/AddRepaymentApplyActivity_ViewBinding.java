/*
 * Connects an AddRepaymentApplyActivity to the views of its layout and is the Butter Knife
 * Unbinder for those bindings. The constructor looks up each view id in the given root view, casts
 * it and stores it in the activity's matching field. For six tappable views it also installs a
 * debouncing click listener that forwards to the activity's single onClick. Those six views are
 * also kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind is meant to run once; a second call throws IllegalStateException.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;

public class AddRepaymentApplyActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, and that null is what marks the bindings as cleared.
   */
  private AddRepaymentApplyActivity target;

  /**
   * Views that carry click listeners, held here because unbind nulls the activity's fields first
   * and still needs these to remove the listeners.
   */
  private View tvLoanNoView;
  private View tvRepaymentDateView;
  private View tvReceiptTypeView;
  private View tvRepaymentUserView;
  private View tvBankNameView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window content;
   * call only after the activity's content view is set.
   */
  @UiThread
  public AddRepaymentApplyActivity_ViewBinding(AddRepaymentApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing under source or has the wrong type;
   * the quoted description names the field in that error.
   */
  @UiThread
  public AddRepaymentApplyActivity_ViewBinding(final AddRepaymentApplyActivity target,
      View source) {
    this.target = target;

    // Reused holder for each clickable view, which is stored both in the activity and in this
    // object's own field.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvLoanNoTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanNoTitle, "field 'tvLoanNoTitle'", CustomTextView.class);
    // Clickable views are found untyped first and then type-checked by castView; the description
    // names both the field and onClick so a failure points at both.
    view = Utils.findRequiredView(source, R.id.tvLoanNo, "field 'tvLoanNo' and method 'onClick'");
    target.tvLoanNo = Utils.castView(view, R.id.tvLoanNo, "field 'tvLoanNo'", TextView.class);
    tvLoanNoView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, and all such listeners share that state, so two fast taps on different views give one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    target.etObj = Utils.findRequiredViewAsType(source, R.id.etObj, "field 'etObj'", EditText.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.etProject, "field 'etProject'", EditText.class);
    target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.etLoanAmount, "field 'etLoanAmount'", EditText.class);
    target.etAlreadyRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.etAlreadyRepaymentMoney, "field 'etAlreadyRepaymentMoney'", EditText.class);
    target.etWaitRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.etWaitRepaymentMoney, "field 'etWaitRepaymentMoney'", EditText.class);
    target.tvRepaymentMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvRepaymentMoneyTitle, "field 'tvRepaymentMoneyTitle'", CustomTextView.class);
    target.etRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.etRepaymentMoney, "field 'etRepaymentMoney'", EditText.class);
    target.tvRepaymentDateTitle = Utils.findRequiredViewAsType(source, R.id.tvRepaymentDateTitle, "field 'tvRepaymentDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRepaymentDate, "field 'tvRepaymentDate' and method 'onClick'");
    target.tvRepaymentDate = Utils.castView(view, R.id.tvRepaymentDate, "field 'tvRepaymentDate'", TextView.class);
    tvRepaymentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // Typed as a plain TextView, unlike the CustomTextView titles, so a layout change to this
    // view's class must keep it a TextView.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvReceiptTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptTypeTitle, "field 'tvReceiptTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvReceiptType, "field 'tvReceiptType' and method 'onClick'");
    target.tvReceiptType = Utils.castView(view, R.id.tvReceiptType, "field 'tvReceiptType'", TextView.class);
    tvReceiptTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRepaymentUserTitle = Utils.findRequiredViewAsType(source, R.id.tvRepaymentUserTitle, "field 'tvRepaymentUserTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRepaymentUser, "field 'tvRepaymentUser' and method 'onClick'");
    target.tvRepaymentUser = Utils.castView(view, R.id.tvRepaymentUser, "field 'tvRepaymentUser'", TextView.class);
    tvRepaymentUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiptUserTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptUserTitle, "field 'tvReceiptUserTitle'", CustomTextView.class);
    target.etReceiptUser = Utils.findRequiredViewAsType(source, R.id.etReceiptUser, "field 'etReceiptUser'", EditText.class);
    target.tvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNameTitle, "field 'tvBankNameTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankNumTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNumTitle, "field 'tvBankNumTitle'", CustomTextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    target.tvBankAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvBankAddressTitle, "field 'tvBankAddressTitle'", CustomTextView.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.etBankAddress, "field 'etBankAddress'", EditText.class);
    target.llBankContent = Utils.findRequiredViewAsType(source, R.id.llBankContent, "field 'llBankContent'", LinearLayout.class);
    target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    // Last clickable binding; the activity's submit handling runs through the same onClick.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // Local copy lets this.target be cleared first while the fields below are still nulled through
    // the activity.
    AddRepaymentApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the activity with no references to the views after unbind.
    target.titleView = null;
    target.tvLoanNoTitle = null;
    target.tvLoanNo = null;
    target.etObj = null;
    target.etProject = null;
    target.etLoanAmount = null;
    target.etAlreadyRepaymentMoney = null;
    target.etWaitRepaymentMoney = null;
    target.tvRepaymentMoneyTitle = null;
    target.etRepaymentMoney = null;
    target.tvRepaymentDateTitle = null;
    target.tvRepaymentDate = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.tvReceiptTypeTitle = null;
    target.tvReceiptType = null;
    target.tvRepaymentUserTitle = null;
    target.tvRepaymentUser = null;
    target.tvReceiptUserTitle = null;
    target.etReceiptUser = null;
    target.tvBankNameTitle = null;
    target.tvBankName = null;
    target.tvBankNumTitle = null;
    target.etBankNum = null;
    target.tvBankAddressTitle = null;
    target.etBankAddress = null;
    target.llBankContent = null;
    target.llFileContent = null;
    target.tvSubmit = null;

    // The listeners capture the final target, so each must be removed; otherwise a later tap would
    // still call onClick on the activity.
    tvLoanNoView.setOnClickListener(null);
    tvLoanNoView = null;
    tvRepaymentDateView.setOnClickListener(null);
    tvRepaymentDateView = null;
    tvReceiptTypeView.setOnClickListener(null);
    tvReceiptTypeView = null;
    tvRepaymentUserView.setOnClickListener(null);
    tvRepaymentUserView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
