/*
 * Wires the widgets of an OwnerDesireFragment layout into the fragment's fields and routes clicks
 * on eight of them to the fragment's single onClick. The constructor looks up each view by id
 * under the source view, casts it to the field's widget type and stores it on the target. Each
 * clickable view is also kept in this class, so unbind can detach its listener. unbind may run
 * only once, and afterwards both the fragment's view fields and this object's view references are
 * null.
 */
package com.cyleto.erp.fragment.delect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OwnerDesireFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. The constructor sets it and unbind clears it to null, and
   * unbind uses that null to detect a second call.
   */
  private OwnerDesireFragment target;

  /**
   * These eight fields each hold a view whose click listener was set in the constructor. They let
   * unbind remove the listener even after the fragment's own field for that view has been nulled.
   */
  private View llReceiptTypeView;
  private View llTaxTypeView;
  private View rlServicePriceView;
  private View llDesireTransactionDataView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvShowNextView;
  private View tvShowLastView;

  /**
   * Must run on the UI thread with a source view that contains every id listed here. A missing id
   * or a view of the wrong type makes the bind throw an exception instead of leaving a field null.
   */
  @UiThread
  public OwnerDesireFragment_ViewBinding(final OwnerDesireFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // description only goes into the error message raised when the view is missing or has another
    // type.
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.etOwner, "field 'etOwner'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.etSellPrice, "field 'etSellPrice'", EditText.class);
    target.etFrontMoney = Utils.findRequiredViewAsType(source, R.id.etFrontMoney, "field 'etFrontMoney'", EditText.class);
    target.tvReceiptType = Utils.findRequiredViewAsType(source, R.id.tvReceiptType, "field 'tvReceiptType'", TextView.class);
    // Clickable views are bound in two steps. The untyped view is found first, so that the same
    // reference can be kept in llReceiptTypeView and given a listener. It is then cast to
    // LinearLayout for the fragment's field.
    view = Utils.findRequiredView(source, R.id.llReceiptType, "field 'llReceiptType' and method 'onClick'");
    target.llReceiptType = Utils.castView(view, R.id.llReceiptType, "field 'llReceiptType'", LinearLayout.class);
    llReceiptTypeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled. Every listener forwards to the same target.onClick, which must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaxType = Utils.findRequiredViewAsType(source, R.id.tvTaxType, "field 'tvTaxType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTaxType, "field 'llTaxType' and method 'onClick'");
    target.llTaxType = Utils.castView(view, R.id.llTaxType, "field 'llTaxType'", LinearLayout.class);
    llTaxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivServicePrice = Utils.findRequiredViewAsType(source, R.id.ivServicePrice, "field 'ivServicePrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlServicePrice, "field 'rlServicePrice' and method 'onClick'");
    target.rlServicePrice = Utils.castView(view, R.id.rlServicePrice, "field 'rlServicePrice'", RelativeLayout.class);
    rlServicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireTransactionData = Utils.findRequiredViewAsType(source, R.id.tvDesireTransactionData, "field 'tvDesireTransactionData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDesireTransactionData, "field 'llDesireTransactionData' and method 'onClick'");
    target.llDesireTransactionData = Utils.castView(view, R.id.llDesireTransactionData, "field 'llDesireTransactionData'", LinearLayout.class);
    llDesireTransactionDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here, and for the show-next and show-last views below, the same TextView is both the
    // fragment's field and a click source, so the one view is stored twice.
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
    view = Utils.findRequiredView(source, R.id.tvShowNext, "field 'tvShowNext' and method 'onClick'");
    target.tvShowNext = Utils.castView(view, R.id.tvShowNext, "field 'tvShowNext'", TextView.class);
    tvShowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowLast, "field 'tvShowLast' and method 'onClick'");
    target.tvShowLast = Utils.castView(view, R.id.tvShowLast, "field 'tvShowLast'", TextView.class);
    tvShowLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four views get no listener, so unbind only nulls their fields.
    target.tvServiceTip = Utils.findRequiredViewAsType(source, R.id.tvServiceTip, "field 'tvServiceTip'", TextView.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
    target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.llDocumentType, "field 'llDocumentType'", LinearLayout.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
  }

  /**
   * Clears every binding. CallSuper requires any overriding subclass to call this method as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    OwnerDesireFragment target = this.target;
    // A second call finds target already null and throws instead of quietly succeeding. target is
    // nulled before any other field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the old view tree can no longer be reached through
    // the fragment after unbind.
    target.etOwner = null;
    target.etPhone = null;
    target.etIDCard = null;
    target.etSellPrice = null;
    target.etFrontMoney = null;
    target.tvReceiptType = null;
    target.llReceiptType = null;
    target.tvTaxType = null;
    target.tvPrice = null;
    target.llTaxType = null;
    target.ivServicePrice = null;
    target.rlServicePrice = null;
    target.tvDesireTransactionData = null;
    target.llDesireTransactionData = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvShowNext = null;
    target.tvShowLast = null;
    target.tvServiceTip = null;
    target.llAddImage = null;
    target.llDocumentType = null;
    target.tvDocumentType = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that refer back to the fragment.
    llReceiptTypeView.setOnClickListener(null);
    llReceiptTypeView = null;
    llTaxTypeView.setOnClickListener(null);
    llTaxTypeView = null;
    rlServicePriceView.setOnClickListener(null);
    rlServicePriceView = null;
    llDesireTransactionDataView.setOnClickListener(null);
    llDesireTransactionDataView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvShowNextView.setOnClickListener(null);
    tvShowNextView = null;
    tvShowLastView.setOnClickListener(null);
    tvShowLastView = null;
  }
}
