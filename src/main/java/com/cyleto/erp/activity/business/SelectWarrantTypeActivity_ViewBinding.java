/*
 * Binds the views of a SelectWarrantTypeActivity layout into the activity's fields and routes
 * clicks on eleven of them to the activity's single onClick(View) handler. The two-argument
 * constructor looks up each required view under the given root and casts it to its field's type.
 * For each clickable view it also keeps the view in a private field, so that unbind can later
 * detach that view's listener. unbind may run only once after binding; a second call throws
 * because target has already been cleared. Both entry points are marked for the UI thread.
 */
package com.cyleto.erp.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class SelectWarrantTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SelectWarrantTypeActivity target;

  /**
   * Keeps the llWarrantType view so unbind can remove its click listener; each following view
   * field does the same for one clickable view, in the order they are bound.
   */
  private View view2131298306;

  private View view2131300182;

  private View view2131300180;

  private View view2131300386;

  private View view2131300384;

  private View view2131300475;

  private View view2131299464;

  private View view2131300383;

  private View view2131300381;

  private View view2131300382;

  private View view2131300399;

  @UiThread
  public SelectWarrantTypeActivity_ViewBinding(SelectWarrantTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWarrantTypeActivity_ViewBinding(final SelectWarrantTypeActivity target,
      View source) {
    this.target = target;

    // Reused holder: each clickable view is first fetched as a plain View, stored and wired with
    // its listener, and cast separately for the typed field.
    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // source or the view has another type, so a layout change that drops or retypes one of these
    // views surfaces here rather than later as a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tvContractNum, "field 'tvContractNum'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tvDealer, "field 'tvDealer'", TextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyerAddress, "field 'tvBuyerAddress'", TextView.class);
    target.tvBuyerCommission = Utils.findRequiredViewAsType(source, R.id.tvBuyerCommission, "field 'tvBuyerCommission'", TextView.class);
    target.tvSellerAddress = Utils.findRequiredViewAsType(source, R.id.tvSellerAddress, "field 'tvSellerAddress'", TextView.class);
    target.tvSellerCommission = Utils.findRequiredViewAsType(source, R.id.tvSellerCommission, "field 'tvSellerCommission'", TextView.class);
    target.tvWarrantType = Utils.findRequiredViewAsType(source, R.id.tvWarrantType, "field 'tvWarrantType'", TextView.class);
    // For clickable views the lookup message names both the field and onClick, so a failure points
    // at both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.llWarrantType, "field 'llWarrantType' and method 'onClick'");
    target.llWarrantType = Utils.castView(view, R.id.llWarrantType, "field 'llWarrantType'", LinearLayout.class);
    view2131298306 = view;
    // The debouncing listener suppresses a click that arrives before the library re-enables
    // clicks, so a fast double tap on this row reaches onClick once; every clickable view below
    // gets the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share this one handler; the activity has to tell them apart
        // by the view passed in, p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedemptionUnSelect, "field 'tvRedemptionUnSelect' and method 'onClick'");
    target.tvRedemptionUnSelect = Utils.castView(view, R.id.tvRedemptionUnSelect, "field 'tvRedemptionUnSelect'", TextView.class);
    view2131300182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedemptionSelect, "field 'tvRedemptionSelect' and method 'onClick'");
    target.tvRedemptionSelect = Utils.castView(view, R.id.tvRedemptionSelect, "field 'tvRedemptionSelect'", TextView.class);
    view2131300180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The llRedemption container gets no listener; only its select and unselect children are
    // clickable.
    target.llRedemption = Utils.findRequiredViewAsType(source, R.id.llRedemption, "field 'llRedemption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStagingUnSelect, "field 'tvStagingUnSelect' and method 'onClick'");
    target.tvStagingUnSelect = Utils.castView(view, R.id.tvStagingUnSelect, "field 'tvStagingUnSelect'", TextView.class);
    view2131300386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStagingSelect, "field 'tvStagingSelect' and method 'onClick'");
    target.tvStagingSelect = Utils.castView(view, R.id.tvStagingSelect, "field 'tvStagingSelect'", TextView.class);
    view2131300384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like llRedemption, llStaging is bound only as a field, with clicks handled by the two
    // staging options above it.
    target.llStaging = Utils.findRequiredViewAsType(source, R.id.llStaging, "field 'llStaging'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUnAdvanceMoney, "field 'tvUnAdvanceMoney' and method 'onClick'");
    target.tvUnAdvanceMoney = Utils.castView(view, R.id.tvUnAdvanceMoney, "field 'tvUnAdvanceMoney'", TextView.class);
    view2131300475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdvanceMoney, "field 'tvAdvanceMoney' and method 'onClick'");
    target.tvAdvanceMoney = Utils.castView(view, R.id.tvAdvanceMoney, "field 'tvAdvanceMoney'", TextView.class);
    view2131299464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAdvanceMoney is field-only; the advance-money choice is made through tvUnAdvanceMoney and
    // tvAdvanceMoney.
    target.llAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.llAdvanceMoney, "field 'llAdvanceMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStagingProvidentFund, "field 'tvStagingProvidentFund' and method 'onClick'");
    target.tvStagingProvidentFund = Utils.castView(view, R.id.tvStagingProvidentFund, "field 'tvStagingProvidentFund'", TextView.class);
    view2131300383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStagingBusiness, "field 'tvStagingBusiness' and method 'onClick'");
    target.tvStagingBusiness = Utils.castView(view, R.id.tvStagingBusiness, "field 'tvStagingBusiness'", TextView.class);
    view2131300381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStagingCombination, "field 'tvStagingCombination' and method 'onClick'");
    target.tvStagingCombination = Utils.castView(view, R.id.tvStagingCombination, "field 'tvStagingCombination'", TextView.class);
    view2131300382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llStagingType is field-only; its three option views above carry the listeners.
    target.llStagingType = Utils.findRequiredViewAsType(source, R.id.llStagingType, "field 'llStagingType'", LinearLayout.class);
    // tvSubmit goes through the same onClick as every option view, so the activity's handler must
    // branch on its id as well.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHouseName is bound last and only as a field, so it has no listener to clear in unbind.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a second call sees
    // null and throws instead of nulling the fields again.
    SelectWarrantTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read null, so any code that touches them
    // after unbind will fail.
    target.titleView = null;
    target.tvContractNum = null;
    target.tvDealer = null;
    target.tvDealDate = null;
    target.tvDealAmount = null;
    target.tvHouseSize = null;
    target.tvPayType = null;
    target.tvBuyerAddress = null;
    target.tvBuyerCommission = null;
    target.tvSellerAddress = null;
    target.tvSellerCommission = null;
    target.tvWarrantType = null;
    target.llWarrantType = null;
    target.tvRedemptionUnSelect = null;
    target.tvRedemptionSelect = null;
    target.llRedemption = null;
    target.tvStagingUnSelect = null;
    target.tvStagingSelect = null;
    target.llStaging = null;
    target.tvUnAdvanceMoney = null;
    target.tvAdvanceMoney = null;
    target.llAdvanceMoney = null;
    target.tvStagingProvidentFund = null;
    target.tvStagingBusiness = null;
    target.tvStagingCombination = null;
    target.llStagingType = null;
    target.tvSubmit = null;
    target.tvHouseName = null;

    // Listeners are removed from the kept views because each anonymous listener holds target, and
    // would otherwise keep the activity reachable through its views.
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131300182.setOnClickListener(null);
    view2131300182 = null;
    view2131300180.setOnClickListener(null);
    view2131300180 = null;
    view2131300386.setOnClickListener(null);
    view2131300386 = null;
    view2131300384.setOnClickListener(null);
    view2131300384 = null;
    view2131300475.setOnClickListener(null);
    view2131300475 = null;
    view2131299464.setOnClickListener(null);
    view2131299464 = null;
    view2131300383.setOnClickListener(null);
    view2131300383 = null;
    view2131300381.setOnClickListener(null);
    view2131300381 = null;
    view2131300382.setOnClickListener(null);
    view2131300382 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
  }
}
