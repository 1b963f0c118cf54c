/*
 * Connects the views of an intention-info edit layout to fields of an
 * AddIntentionInfoEditProxyHolder and routes clicks on ten of them to that holder's onClick. The
 * constructor finds each view in the source view, checks its type and stores it on the target. For
 * a clickable view it also keeps the view in a private field and attaches a debounced listener.
 * unbind undoes all of this exactly once: it clears the target's fields and removes the listeners
 * held in those private fields, so it must follow the constructor and may run only one time.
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
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Implements Unbinder so the owner can release every binding with a single unbind call.
 */
public class AddIntentionInfoEditProxyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddIntentionInfoEditProxyHolder target;

  /**
   * Each of these ten fields holds one clickable view found in the constructor and kept so unbind
   * can remove its listener. They are the only views the binder itself still references after
   * construction.
   */
  private View view2131300288;

  private View view2131299597;

  private View view2131299702;

  private View view2131298233;

  private View view2131299831;

  private View view2131300114;

  private View view2131300417;

  private View view2131300388;

  private View view2131299843;

  private View view2131299801;

  /**
   * Runs on the UI thread. source must contain every listed view, because each lookup throws an
   * exception naming the field when its view is missing.
   */
  @UiThread
  public AddIntentionInfoEditProxyHolder_ViewBinding(final AddIntentionInfoEditProxyHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View so it can get a listener,
    // then cast for the target's field.
    View view;
    // Finds the view and checks its class in one step; the quoted text is used only in the error
    // raised when the lookup or the cast fails.
    target.tvBusinessTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvBusinessTypeTitle, "field 'tvBusinessTypeTitle'", CustomTextView.class);
    target.stlBusinessType = Utils.findRequiredViewAsType(source, R.id.stlBusinessType, "field 'stlBusinessType'", SelectTypeLayout.class);
    target.tvSelectHouseTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectHouseTitle, "field 'tvSelectHouseTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectHouse, "field 'tvSelectHouse' and method 'onClick'");
    // castView fails if the found view is not a TextView, so a layout change to another widget
    // type shows up here rather than later in the holder.
    target.tvSelectHouse = Utils.castView(view, R.id.tvSelectHouse, "field 'tvSelectHouse'", TextView.class);
    view2131300288 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not run onClick twice. All ten listeners call the same target.onClick, which must tell the
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectHouseNum = Utils.findRequiredViewAsType(source, R.id.tvSelectHouseNum, "field 'tvSelectHouseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeCustomer, "field 'tvChangeCustomer' and method 'onClick'");
    target.tvChangeCustomer = Utils.castView(view, R.id.tvChangeCustomer, "field 'tvChangeCustomer'", TextView.class);
    view2131299597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    view2131299702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout is bound and made clickable in the same way as the text views, so taps
    // anywhere on the row reach onClick.
    view = Utils.findRequiredView(source, R.id.llSelectCustomer, "field 'llSelectCustomer' and method 'onClick'");
    target.llSelectCustomer = Utils.castView(view, R.id.llSelectCustomer, "field 'llSelectCustomer'", LinearLayout.class);
    view2131298233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned to the target and are not kept by the
    // binder, so unbind has no listener to remove for them.
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tvCustomerNum, "field 'tvCustomerNum'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.tvDocumentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTypeTitle, "field 'tvDocumentTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    view2131299831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDocumentTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTitle, "field 'tvDocumentTitle'", CustomTextView.class);
    // EditText fields get no listener here; any reading of their text happens in the holder.
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.tvDesirePriceTitle = Utils.findRequiredViewAsType(source, R.id.tvDesirePriceTitle, "field 'tvDesirePriceTitle'", TextView.class);
    target.etDesirePrice = Utils.findRequiredViewAsType(source, R.id.etDesirePrice, "field 'etDesirePrice'", EditText.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTitle, "field 'tvPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view2131300114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaxPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxPayTypeTitle, "field 'tvTaxPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTaxPayType, "field 'tvTaxPayType' and method 'onClick'");
    target.tvTaxPayType = Utils.castView(view, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    view2131300417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTaxPayTypeContent = Utils.findRequiredViewAsType(source, R.id.llTaxPayTypeContent, "field 'llTaxPayTypeContent'", LinearLayout.class);
    target.tvIntentionGoldTitle = Utils.findRequiredViewAsType(source, R.id.tvIntentionGoldTitle, "field 'tvIntentionGoldTitle'", TextView.class);
    target.etIntentionGold = Utils.findRequiredViewAsType(source, R.id.etIntentionGold, "field 'etIntentionGold'", EditText.class);
    target.tvLimitDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLimitDateTitle, "field 'tvLimitDateTitle'", CustomTextView.class);
    // The start-time and end-time views each get their own listener, but both call the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131300388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131299843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesireBusinessDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireBusinessDateTitle, "field 'tvDesireBusinessDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireBusinessDate, "field 'tvDesireBusinessDate' and method 'onClick'");
    target.tvDesireBusinessDate = Utils.castView(view, R.id.tvDesireBusinessDate, "field 'tvDesireBusinessDate'", TextView.class);
    view2131299801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOldSelectHouse = Utils.findRequiredViewAsType(source, R.id.llOldSelectHouse, "field 'llOldSelectHouse'", LinearLayout.class);
    target.tvOldSelectHouse = Utils.findRequiredViewAsType(source, R.id.tvOldSelectHouse, "field 'tvOldSelectHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIntentionInfoEditProxyHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder counts as unbound from this point on; the local copy is used
    // for the clearing that follows.
    this.target = null;

    // Nulling the target's view fields lets the views be freed while the holder lives on; the
    // holder must not use these fields after unbind.
    target.tvBusinessTypeTitle = null;
    target.stlBusinessType = null;
    target.tvSelectHouseTitle = null;
    target.tvSelectHouse = null;
    target.tvSelectHouseNum = null;
    target.tvChangeCustomer = null;
    target.tvCustomerName = null;
    target.llSelectCustomer = null;
    target.tvCustomerNum = null;
    target.tvCustomerPhone = null;
    target.tvDocumentTypeTitle = null;
    target.tvDocumentType = null;
    target.tvDocumentTitle = null;
    target.etDocument = null;
    target.tvDesirePriceTitle = null;
    target.etDesirePrice = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvTaxPayTypeTitle = null;
    target.tvTaxPayType = null;
    target.llTaxPayTypeContent = null;
    target.tvIntentionGoldTitle = null;
    target.etIntentionGold = null;
    target.tvLimitDateTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDesireBusinessDateTitle = null;
    target.tvDesireBusinessDate = null;
    target.llAddPicContent = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.llOldSelectHouse = null;
    target.tvOldSelectHouse = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target; without this the views would keep the holder reachable.
    view2131300288.setOnClickListener(null);
    view2131300288 = null;
    view2131299597.setOnClickListener(null);
    view2131299597 = null;
    view2131299702.setOnClickListener(null);
    view2131299702 = null;
    view2131298233.setOnClickListener(null);
    view2131298233 = null;
    view2131299831.setOnClickListener(null);
    view2131299831 = null;
    view2131300114.setOnClickListener(null);
    view2131300114 = null;
    view2131300417.setOnClickListener(null);
    view2131300417 = null;
    view2131300388.setOnClickListener(null);
    view2131300388 = null;
    view2131299843.setOnClickListener(null);
    view2131299843 = null;
    view2131299801.setOnClickListener(null);
    view2131299801 = null;
  }
}
