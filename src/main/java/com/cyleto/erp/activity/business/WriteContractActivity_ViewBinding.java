/*
 * Connects a WriteContractActivity to the views of its layout. Each field is found by resource id
 * under a root view and cast to its declared type. Thirteen clickable views get a debouncing
 * listener that forwards the click to the activity's single onClick method. The constructor fills
 * the activity's fields and keeps its own reference to each clickable view. unbind later uses
 * those references to detach the listeners and then nulls both sets. Binding must happen after the
 * layout is in the window, and unbind may run only once per binding.
 */
package com.cyleto.erp.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class WriteContractActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared first in unbind, so a null here
   * means the binding has already been released.
   */
  private WriteContractActivity target;

  /**
   * These thirteen fields hold each clickable view apart from the activity's own field. That lets
   * unbind still remove the listener after the activity-side field has been set to null.
   */
  private View llDealerView;
  private View llDealDateView;
  private View llPayTypeView;
  private View llTaxPayTypeView;
  private View tvUnStagingView;
  private View tvStagingView;
  private View tvUnRedemptionView;
  private View tvRedemptionView;
  private View tvBuyerCommissionTipView;
  private View tvSellerCommissionTipView;
  private View tvLastView;
  private View tvFinishView;
  private View llSignUserView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window hierarchy.
   * The lookups only succeed once the activity's layout has been placed in that window.
   */
  @UiThread
  public WriteContractActivity_ViewBinding(WriteContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view by id under source. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent, and the cast helpers throw when the view is of
   * another class. The quoted text names the field in the message. A failure stops binding at that
   * point, so any later fields stay unset.
   */
  @UiThread
  public WriteContractActivity_ViewBinding(final WriteContractActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tvDealer, "field 'tvDealer'", TextView.class);
    // A clickable view is fetched once as a plain View, then cast for the activity's typed field.
    // The same object is kept in llDealerView for unbind. The local variable view is reused for
    // every clickable view below.
    View view = Utils.findRequiredView(source, R.id.llDealer, "field 'llDealer' and method 'onClick'");
    target.llDealer = Utils.castView(view, R.id.llDealer, "field 'llDealer'", LinearLayout.class);
    llDealerView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, then calls doClick. Every clickable view forwards to the same
    // target.onClick, which has to tell them apart by the View passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDealDate, "field 'llDealDate' and method 'onClick'");
    target.llDealDate = Utils.castView(view, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    llDealDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDealAmount = Utils.findRequiredViewAsType(source, R.id.etDealAmount, "field 'etDealAmount'", EditText.class);
    target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
    target.etTaxAmount = Utils.findRequiredViewAsType(source, R.id.etTaxAmount, "field 'etTaxAmount'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPayType, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.llPayType, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTaxPay = Utils.findRequiredViewAsType(source, R.id.etTaxPay, "field 'etTaxPay'", EditText.class);
    target.tvTaxPayType = Utils.findRequiredViewAsType(source, R.id.tvTaxPayType, "field 'tvTaxPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTaxPayType, "field 'llTaxPayType' and method 'onClick'");
    target.llTaxPayType = Utils.castView(view, R.id.llTaxPayType, "field 'llTaxPayType'", LinearLayout.class);
    llTaxPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUnStaging and tvStaging, like tvUnRedemption and tvRedemption below, are bound as
    // clickable. Their containers llStaging and llRedemption are bound as plain fields without
    // listeners.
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
    target.etBuyerAddress = Utils.findRequiredViewAsType(source, R.id.etBuyerAddress, "field 'etBuyerAddress'", EditText.class);
    target.tvBuyerCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerCommissionTitle, "field 'tvBuyerCommissionTitle'", TextView.class);
    target.etBuyerCommission = Utils.findRequiredViewAsType(source, R.id.etBuyerCommission, "field 'etBuyerCommission'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBuyerCommissionTip, "field 'tvBuyerCommissionTip' and method 'onClick'");
    target.tvBuyerCommissionTip = Utils.castView(view, R.id.tvBuyerCommissionTip, "field 'tvBuyerCommissionTip'", TextView.class);
    tvBuyerCommissionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commission containers are bound as RelativeLayout, unlike the LinearLayout rows above.
    // If the layout uses a different class there, the cast throws at bind time.
    target.rlBuyerCommission = Utils.findRequiredViewAsType(source, R.id.rlBuyerCommission, "field 'rlBuyerCommission'", RelativeLayout.class);
    target.etSellerAddress = Utils.findRequiredViewAsType(source, R.id.etSellerAddress, "field 'etSellerAddress'", EditText.class);
    target.tvSellerCommissionTitle = Utils.findRequiredViewAsType(source, R.id.tvSellerCommissionTitle, "field 'tvSellerCommissionTitle'", TextView.class);
    target.etSellerCommission = Utils.findRequiredViewAsType(source, R.id.etSellerCommission, "field 'etSellerCommission'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSellerCommissionTip, "field 'tvSellerCommissionTip' and method 'onClick'");
    target.tvSellerCommissionTip = Utils.castView(view, R.id.tvSellerCommissionTip, "field 'tvSellerCommissionTip'", TextView.class);
    tvSellerCommissionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSellerCommission = Utils.findRequiredViewAsType(source, R.id.rlSellerCommission, "field 'rlSellerCommission'", RelativeLayout.class);
    // tvLast and tvFinish also route through target.onClick, so that one handler serves these
    // along with every clickable row above.
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignUser = Utils.findRequiredViewAsType(source, R.id.tvSignUser, "field 'tvSignUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignUser, "field 'llSignUser' and method 'onClick'");
    target.llSignUser = Utils.castView(view, R.id.llSignUser, "field 'llSignUser'", LinearLayout.class);
    llSignUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise the
   * reference is cleared before anything else, so a retry after a failure below also throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // itself is still referenced. Any activity code that reads these fields after unbind gets
    // null.
    target.titleView = null;
    target.etContractNum = null;
    target.tvDealer = null;
    target.llDealer = null;
    target.tvDealDate = null;
    target.llDealDate = null;
    target.etDealAmount = null;
    target.etHouseSize = null;
    target.etTaxAmount = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.etTaxPay = null;
    target.tvTaxPayType = null;
    target.llTaxPayType = null;
    target.tvUnStaging = null;
    target.tvStaging = null;
    target.llStaging = null;
    target.tvUnRedemption = null;
    target.tvRedemption = null;
    target.llRedemption = null;
    target.etBuyerAddress = null;
    target.tvBuyerCommissionTitle = null;
    target.etBuyerCommission = null;
    target.tvBuyerCommissionTip = null;
    target.rlBuyerCommission = null;
    target.etSellerAddress = null;
    target.tvSellerCommissionTitle = null;
    target.etSellerCommission = null;
    target.tvSellerCommissionTip = null;
    target.rlSellerCommission = null;
    target.tvLast = null;
    target.tvFinish = null;
    target.tvSignUser = null;
    target.llSignUser = null;

    // Listeners are removed through the binding's own references, since the activity fields were
    // nulled just above. Each anonymous listener captures target, so a listener left attached
    // would keep the activity reachable from its view.
    llDealerView.setOnClickListener(null);
    llDealerView = null;
    llDealDateView.setOnClickListener(null);
    llDealDateView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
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
    tvBuyerCommissionTipView.setOnClickListener(null);
    tvBuyerCommissionTipView = null;
    tvSellerCommissionTipView.setOnClickListener(null);
    tvSellerCommissionTipView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llSignUserView.setOnClickListener(null);
    llSignUserView = null;
  }
}
