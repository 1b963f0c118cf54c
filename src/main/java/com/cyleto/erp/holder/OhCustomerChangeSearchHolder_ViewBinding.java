/*
 * Looks up the customer-change search form's views in an inflated layout and stores them into the
 * fields of an OhCustomerChangeSearchHolder. It also attaches a click listener to each tappable
 * label, and every listener forwards to the holder's single onClick method. The constructor does
 * all of the binding at once and fails fast if a required id is absent or has the wrong widget
 * type. It keeps its own reference to every view that got a listener. unbind is the matching
 * teardown: it nulls every holder field it set, detaches the listeners through those saved
 * references, and may succeed only once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Implements ButterKnife's Unbinder so the code that creates this binding can release it with one
 * unbind call. It assigns the holder's view fields directly, so those fields must stay visible to
 * this class, which sits in the same package.
 */
public class OhCustomerChangeSearchHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. Once it is null the binding counts
   * as released, and unbind uses that to reject any further call.
   */
  private OhCustomerChangeSearchHolder target;

  /**
   * One saved reference per view that received a listener, kept only so unbind can remove that
   * listener. The holder's own fields cannot serve for this, because unbind nulls them before it
   * gets to the listeners.
   */
  private View tvFromAreaView;
  private View tvCustomerTypeView;
  private View tvFollowCustomerTypeView;
  private View tvDemandTypeView;
  private View tvFaceView;
  private View tvUseView;
  private View tvHouseTypeView;
  private View tvHouseSizeView;
  private View tvRentPriceView;
  private View tvSalePriceView;
  private View tvChangeStartTimeView;
  private View tvChangeEndTimeView;
  private View tvAcceptStartTimeView;
  private View tvAcceptEndTimeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvMainTypeView;
  private View tvRestView;
  private View tvCommitView;
  private View tvOhDealStatusView;

  /**
   * Must run on the main thread, because it reads views and sets listeners. Every lookup goes
   * through source, so source must be a root that contains every id used below. The quoted strings
   * only name the field (and method) in the exception thrown when an id is missing or a cast
   * fails, and the first such failure aborts the whole binding.
   */
  @UiThread
  public OhCustomerChangeSearchHolder_ViewBinding(final OhCustomerChangeSearchHolder target,
      View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. Between the untyped lookup and the typed cast
    // it holds the raw View, so the same object can be stored in the holder, saved for unbind and
    // given a listener.
    View view;
    target.etCustomerNum = Utils.findRequiredViewAsType(source, R.id.etCustomerNum, "field 'etCustomerNum'", EditText.class);
    target.llCustomerNumContent = Utils.findRequiredViewAsType(source, R.id.llCustomerNumContent, "field 'llCustomerNumContent'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerNameContent = Utils.findRequiredViewAsType(source, R.id.llCustomerNameContent, "field 'llCustomerNameContent'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llPhoneContent = Utils.findRequiredViewAsType(source, R.id.llPhoneContent, "field 'llPhoneContent'", LinearLayout.class);
    target.etChangeUser = Utils.findRequiredViewAsType(source, R.id.etChangeUser, "field 'etChangeUser'", EditText.class);
    target.llChangeUserContent = Utils.findRequiredViewAsType(source, R.id.llChangeUserContent, "field 'llChangeUserContent'", LinearLayout.class);
    // Clickable labels are found untyped first and cast second. The listener goes on the plain
    // View, while the holder field needs a TextView, and both must refer to the same object.
    view = Utils.findRequiredView(source, R.id.tvFromArea, "field 'tvFromArea' and method 'onClick'");
    target.tvFromArea = Utils.castView(view, R.id.tvFromArea, "field 'tvFromArea'", TextView.class);
    tvFromAreaView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable step it posts after each accepted click, so a fast double tap reaches
    // target.onClick once. The tapped view is passed through unchanged, so the shared onClick must
    // tell the twenty labels apart by that view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Most filter rows follow the same pattern: a tappable label, usually a SelectTypeLayout
    // holding the choices, and a LinearLayout wrapping the row. Only the label gets a listener;
    // the layouts are bound as plain fields.
    target.llFromAreaContent = Utils.findRequiredViewAsType(source, R.id.llFromAreaContent, "field 'llFromAreaContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerType, "field 'tvCustomerType' and method 'onClick'");
    target.tvCustomerType = Utils.castView(view, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    tvCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlCustomerType = Utils.findRequiredViewAsType(source, R.id.stlCustomerType, "field 'stlCustomerType'", SelectTypeLayout.class);
    target.llCustomerTypeContent = Utils.findRequiredViewAsType(source, R.id.llCustomerTypeContent, "field 'llCustomerTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFollowCustomerType, "field 'tvFollowCustomerType' and method 'onClick'");
    target.tvFollowCustomerType = Utils.castView(view, R.id.tvFollowCustomerType, "field 'tvFollowCustomerType'", TextView.class);
    tvFollowCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlFollowCustomerType = Utils.findRequiredViewAsType(source, R.id.stlFollowCustomerType, "field 'stlFollowCustomerType'", SelectTypeLayout.class);
    target.llFollowCustomerTypeContent = Utils.findRequiredViewAsType(source, R.id.llFollowCustomerTypeContent, "field 'llFollowCustomerTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDemandType, "field 'tvDemandType' and method 'onClick'");
    target.tvDemandType = Utils.castView(view, R.id.tvDemandType, "field 'tvDemandType'", TextView.class);
    tvDemandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlDemandType = Utils.findRequiredViewAsType(source, R.id.stlDemandType, "field 'stlDemandType'", SelectTypeLayout.class);
    target.llDemandType = Utils.findRequiredViewAsType(source, R.id.llDemandType, "field 'llDemandType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlFace = Utils.findRequiredViewAsType(source, R.id.stlFace, "field 'stlFace'", SelectTypeLayout.class);
    target.llFaceContent = Utils.findRequiredViewAsType(source, R.id.llFaceContent, "field 'llFaceContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUse, "field 'tvUse' and method 'onClick'");
    target.tvUse = Utils.castView(view, R.id.tvUse, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlUse = Utils.findRequiredViewAsType(source, R.id.stlUse, "field 'stlUse'", SelectTypeLayout.class);
    target.llUseContent = Utils.findRequiredViewAsType(source, R.id.llUseContent, "field 'llUseContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlHouseType = Utils.findRequiredViewAsType(source, R.id.stlHouseType, "field 'stlHouseType'", SelectTypeLayout.class);
    target.llHouseTypeContent = Utils.findRequiredViewAsType(source, R.id.llHouseTypeContent, "field 'llHouseTypeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHouseSize, "field 'tvHouseSize' and method 'onClick'");
    target.tvHouseSize = Utils.castView(view, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    tvHouseSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlHouseSize = Utils.findRequiredViewAsType(source, R.id.stlHouseSize, "field 'stlHouseSize'", SelectTypeLayout.class);
    target.llHouseSizeContent = Utils.findRequiredViewAsType(source, R.id.llHouseSizeContent, "field 'llHouseSizeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRentPrice, "field 'tvRentPrice' and method 'onClick'");
    target.tvRentPrice = Utils.castView(view, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    tvRentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlRentPrice = Utils.findRequiredViewAsType(source, R.id.stlRentPrice, "field 'stlRentPrice'", SelectTypeLayout.class);
    target.llRentPriceContent = Utils.findRequiredViewAsType(source, R.id.llRentPriceContent, "field 'llRentPriceContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSalePrice, "field 'tvSalePrice' and method 'onClick'");
    target.tvSalePrice = Utils.castView(view, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    tvSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stlSalePrice = Utils.findRequiredViewAsType(source, R.id.stlSalePrice, "field 'stlSalePrice'", SelectTypeLayout.class);
    target.llSalePriceContent = Utils.findRequiredViewAsType(source, R.id.llSalePriceContent, "field 'llSalePriceContent'", LinearLayout.class);
    // The change-time, accept-time and plain time ranges each have a start label and an end label.
    // Both labels get listeners, but they share one container LinearLayout, which is bound after
    // the pair.
    view = Utils.findRequiredView(source, R.id.tvChangeStartTime, "field 'tvChangeStartTime' and method 'onClick'");
    target.tvChangeStartTime = Utils.castView(view, R.id.tvChangeStartTime, "field 'tvChangeStartTime'", TextView.class);
    tvChangeStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeEndTime, "field 'tvChangeEndTime' and method 'onClick'");
    target.tvChangeEndTime = Utils.castView(view, R.id.tvChangeEndTime, "field 'tvChangeEndTime'", TextView.class);
    tvChangeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangeTimeContent = Utils.findRequiredViewAsType(source, R.id.llChangeTimeContent, "field 'llChangeTimeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAcceptStartTime, "field 'tvAcceptStartTime' and method 'onClick'");
    target.tvAcceptStartTime = Utils.castView(view, R.id.tvAcceptStartTime, "field 'tvAcceptStartTime'", TextView.class);
    tvAcceptStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAcceptEndTime, "field 'tvAcceptEndTime' and method 'onClick'");
    target.tvAcceptEndTime = Utils.castView(view, R.id.tvAcceptEndTime, "field 'tvAcceptEndTime'", TextView.class);
    tvAcceptEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAcceptTimeContent = Utils.findRequiredViewAsType(source, R.id.llAcceptTimeContent, "field 'llAcceptTimeContent'", LinearLayout.class);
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
    target.llTimeContent = Utils.findRequiredViewAsType(source, R.id.llTimeContent, "field 'llTimeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMainType, "field 'tvMainType' and method 'onClick'");
    target.tvMainType = Utils.castView(view, R.id.tvMainType, "field 'tvMainType'", TextView.class);
    tvMainTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Main type is the one row with two SelectTypeLayouts, stlMainType and stlSubMainType, under a
    // single label and a single container.
    target.stlMainType = Utils.findRequiredViewAsType(source, R.id.stlMainType, "field 'stlMainType'", SelectTypeLayout.class);
    target.stlSubMainType = Utils.findRequiredViewAsType(source, R.id.stlSubMainType, "field 'stlSubMainType'", SelectTypeLayout.class);
    target.llMainTypeContent = Utils.findRequiredViewAsType(source, R.id.llMainTypeContent, "field 'llMainTypeContent'", LinearLayout.class);
    // Bound only as a field, with no listener and no saved reference, so unbind merely nulls it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tvRest and tvCommit are clickable labels with no SelectTypeLayout or container bound
    // alongside them. They route to the same onClick as the filter labels.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOhDealStatus, "field 'tvOhDealStatus' and method 'onClick'");
    target.tvOhDealStatus = Utils.castView(view, R.id.tvOhDealStatus, "field 'tvOhDealStatus'", TextView.class);
    tvOhDealStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The deal-status row is the last lookup. Any id missing from the layout here still aborts the
    // constructor after all the earlier listeners have already been attached.
    target.stlOhDealStatus = Utils.findRequiredViewAsType(source, R.id.stlOhDealStatus, "field 'stlOhDealStatus'", SelectTypeLayout.class);
    target.llOhDealStatusContent = Utils.findRequiredViewAsType(source, R.id.llOhDealStatusContent, "field 'llOhDealStatusContent'", LinearLayout.class);
  }

  /**
   * Copies target into a local and nulls the field before doing anything else. Any later call
   * therefore throws IllegalStateException, even one made after an earlier call failed partway
   * through.
   */
  @Override
  @CallSuper
  public void unbind() {
    OhCustomerChangeSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor assigned, so the holder no longer points at the inflated
    // views. This list must stay in step with the assignments above; a field added there but not
    // here keeps its view after unbind.
    target.etCustomerNum = null;
    target.llCustomerNumContent = null;
    target.etCustomerName = null;
    target.llCustomerNameContent = null;
    target.etPhone = null;
    target.llPhoneContent = null;
    target.etChangeUser = null;
    target.llChangeUserContent = null;
    target.tvFromArea = null;
    target.llFromAreaContent = null;
    target.tvCustomerType = null;
    target.stlCustomerType = null;
    target.llCustomerTypeContent = null;
    target.tvFollowCustomerType = null;
    target.stlFollowCustomerType = null;
    target.llFollowCustomerTypeContent = null;
    target.tvDemandType = null;
    target.stlDemandType = null;
    target.llDemandType = null;
    target.tvFace = null;
    target.stlFace = null;
    target.llFaceContent = null;
    target.tvUse = null;
    target.stlUse = null;
    target.llUseContent = null;
    target.tvHouseType = null;
    target.stlHouseType = null;
    target.llHouseTypeContent = null;
    target.tvHouseSize = null;
    target.stlHouseSize = null;
    target.llHouseSizeContent = null;
    target.tvRentPrice = null;
    target.stlRentPrice = null;
    target.llRentPriceContent = null;
    target.tvSalePrice = null;
    target.stlSalePrice = null;
    target.llSalePriceContent = null;
    target.tvChangeStartTime = null;
    target.tvChangeEndTime = null;
    target.llChangeTimeContent = null;
    target.tvAcceptStartTime = null;
    target.tvAcceptEndTime = null;
    target.llAcceptTimeContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTimeContent = null;
    target.tvMainType = null;
    target.stlMainType = null;
    target.stlSubMainType = null;
    target.llMainTypeContent = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.tvOhDealStatus = null;
    target.stlOhDealStatus = null;
    target.llOhDealStatusContent = null;

    // Listeners are removed through the saved references, because the holder fields were just
    // cleared. Each anonymous listener captures the holder, so detaching it stops the views from
    // keeping the holder reachable. Each saved reference is then nulled, so this binding holds no
    // views once unbind returns.
    tvFromAreaView.setOnClickListener(null);
    tvFromAreaView = null;
    tvCustomerTypeView.setOnClickListener(null);
    tvCustomerTypeView = null;
    tvFollowCustomerTypeView.setOnClickListener(null);
    tvFollowCustomerTypeView = null;
    tvDemandTypeView.setOnClickListener(null);
    tvDemandTypeView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvHouseSizeView.setOnClickListener(null);
    tvHouseSizeView = null;
    tvRentPriceView.setOnClickListener(null);
    tvRentPriceView = null;
    tvSalePriceView.setOnClickListener(null);
    tvSalePriceView = null;
    tvChangeStartTimeView.setOnClickListener(null);
    tvChangeStartTimeView = null;
    tvChangeEndTimeView.setOnClickListener(null);
    tvChangeEndTimeView = null;
    tvAcceptStartTimeView.setOnClickListener(null);
    tvAcceptStartTimeView = null;
    tvAcceptEndTimeView.setOnClickListener(null);
    tvAcceptEndTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvMainTypeView.setOnClickListener(null);
    tvMainTypeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvOhDealStatusView.setOnClickListener(null);
    tvOhDealStatusView = null;
  }
}
