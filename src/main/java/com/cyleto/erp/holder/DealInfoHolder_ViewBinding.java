/*
 * Wires a DealInfoHolder to its inflated layout. The constructor looks up each required view by id
 * in the source view, casts it and stores it in the holder's fields. For the clickable views it
 * also attaches a debounced click listener that forwards to the holder's single onClick(View).
 * Those clickable views are kept in this class's own fields as well, so that unbind can detach
 * their listeners later. unbind reverses the whole binding: it drops the holder reference, nulls
 * the holder fields and removes each listener, and a second call throws.
 */
package com.cyleto.erp.holder;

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

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding can release all of the
 * holder's views through one unbind call; one instance serves one holder.
 */
public class DealInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and cleared at the start of
   * unbind, so a null value marks a binding that has already been released.
   */
  private DealInfoHolder target;

  /**
   * Each ...View field keeps the untyped view that received a click listener, separate from the
   * typed holder field. unbind nulls the holder fields first and still needs these references
   * afterwards to remove the listeners.
   */
  private View tvSelectHouseView;
  private View llSelectHouseView;
  private View tvBusinessTypeView;
  private View llBusinessTypeView;
  private View tvContractSignDateView;
  private View llContractSignDateView;
  private View tvLeaseCycleView;
  private View llLeaseCycleView;
  private View tvPayTypeView;
  private View llPayTypeView;
  private View tvLeaseEndDateView;
  private View llLeaseEndDateView;
  private View tvTaxPayTypeView;
  private View llTaxPayTypeView;
  private View tvUnStagingView;
  private View tvStagingView;
  private View tvUnRedemptionView;
  private View tvRedemptionView;
  private View tvDealerView;
  private View llDealerView;
  private View tvSignUserView;
  private View llSignUserView;

  /**
   * Must run on the UI thread because it touches views. Every lookup is required: a layout that
   * lacks any of these ids, or holds a view of another type at one of them, throws
   * IllegalStateException. Fields assigned before the failing lookup stay set, so the holder is
   * left partly bound.
   */
  @UiThread
  public DealInfoHolder_ViewBinding(final DealInfoHolder target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which finds and casts in one call. The quoted
    // string only names the field in the exception message when the id is absent.
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);
    // Scratch variable reused for each clickable view. It holds the found view long enough to cast
    // it, keep it in the matching ...View field and attach the listener.
    View view;
    // Clickable views are found with findRequiredView and cast separately, because the untyped
    // view is needed again for the listener. The description names both the field and the method,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tvSelectHouse, "field 'tvSelectHouse' and method 'onClick'");
    target.tvSelectHouse = Utils.castView(view, R.id.tvSelectHouse, "field 'tvSelectHouse'", TextView.class);
    tvSelectHouseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any view using this
    // listener type, until a runnable it posts after the first click has run. A quick double tap
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the holder must tell the sources
        // apart from the view passed in. A new clickable id needs handling there too.
        target.onClick(p0);
      }
    });
    // Both the ll... row and the tv... view get a listener, and each reaches onClick with its own
    // view. The same pairing repeats for business type, contract sign date, lease cycle, pay type,
    // lease end date, tax pay type, dealer and sign user.
    view = Utils.findRequiredView(source, R.id.llSelectHouse, "field 'llSelectHouse' and method 'onClick'");
    target.llSelectHouse = Utils.castView(view, R.id.llSelectHouse, "field 'llSelectHouse'", LinearLayout.class);
    llSelectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType receive no listener, so no click on the house number
    // field or its row reaches onClick.
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBusinessType, "field 'tvBusinessType' and method 'onClick'");
    target.tvBusinessType = Utils.castView(view, R.id.tvBusinessType, "field 'tvBusinessType'", TextView.class);
    tvBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBusinessType, "field 'llBusinessType' and method 'onClick'");
    target.llBusinessType = Utils.castView(view, R.id.llBusinessType, "field 'llBusinessType'", LinearLayout.class);
    llBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContractSignDate, "field 'tvContractSignDate' and method 'onClick'");
    target.tvContractSignDate = Utils.castView(view, R.id.tvContractSignDate, "field 'tvContractSignDate'", TextView.class);
    tvContractSignDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContractSignDate, "field 'llContractSignDate' and method 'onClick'");
    target.llContractSignDate = Utils.castView(view, R.id.llContractSignDate, "field 'llContractSignDate'", LinearLayout.class);
    llContractSignDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Deal amount binds a text view, an edit text and a row, all three without a listener.
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.etDealAmount = Utils.findRequiredViewAsType(source, R.id.etDealAmount, "field 'etDealAmount'", EditText.class);
    target.llDealAmount = Utils.findRequiredViewAsType(source, R.id.llDealAmount, "field 'llDealAmount'", LinearLayout.class);
    // House size and tax amount follow the same plain pattern of an edit text plus its row.
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    target.llHouseSize = Utils.findRequiredViewAsType(source, R.id.llHouseSize, "field 'llHouseSize'", LinearLayout.class);
    target.etTaxAmount = Utils.findRequiredViewAsType(source, R.id.etTaxAmount, "field 'etTaxAmount'", EditText.class);
    target.llTaxAmount = Utils.findRequiredViewAsType(source, R.id.llTaxAmount, "field 'llTaxAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeaseCycle, "field 'tvLeaseCycle' and method 'onClick'");
    target.tvLeaseCycle = Utils.castView(view, R.id.tvLeaseCycle, "field 'tvLeaseCycle'", TextView.class);
    tvLeaseCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeaseCycle, "field 'llLeaseCycle' and method 'onClick'");
    target.llLeaseCycle = Utils.castView(view, R.id.llLeaseCycle, "field 'llLeaseCycle'", LinearLayout.class);
    llLeaseCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPayType, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeaseEndDate, "field 'tvLeaseEndDate' and method 'onClick'");
    target.tvLeaseEndDate = Utils.castView(view, R.id.tvLeaseEndDate, "field 'tvLeaseEndDate'", TextView.class);
    tvLeaseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeaseEndDate, "field 'llLeaseEndDate' and method 'onClick'");
    target.llLeaseEndDate = Utils.castView(view, R.id.llLeaseEndDate, "field 'llLeaseEndDate'", LinearLayout.class);
    llLeaseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tax pay edit text and its row are plain bindings. The neighbouring tax pay type pair
    // below is clickable.
    target.etTaxPay = Utils.findRequiredViewAsType(source, R.id.etTaxPay, "field 'etTaxPay'", EditText.class);
    target.llTaxPay = Utils.findRequiredViewAsType(source, R.id.llTaxPay, "field 'llTaxPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTaxPayType, "field 'tvTaxPayType' and method 'onClick'");
    target.tvTaxPayType = Utils.castView(view, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    tvTaxPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTaxPayType, "field 'llTaxPayType' and method 'onClick'");
    target.llTaxPayType = Utils.castView(view, R.id.llTaxPayType, "field 'llTaxPayType'", LinearLayout.class);
    llTaxPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Staging is bound as two separate clickable views, tvUnStaging and tvStaging, and onClick
    // receives whichever of the two was tapped. llStaging itself is bound with no listener.
    view = Utils.findRequiredView(source, R.id.tvUnStaging, "field 'tvUnStaging' and method 'onClick'");
    target.tvUnStaging = Utils.castView(view, R.id.tvUnStaging, "field 'tvUnStaging'", TextView.class);
    tvUnStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStaging, "field 'tvStaging' and method 'onClick'");
    target.tvStaging = Utils.castView(view, R.id.tvStaging, "field 'tvStaging'", TextView.class);
    tvStagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStaging = Utils.findRequiredViewAsType(source, R.id.llStaging, "field 'llStaging'", LinearLayout.class);
    // Redemption repeats the staging pattern: two clickable views plus an llRedemption bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tvUnRedemption, "field 'tvUnRedemption' and method 'onClick'");
    target.tvUnRedemption = Utils.castView(view, R.id.tvUnRedemption, "field 'tvUnRedemption'", TextView.class);
    tvUnRedemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedemption, "field 'tvRedemption' and method 'onClick'");
    target.tvRedemption = Utils.castView(view, R.id.tvRedemption, "field 'tvRedemption'", TextView.class);
    tvRedemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRedemption = Utils.findRequiredViewAsType(source, R.id.llRedemption, "field 'llRedemption'", LinearLayout.class);
    // Address detail, commission and desired commission are plain bindings with no listeners.
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.llAddressDetail, "field 'llAddressDetail'", LinearLayout.class);
    target.etCommission = Utils.findRequiredViewAsType(source, R.id.etCommission, "field 'etCommission'", EditText.class);
    // rlCommission must be a RelativeLayout in the layout, unlike the other rows. Any other view
    // type at this id makes the lookup throw.
    target.rlCommission = Utils.findRequiredViewAsType(source, R.id.rlCommission, "field 'rlCommission'", RelativeLayout.class);
    target.etDesireCommission = Utils.findRequiredViewAsType(source, R.id.etDesireCommission, "field 'etDesireCommission'", EditText.class);
    target.llDesireCommission = Utils.findRequiredViewAsType(source, R.id.llDesireCommission, "field 'llDesireCommission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDealer, "field 'tvDealer' and method 'onClick'");
    target.tvDealer = Utils.castView(view, R.id.tvDealer, "field 'tvDealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDealer, "field 'llDealer' and method 'onClick'");
    target.llDealer = Utils.castView(view, R.id.llDealer, "field 'llDealer'", LinearLayout.class);
    llDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUser, "field 'tvSignUser' and method 'onClick'");
    target.tvSignUser = Utils.castView(view, R.id.tvSignUser, "field 'tvSignUser'", TextView.class);
    tvSignUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTip is bound between the sign user text and its row. The order of lookups only decides
    // which missing id is reported first.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignUser, "field 'llSignUser' and method 'onClick'");
    target.llSignUser = Utils.castView(view, R.id.llSignUser, "field 'llSignUser'", LinearLayout.class);
    llSignUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivHasHouseSizeAuth is the only ImageView bound, and like the other plain fields it gets no
    // listener.
    target.ivHasHouseSizeAuth = Utils.findRequiredViewAsType(source, R.id.ivHasHouseSizeAuth, "field 'ivHasHouseSizeAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the holder after the binding is marked released.
    DealInfoHolder target = this.target;
    // A second call finds target null and throws, so a double unbind is reported instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields lets the views be collected even if the holder outlives its
    // layout. Any later use of these fields inside the holder raises a NullPointerException.
    target.etContractNum = null;
    target.llContractNum = null;
    target.tvSelectHouse = null;
    target.llSelectHouse = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.tvBusinessType = null;
    target.llBusinessType = null;
    target.tvContractSignDate = null;
    target.llContractSignDate = null;
    target.tvDealAmount = null;
    target.etDealAmount = null;
    target.llDealAmount = null;
    target.etHouseSize = null;
    target.llHouseSize = null;
    target.etTaxAmount = null;
    target.llTaxAmount = null;
    target.tvLeaseCycle = null;
    target.llLeaseCycle = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvLeaseEndDate = null;
    target.llLeaseEndDate = null;
    target.etTaxPay = null;
    target.llTaxPay = null;
    target.tvTaxPayType = null;
    target.llTaxPayType = null;
    target.tvUnStaging = null;
    target.tvStaging = null;
    target.llStaging = null;
    target.tvUnRedemption = null;
    target.tvRedemption = null;
    target.llRedemption = null;
    target.etAddressDetail = null;
    target.llAddressDetail = null;
    target.etCommission = null;
    target.rlCommission = null;
    target.etDesireCommission = null;
    target.llDesireCommission = null;
    target.tvDealer = null;
    target.llDealer = null;
    target.tvSignUser = null;
    target.tvTip = null;
    target.llSignUser = null;
    target.ivHasHouseSizeAuth = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the holder as target, so otherwise it would keep the holder reachable from the view and keep
    // forwarding clicks to it.
    tvSelectHouseView.setOnClickListener(null);
    tvSelectHouseView = null;
    llSelectHouseView.setOnClickListener(null);
    llSelectHouseView = null;
    tvBusinessTypeView.setOnClickListener(null);
    tvBusinessTypeView = null;
    llBusinessTypeView.setOnClickListener(null);
    llBusinessTypeView = null;
    tvContractSignDateView.setOnClickListener(null);
    tvContractSignDateView = null;
    llContractSignDateView.setOnClickListener(null);
    llContractSignDateView = null;
    tvLeaseCycleView.setOnClickListener(null);
    tvLeaseCycleView = null;
    llLeaseCycleView.setOnClickListener(null);
    llLeaseCycleView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    tvLeaseEndDateView.setOnClickListener(null);
    tvLeaseEndDateView = null;
    llLeaseEndDateView.setOnClickListener(null);
    llLeaseEndDateView = null;
    tvTaxPayTypeView.setOnClickListener(null);
    tvTaxPayTypeView = null;
    llTaxPayTypeView.setOnClickListener(null);
    llTaxPayTypeView = null;
    tvUnStagingView.setOnClickListener(null);
    tvUnStagingView = null;
    tvStagingView.setOnClickListener(null);
    tvStagingView = null;
    tvUnRedemptionView.setOnClickListener(null);
    tvUnRedemptionView = null;
    tvRedemptionView.setOnClickListener(null);
    tvRedemptionView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    llDealerView.setOnClickListener(null);
    llDealerView = null;
    tvSignUserView.setOnClickListener(null);
    tvSignUserView = null;
    llSignUserView.setOnClickListener(null);
    llSignUserView = null;
  }
}
