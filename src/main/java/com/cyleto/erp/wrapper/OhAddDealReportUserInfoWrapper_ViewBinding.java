/*
 * Binds the views of the deal-report user-info layout into the fields of an
 * OhAddDealReportUserInfoWrapper, wires their click handling, and releases both in unbind. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it to
 * target. Eight of those views also get a debouncing listener that forwards every click to
 * target.onViewClicked, and their raw references are kept in this object so unbind can detach the
 * listeners later. The constructor must run before the wrapper reads its view fields, and unbind
 * may be called at most once.
 */
package com.cyleto.erp.wrapper;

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

public class OhAddDealReportUserInfoWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private OhAddDealReportUserInfoWrapper target;

  /**
   * A raw view that carries a click listener, held only so unbind can clear that listener. The
   * seven fields below play the same role for their own views.
   */
  private View tvSelectOrClearCustomerView;

  private View tvBoyView;

  private View tvGirlView;

  private View tvFromAreaView;

  private View tvCustomerFromView;

  private View tvDeleteView;

  private View tvAddView;

  private View tvCustomerFromDetailView;

  /**
   * Must run on the UI thread, with source already holding the inflated layout. Each required
   * lookup throws if the id is missing or the view has another type, and the quoted string names
   * the field in the message. A layout lacking any of these ids therefore fails here rather than
   * on a later null.
   */
  @UiThread
  public OhAddDealReportUserInfoWrapper_ViewBinding(final OhAddDealReportUserInfoWrapper target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", CustomTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The view is looked up untyped first and then cast, because the same View instance is needed
    // both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tvSelectOrClearCustomer, "field 'tvSelectOrClearCustomer' and method 'onViewClicked'");
    target.tvSelectOrClearCustomer = Utils.castView(view, R.id.tvSelectOrClearCustomer, "field 'tvSelectOrClearCustomer'", TextView.class);
    tvSelectOrClearCustomerView = view;
    // Every clickable view forwards to the same target.onViewClicked, so that method has to tell
    // the views apart by the View it receives. The debouncing listener drops rapid repeat clicks
    // before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectOrClearCustomer = Utils.findRequiredViewAsType(source, R.id.llSelectOrClearCustomer, "field 'llSelectOrClearCustomer'", LinearLayout.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", CustomTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    tvBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    tvGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFromArea, "field 'tvFromArea' and method 'onViewClicked'");
    target.tvFromArea = Utils.castView(view, R.id.tvFromArea, "field 'tvFromArea'", TextView.class);
    tvFromAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFromArea = Utils.findRequiredViewAsType(source, R.id.llFromArea, "field 'llFromArea'", LinearLayout.class);
    target.etDocument = Utils.findRequiredViewAsType(source, R.id.etDocument, "field 'etDocument'", EditText.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerFrom, "field 'tvCustomerFrom' and method 'onViewClicked'");
    target.tvCustomerFrom = Utils.castView(view, R.id.tvCustomerFrom, "field 'tvCustomerFrom'", TextView.class);
    tvCustomerFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomerFrom = Utils.findRequiredViewAsType(source, R.id.llCustomerFrom, "field 'llCustomerFrom'", LinearLayout.class);
    target.etBuyIntentionTitle = Utils.findRequiredViewAsType(source, R.id.etBuyIntentionTitle, "field 'etBuyIntentionTitle'", CustomTextView.class);
    target.etBuyIntention = Utils.findRequiredViewAsType(source, R.id.etBuyIntention, "field 'etBuyIntention'", EditText.class);
    target.llBuyIntention = Utils.findRequiredViewAsType(source, R.id.llBuyIntention, "field 'llBuyIntention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title beside tvCustomerFromDetail is bound without a listener; only the detail text
    // itself is clickable.
    target.tvCustomerFromDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerFromDetailTitle, "field 'tvCustomerFromDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerFromDetail, "field 'tvCustomerFromDetail' and method 'onViewClicked'");
    target.tvCustomerFromDetail = Utils.castView(view, R.id.tvCustomerFromDetail, "field 'tvCustomerFromDetail'", TextView.class);
    tvCustomerFromDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomerFromDetail = Utils.findRequiredViewAsType(source, R.id.llCustomerFromDetail, "field 'llCustomerFromDetail'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  /**
   * Clears every field this binding set on the wrapper and removes the eight click listeners.
   * Calling it a second time throws IllegalStateException because target has already been set to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OhAddDealReportUserInfoWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup so the guard above trips on any later call, while the
    // local copy is still used below.
    this.target = null;

    target.tvNameTitle = null;
    target.etName = null;
    target.tvSelectOrClearCustomer = null;
    target.llSelectOrClearCustomer = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.tvSexTitle = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.llSex = null;
    target.etAge = null;
    target.llAge = null;
    target.tvFromArea = null;
    target.llFromArea = null;
    target.etDocument = null;
    target.llDocument = null;
    target.tvCustomerFrom = null;
    target.llCustomerFrom = null;
    target.etBuyIntentionTitle = null;
    target.etBuyIntention = null;
    target.llBuyIntention = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.tvCustomerFromDetailTitle = null;
    target.tvCustomerFromDetail = null;
    target.llCustomerFromDetail = null;
    target.line = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the wrapper through the captured final target. Nulling the fields afterwards drops this
    // binding's own references.
    tvSelectOrClearCustomerView.setOnClickListener(null);
    tvSelectOrClearCustomerView = null;
    tvBoyView.setOnClickListener(null);
    tvBoyView = null;
    tvGirlView.setOnClickListener(null);
    tvGirlView = null;
    tvFromAreaView.setOnClickListener(null);
    tvFromAreaView = null;
    tvCustomerFromView.setOnClickListener(null);
    tvCustomerFromView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCustomerFromDetailView.setOnClickListener(null);
    tvCustomerFromDetailView = null;
  }
}
