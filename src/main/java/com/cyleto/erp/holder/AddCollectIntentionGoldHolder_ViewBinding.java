/*
 * Binds the views of an AddCollectIntentionGoldHolder to its fields from a source view, routes
 * clicks on nine of them to the holder's onClick, and undoes both in unbind. The constructor looks
 * up each view by resource id and casts it to the field's type. A missing view or a wrong type
 * makes the lookup throw, and the message quotes the field description. For each clickable view it
 * keeps a private reference so unbind can still detach the listener after the holder's own field
 * has been nulled. unbind may run only once; a second call throws IllegalStateException.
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

public class AddCollectIntentionGoldHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddCollectIntentionGoldHolder target;

  /**
   * Private copies of the nine clickable views, kept apart from the holder's fields so unbind can
   * reach them to remove listeners after those fields are cleared.
   */
  private View tvSelectShowLookView;
  private View tvDocumentTypeView;
  private View tvSelectHouseView;
  private View tvPayTypeView;
  private View tvTaxPayTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvDesireBusinessDateView;
  private View tvSubmitView;

  /**
   * Must run on the UI thread. Each lookup stands alone, so the order here only decides which
   * missing view is reported first.
   */
  @UiThread
  public AddCollectIntentionGoldHolder_ViewBinding(AddCollectIntentionGoldHolder target,
      View source) {
    this.target = target;

    target.tvBusinessTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvBusinessTypeTitle, "field 'tvBusinessTypeTitle'", CustomTextView.class);
    target.stlBusinessType = Utils.findRequiredViewAsType(source, R.id.stlBusinessType, "field 'stlBusinessType'", SelectTypeLayout.class);
    target.tvSelectShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectShowLookTitle, "field 'tvSelectShowLookTitle'", CustomTextView.class);
    // One local view variable is reused for every clickable control. It is fetched untyped, cast
    // into the typed field, stored in the private copy, and then given a listener. Its description
    // names both the field and the method, so a missing-view error points at both.
    View view = Utils.findRequiredView(source, R.id.tvSelectShowLook, "field 'tvSelectShowLook' and method 'onClick'");
    target.tvSelectShowLook = Utils.castView(view, R.id.tvSelectShowLook, "field 'tvSelectShowLook'", TextView.class);
    tvSelectShowLookView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a double
    // tap does not fire the holder's handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same target.onClick, so the holder must tell the
        // clicked view apart by its id. The anonymous class captures the constructor parameter,
        // not the field, so it keeps the holder reachable until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.tvDocumentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTypeTitle, "field 'tvDocumentTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDocumentType, "field 'tvDocumentType' and method 'onClick'");
    target.tvDocumentType = Utils.castView(view, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    tvDocumentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDocumentTitle = Utils.findRequiredViewAsType(source, R.id.tvDocumentTitle, "field 'tvDocumentTitle'", CustomTextView.class);
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.tvSelectHouseTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectHouseTitle, "field 'tvSelectHouseTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectHouse, "field 'tvSelectHouse' and method 'onClick'");
    target.tvSelectHouse = Utils.castView(view, R.id.tvSelectHouse, "field 'tvSelectHouse'", TextView.class);
    tvSelectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDesirePriceTitle and, further down, tvIntentionGoldTitle are cast to plain TextView while
    // the other titles use CustomTextView. The class given here must match the layout's view, or
    // castView throws.
    target.tvDesirePriceTitle = Utils.findRequiredViewAsType(source, R.id.tvDesirePriceTitle, "field 'tvDesirePriceTitle'", TextView.class);
    target.etDesirePrice = Utils.findRequiredViewAsType(source, R.id.etDesirePrice, "field 'etDesirePrice'", EditText.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTitle, "field 'tvPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaxPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxPayTypeTitle, "field 'tvTaxPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTaxPayType, "field 'tvTaxPayType' and method 'onClick'");
    target.tvTaxPayType = Utils.castView(view, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    tvTaxPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntentionGoldTitle = Utils.findRequiredViewAsType(source, R.id.tvIntentionGoldTitle, "field 'tvIntentionGoldTitle'", TextView.class);
    target.etIntentionGold = Utils.findRequiredViewAsType(source, R.id.etIntentionGold, "field 'etIntentionGold'", EditText.class);
    target.tvLimitDateTitle = Utils.findRequiredViewAsType(source, R.id.tvLimitDateTitle, "field 'tvLimitDateTitle'", CustomTextView.class);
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
    target.tvDesireBusinessDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDesireBusinessDateTitle, "field 'tvDesireBusinessDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDesireBusinessDate, "field 'tvDesireBusinessDate' and method 'onClick'");
    target.tvDesireBusinessDate = Utils.castView(view, R.id.tvDesireBusinessDate, "field 'tvDesireBusinessDate'", TextView.class);
    tvDesireBusinessDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddPicContent is only bound, with no listener, so unbind has nothing to detach for it.
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after tvSubmit. Because lookups are independent, it could sit anywhere in the
    // constructor.
    target.llTaxPayTypeContent = Utils.findRequiredViewAsType(source, R.id.llTaxPayTypeContent, "field 'llTaxPayTypeContent'", LinearLayout.class);
  }

  /**
   * Clears the holder's view fields and then every listener set by the constructor. The holder
   * must not touch its bound views after this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before nulling the field, so the rest of the method can still
    // reach the holder's fields.
    AddCollectIntentionGoldHolder target = this.target;
    // A null target means unbind already ran. Failing loudly here keeps a repeated unbind from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is set back to null, so the holder no longer references
    // the view tree.
    target.tvBusinessTypeTitle = null;
    target.stlBusinessType = null;
    target.tvSelectShowLookTitle = null;
    target.tvSelectShowLook = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvDocumentTypeTitle = null;
    target.tvDocumentType = null;
    target.tvDocumentTitle = null;
    target.etDocument = null;
    target.tvSelectHouseTitle = null;
    target.tvSelectHouse = null;
    target.tvDesirePriceTitle = null;
    target.etDesirePrice = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvTaxPayTypeTitle = null;
    target.tvTaxPayType = null;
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
    target.tvSubmit = null;
    target.llTaxPayTypeContent = null;

    // Listeners are removed through the private copies, since the holder's fields are already
    // null. Each setOnClickListener(null) drops the anonymous listener that captured the holder,
    // and then the copy itself is cleared.
    tvSelectShowLookView.setOnClickListener(null);
    tvSelectShowLookView = null;
    tvDocumentTypeView.setOnClickListener(null);
    tvDocumentTypeView = null;
    tvSelectHouseView.setOnClickListener(null);
    tvSelectHouseView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvTaxPayTypeView.setOnClickListener(null);
    tvTaxPayTypeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvDesireBusinessDateView.setOnClickListener(null);
    tvDesireBusinessDateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
