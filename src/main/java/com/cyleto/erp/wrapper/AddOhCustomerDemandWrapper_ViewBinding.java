/*
 * Connects an AddOhCustomerDemandWrapper to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the source view by resource id and
 * writes it into the matching wrapper field. For nine text views it also installs a debouncing
 * click listener that forwards to the wrapper's single onClick handler. Those nine views are also
 * kept in this object's own fields, so unbind can detach their listeners after the wrapper's
 * fields are cleared. The constructor runs on the UI thread, and unbind may run only once
 * afterwards.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddOhCustomerDemandWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddOhCustomerDemandWrapper target;

  /**
   * Views that carry a click listener, held here apart from the wrapper's fields so unbind can
   * still reach them to remove their listeners.
   */
  private View tvHouseTypeView;
  private View tvDesireHouseNumView;
  private View tvDesireHouseSizeView;
  private View tvFaceToView;
  private View tvDecorationStateView;
  private View tvPayTypeView;
  private View tvBuyPriceView;
  private View tvAddDemandView;
  private View tvDeleteView;

  @UiThread
  public AddOhCustomerDemandWrapper_ViewBinding(final AddOhCustomerDemandWrapper target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field from the description
    // string when the id is absent from source or the view has another type, so a layout missing
    // any of these ids fails at bind time.
    target.tvDemandTitle = Utils.findRequiredViewAsType(source, R.id.tvDemandTitle, "field 'tvDemandTitle'", TextView.class);
    View view;
    // Views that also get a listener are found untyped first and then cast, because the same View
    // reference is reused for the listener and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches target.onClick once. Each of the nine listeners passes the
    // clicked view, which onClick must use to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SelectTypeLayout and EditText fields are only looked up, with no listener, so they need no
    // stored View for unbind.
    target.stlDesireArea = Utils.findRequiredViewAsType(source, R.id.stlDesireArea, "field 'stlDesireArea'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDesireHouseNum, "field 'tvDesireHouseNum' and method 'onClick'");
    target.tvDesireHouseNum = Utils.castView(view, R.id.tvDesireHouseNum, "field 'tvDesireHouseNum'", TextView.class);
    tvDesireHouseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDesireHouseSize, "field 'tvDesireHouseSize' and method 'onClick'");
    target.tvDesireHouseSize = Utils.castView(view, R.id.tvDesireHouseSize, "field 'tvDesireHouseSize'", TextView.class);
    tvDesireHouseSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMinFloor = Utils.findRequiredViewAsType(source, R.id.etMinFloor, "field 'etMinFloor'", EditText.class);
    target.etMaxFloor = Utils.findRequiredViewAsType(source, R.id.etMaxFloor, "field 'etMaxFloor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFaceTo, "field 'tvFaceTo' and method 'onClick'");
    target.tvFaceTo = Utils.castView(view, R.id.tvFaceTo, "field 'tvFaceTo'", TextView.class);
    tvFaceToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDecorationState, "field 'tvDecorationState' and method 'onClick'");
    target.tvDecorationState = Utils.castView(view, R.id.tvDecorationState, "field 'tvDecorationState'", TextView.class);
    tvDecorationStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlFocus = Utils.findRequiredViewAsType(source, R.id.stlFocus, "field 'stlFocus'", SelectTypeLayout.class);
    target.stlUserTo = Utils.findRequiredViewAsType(source, R.id.stlUserTo, "field 'stlUserTo'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyPrice, "field 'tvBuyPrice' and method 'onClick'");
    target.tvBuyPrice = Utils.castView(view, R.id.tvBuyPrice, "field 'tvBuyPrice'", TextView.class);
    tvBuyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlBusinessLimit = Utils.findRequiredViewAsType(source, R.id.stlBusinessLimit, "field 'stlBusinessLimit'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddDemand, "field 'tvAddDemand' and method 'onClick'");
    target.tvAddDemand = Utils.castView(view, R.id.tvAddDemand, "field 'tvAddDemand'", TextView.class);
    tvAddDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    AddOhCustomerDemandWrapper target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the wrapper reachable.
    this.target = null;

    // Nulling every bound field releases the wrapper's hold on these views even while the wrapper
    // itself stays alive.
    target.tvDemandTitle = null;
    target.tvHouseType = null;
    target.stlDesireArea = null;
    target.tvDesireHouseNum = null;
    target.tvDesireHouseSize = null;
    target.etMinFloor = null;
    target.etMaxFloor = null;
    target.tvFaceTo = null;
    target.tvDecorationState = null;
    target.stlFocus = null;
    target.stlUserTo = null;
    target.tvPayType = null;
    target.tvBuyPrice = null;
    target.stlBusinessLimit = null;
    target.tvAddDemand = null;
    target.tvDelete = null;

    // Each listener captures the final target from the constructor, so removing it breaks the
    // reference from the view back to the wrapper before the stored view is dropped.
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvDesireHouseNumView.setOnClickListener(null);
    tvDesireHouseNumView = null;
    tvDesireHouseSizeView.setOnClickListener(null);
    tvDesireHouseSizeView = null;
    tvFaceToView.setOnClickListener(null);
    tvFaceToView = null;
    tvDecorationStateView.setOnClickListener(null);
    tvDecorationStateView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvBuyPriceView.setOnClickListener(null);
    tvBuyPriceView = null;
    tvAddDemandView.setOnClickListener(null);
    tvAddDemandView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
