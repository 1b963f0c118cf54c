/*
 * Binds and releases the view fields of OwnershipPlanBaseInfoWrapper. The constructor looks up
 * each required view by id inside the given root and stores it in the target, and unbind clears
 * those references again.
 */
package com.cyleto.erp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OwnershipPlanBaseInfoWrapper_ViewBinding implements Unbinder {
  private OwnershipPlanBaseInfoWrapper target;

  @UiThread
  public OwnershipPlanBaseInfoWrapper_ViewBinding(OwnershipPlanBaseInfoWrapper target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the expected class, so a layout that lacks one of these views fails at binding time.
    target.etChangeFromUser = Utils.findRequiredViewAsType(source, R.id.etChangeFromUser, "field 'etChangeFromUser'", EditText.class);
    target.etLandArea = Utils.findRequiredViewAsType(source, R.id.etLandArea, "field 'etLandArea'", EditText.class);
    target.etHousesArea = Utils.findRequiredViewAsType(source, R.id.etHousesArea, "field 'etHousesArea'", EditText.class);
    target.etNetPrice = Utils.findRequiredViewAsType(source, R.id.etNetPrice, "field 'etNetPrice'", EditText.class);
    target.etTaxCalculationPrice = Utils.findRequiredViewAsType(source, R.id.etTaxCalculationPrice, "field 'etTaxCalculationPrice'", EditText.class);
    target.etContractDealPrice = Utils.findRequiredViewAsType(source, R.id.etContractDealPrice, "field 'etContractDealPrice'", EditText.class);
    target.tvRealEstateAddress = Utils.findRequiredViewAsType(source, R.id.tvRealEstateAddress, "field 'tvRealEstateAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnershipPlanBaseInfoWrapper target = this.target;
    // Clearing target first makes a second unbind throw instead of running again; the fields are
    // then nulled so the wrapper keeps no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangeFromUser = null;
    target.etLandArea = null;
    target.etHousesArea = null;
    target.etNetPrice = null;
    target.etTaxCalculationPrice = null;
    target.etContractDealPrice = null;
    target.tvRealEstateAddress = null;
  }
}
