/*
 * Connects the fields of an AddDepositOwnerDesireHolder to the views in its layout: title labels,
 * input fields, wrapper layouts and six tappable text views. Each tap on those six is forwarded to
 * the holder's onClick. The constructor resolves every id under source and throws if an id is
 * missing or its view is not of the expected type, so the layout has to supply all of them. The
 * six tappable views are also stored on this binding so that unbind can clear their listeners.
 * unbind nulls the holder's fields first, then clears the listeners, and throws if called a second
 * time.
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

public class AddDepositOwnerDesireHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the bound views; unbind sets this to null and uses that null as its
   * already-cleared marker.
   */
  private AddDepositOwnerDesireHolder target;

  /**
   * Kept so unbind can still reach the tappable views after the matching holder fields are nulled;
   * each of the six is set in the constructor and cleared in unbind.
   */
  private View tvDocumentTypeView;
  private View tvReceiptTypeView;
  private View tvTaxTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvDesireTransactionDataView;

  /**
   * Must run on the UI thread because it attaches click listeners to live views.
   */
  @UiThread
  public AddDepositOwnerDesireHolder_ViewBinding(AddDepositOwnerDesireHolder target,
      View source) {
    this.target = target;

    // The title labels are looked up as CustomTextView, so the layout must use that class for
    // these ids or the cast check throws.
    target.tvOwnerTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerTitle, "field 'tvOwnerTitle'", CustomTextView.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.etOwner, "field 'etOwner'", EditText.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", CustomTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvDocumentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTypeTitle, "field 'tvDocumentTypeTitle'", CustomTextView.class);
    // The tappable views are located untyped first, so the same reference can be cast into the
    // holder field, stored here, and given a listener.
    View view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    tvDocumentTypeView = view;
    // The debouncing wrapper lets only the first of several rapid taps on any debounced view reach
    // onClick before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view in this binding routes to the single target.onClick, with the tapped
        // view as the argument.
        target.onClick(p0);
      }
    });
    target.tvDocumentTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTitle, "field 'tvDocumentTitle'", CustomTextView.class);
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.tvSellPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvSellPriceTitle, "field 'tvSellPriceTitle'", TextView.class);
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.etSellPrice, "field 'etSellPrice'", EditText.class);
    target.tvFrontMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvFrontMoneyTitle, "field 'tvFrontMoneyTitle'", TextView.class);
    target.etFrontMoney = Utils.findRequiredViewAsType(source, R.id.etFrontMoney, "field 'etFrontMoney'", EditText.class);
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
    // The wrapper layouts for the receipt type, tax type and transaction data rows are bound as
    // well as their inner text views, so the holder can reach the whole row as well as its value.
    target.llReceiptType = Utils.findRequiredViewAsType(source, R.id.llReceiptType, "field 'llReceiptType'", LinearLayout.class);
    target.tvTaxTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxTypeTitle, "field 'tvTaxTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTaxType, "field 'tvTaxType' and method 'onClick'");
    target.tvTaxType = Utils.castView(view, R.id.tvTaxType, "field 'tvTaxType'", TextView.class);
    tvTaxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTaxType = Utils.findRequiredViewAsType(source, R.id.llTaxType, "field 'llTaxType'", LinearLayout.class);
    target.tvLimitDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLimitDateTitle, "field 'tvLimitDateTitle'", CustomTextView.class);
    // The start and end times are two separate tappable views with their own listeners, but both
    // still reach the same onClick.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireTransactionDataTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireTransactionDataTitle, "field 'tvDesireTransactionDataTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireTransactionData, "field 'tvDesireTransactionData' and method 'onClick'");
    target.tvDesireTransactionData = Utils.castView(view, R.id.tvDesireTransactionData, "field 'tvDesireTransactionData'", TextView.class);
    tvDesireTransactionDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDesireTransactionData = Utils.findRequiredViewAsType(source, R.id.llDesireTransactionData, "field 'llDesireTransactionData'", LinearLayout.class);
    // The last lookup; if any earlier lookup threw, the fields bound before it stay set and no
    // listener after it is attached.
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDepositOwnerDesireHolder target = this.target;
    // Reading target into a local first lets the field be cleared right away, while the local is
    // still used to null the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every holder field drops the holder's references to the views of this layout.
    target.tvOwnerTitle = null;
    target.etOwner = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvTip = null;
    target.tvDocumentTypeTitle = null;
    target.tvDocumentType = null;
    target.tvDocumentTitle = null;
    target.etDocument = null;
    target.tvSellPriceTitle = null;
    target.etSellPrice = null;
    target.tvFrontMoneyTitle = null;
    target.etFrontMoney = null;
    target.tvReceiptTypeTitle = null;
    target.tvReceiptType = null;
    target.llReceiptType = null;
    target.tvTaxTypeTitle = null;
    target.tvTaxType = null;
    target.llTaxType = null;
    target.tvLimitDateTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDesireTransactionDataTitle = null;
    target.tvDesireTransactionData = null;
    target.llDesireTransactionData = null;
    target.llAddImage = null;

    // Each listener is removed before its reference is nulled; reversing these two steps would
    // call setOnClickListener on null.
    tvDocumentTypeView.setOnClickListener(null);
    tvDocumentTypeView = null;
    tvReceiptTypeView.setOnClickListener(null);
    tvReceiptTypeView = null;
    tvTaxTypeView.setOnClickListener(null);
    tvTaxTypeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvDesireTransactionDataView.setOnClickListener(null);
    tvDesireTransactionDataView = null;
  }
}
