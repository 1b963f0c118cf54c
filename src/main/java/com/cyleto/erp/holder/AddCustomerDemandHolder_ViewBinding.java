/*
 * Ties an AddCustomerDemandHolder to the views inside a source view. The constructor looks up each
 * required view by id, casts it to its type and stores it in the holder's fields, and gives
 * tvDelete a debounced click listener that forwards to the holder's onClick. unbind reverses this:
 * it clears every field, detaches the listener and drops its own references. The constructor runs
 * first, and unbind may be called only once, since a second call throws.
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
import com.cyleto.erp.view.SelectLinearLayout;

public class AddCustomerDemandHolder_ViewBinding implements Unbinder {
  private AddCustomerDemandHolder target;

  /**
   * Kept here so unbind can still remove the click listener after the holder's tvDelete field has
   * been set to null.
   */
  private View tvDeleteView;

  @UiThread
  public AddCustomerDemandHolder_ViewBinding(final AddCustomerDemandHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.sllBusinessType = Utils.findRequiredViewAsType(source, R.id.sllBusinessType, "field 'sllBusinessType'", SelectLinearLayout.class);
    target.sllHouseType = Utils.findRequiredViewAsType(source, R.id.sllHouseType, "field 'sllHouseType'", SelectLinearLayout.class);
    target.sllDesireArea = Utils.findRequiredViewAsType(source, R.id.sllDesireArea, "field 'sllDesireArea'", SelectLinearLayout.class);
    target.sllDesireHouseNum = Utils.findRequiredViewAsType(source, R.id.sllDesireHouseNum, "field 'sllDesireHouseNum'", SelectLinearLayout.class);
    target.sllDesireHouseSize = Utils.findRequiredViewAsType(source, R.id.sllDesireHouseSize, "field 'sllDesireHouseSize'", SelectLinearLayout.class);
    target.etMinFloor = Utils.findRequiredViewAsType(source, R.id.etMinFloor, "field 'etMinFloor'", EditText.class);
    target.etMaxFloor = Utils.findRequiredViewAsType(source, R.id.etMaxFloor, "field 'etMaxFloor'", EditText.class);
    target.llDesireHouseFloor = Utils.findRequiredViewAsType(source, R.id.llDesireHouseFloor, "field 'llDesireHouseFloor'", LinearLayout.class);
    target.sllFaceTo = Utils.findRequiredViewAsType(source, R.id.sllFaceTo, "field 'sllFaceTo'", SelectLinearLayout.class);
    target.sllDecorationState = Utils.findRequiredViewAsType(source, R.id.sllDecorationState, "field 'sllDecorationState'", SelectLinearLayout.class);
    target.sllFocus = Utils.findRequiredViewAsType(source, R.id.sllFocus, "field 'sllFocus'", SelectLinearLayout.class);
    target.sllUserTo = Utils.findRequiredViewAsType(source, R.id.sllUserTo, "field 'sllUserTo'", SelectLinearLayout.class);
    target.sllPayType = Utils.findRequiredViewAsType(source, R.id.sllPayType, "field 'sllPayType'", SelectLinearLayout.class);
    target.sllBuyPrice = Utils.findRequiredViewAsType(source, R.id.sllBuyPrice, "field 'sllBuyPrice'", SelectLinearLayout.class);
    target.sllBusinessLimit = Utils.findRequiredViewAsType(source, R.id.sllBusinessLimit, "field 'sllBusinessLimit'", SelectLinearLayout.class);
    // Looked up as a plain View so one reference can be cast into the field, kept for unbind, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerDemandHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sllBusinessType = null;
    target.sllHouseType = null;
    target.sllDesireArea = null;
    target.sllDesireHouseNum = null;
    target.sllDesireHouseSize = null;
    target.etMinFloor = null;
    target.etMaxFloor = null;
    target.llDesireHouseFloor = null;
    target.sllFaceTo = null;
    target.sllDecorationState = null;
    target.sllFocus = null;
    target.sllUserTo = null;
    target.sllPayType = null;
    target.sllBuyPrice = null;
    target.sllBusinessLimit = null;
    target.tvDelete = null;
    target.llContent = null;

    // Removing the listener drops the anonymous class's reference back to target, so the view no
    // longer keeps the holder reachable.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
