/*
 * Connects the fragment's view fields to the views in source by id, routes five clickable views to
 * the fragment's onClick, and undoes all of this in unbind. The constructor looks up each view,
 * casts it to the field's type and stores it on the target. The five click views are also kept
 * here so unbind can remove their listeners. unbind must run only once, after the views are no
 * longer needed.
 */
package com.cyleto.erp.fragment;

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

public class ShApprovalOwnerOrUserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShApprovalOwnerOrUserFragment target;

  /**
   * These five views hold listeners that capture target, so they are kept here to detach those
   * listeners later.
   */
  private View tvSellerDetailView;
  private View tvBuyerDetailView;
  private View tvSuccessView;
  private View tvFailureView;
  private View tvRejectView;

  /**
   * Every lookup is required. A missing id or a view of the wrong type throws an exception naming
   * the field from the description string, instead of leaving the field null.
   */
  @UiThread
  public ShApprovalOwnerOrUserFragment_ViewBinding(final ShApprovalOwnerOrUserFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the listener, so both refer to the
    // same widget.
    view = Utils.findRequiredView(source, R.id.tvSellerDetail, "field 'tvSellerDetail' and method 'onClick'");
    target.tvSellerDetail = Utils.castView(view, R.id.tvSellerDetail, "field 'tvSellerDetail'", TextView.class);
    tvSellerDetailView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly. It passes the
    // clicked view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are looked up and cast in one call, with no listener attached.
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tvSellerName, "field 'tvSellerName'", TextView.class);
    target.tvSellerPhone = Utils.findRequiredViewAsType(source, R.id.tvSellerPhone, "field 'tvSellerPhone'", TextView.class);
    target.tvSellerPaperworkType = Utils.findRequiredViewAsType(source, R.id.tvSellerPaperworkType, "field 'tvSellerPaperworkType'", TextView.class);
    target.tvSellerId = Utils.findRequiredViewAsType(source, R.id.tvSellerId, "field 'tvSellerId'", TextView.class);
    target.tvSellerAddress = Utils.findRequiredViewAsType(source, R.id.tvSellerAddress, "field 'tvSellerAddress'", TextView.class);
    target.tvSellerIdAddress = Utils.findRequiredViewAsType(source, R.id.tvSellerIdAddress, "field 'tvSellerIdAddress'", TextView.class);
    target.tvSellerCommission = Utils.findRequiredViewAsType(source, R.id.tvSellerCommission, "field 'tvSellerCommission'", TextView.class);
    target.llSellerDetail = Utils.findRequiredViewAsType(source, R.id.llSellerDetail, "field 'llSellerDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBuyerDetail, "field 'tvBuyerDetail' and method 'onClick'");
    target.tvBuyerDetail = Utils.castView(view, R.id.tvBuyerDetail, "field 'tvBuyerDetail'", TextView.class);
    tvBuyerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tvBuyerName, "field 'tvBuyerName'", TextView.class);
    target.tvBuyerPhone = Utils.findRequiredViewAsType(source, R.id.tvBuyerPhone, "field 'tvBuyerPhone'", TextView.class);
    target.tvBuyerPaperworkType = Utils.findRequiredViewAsType(source, R.id.tvBuyerPaperworkType, "field 'tvBuyerPaperworkType'", TextView.class);
    target.tvBuyerId = Utils.findRequiredViewAsType(source, R.id.tvBuyerId, "field 'tvBuyerId'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyerAddress, "field 'tvBuyerAddress'", TextView.class);
    target.tvSellerPaperworkTitle = Utils.findRequiredViewAsType(source, R.id.tvSellerPaperworkTitle, "field 'tvSellerPaperworkTitle'", TextView.class);
    target.tvBuyerPaperworkTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyerPaperworkTitle, "field 'tvBuyerPaperworkTitle'", TextView.class);
    target.tvBuyerIdAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyerIdAddress, "field 'tvBuyerIdAddress'", TextView.class);
    target.tvBuyerCommission = Utils.findRequiredViewAsType(source, R.id.tvBuyerCommission, "field 'tvBuyerCommission'", TextView.class);
    target.llBuyerDetail = Utils.findRequiredViewAsType(source, R.id.llBuyerDetail, "field 'llBuyerDetail'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", CustomTextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    // etOther must bind because submit, getOtherStr and the remark change handler in the fragment
    // all read it.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSuccess, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    tvSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFailure, "field 'tvFailure' and method 'onClick'");
    target.tvFailure = Utils.castView(view, R.id.tvFailure, "field 'tvFailure'", TextView.class);
    tvFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvReject gets a listener even when it is hidden. A view that is GONE takes no taps, so
    // visibility alone decides whether it can submit.
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhotoContent = Utils.findRequiredViewAsType(source, R.id.llPhotoContent, "field 'llPhotoContent'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.llBuyerIdAddress = Utils.findRequiredViewAsType(source, R.id.llBuyerIdAddress, "field 'llBuyerIdAddress'", LinearLayout.class);
    target.llSellerIdAddress = Utils.findRequiredViewAsType(source, R.id.llSellerIdAddress, "field 'llSellerIdAddress'", LinearLayout.class);
  }

  /**
   * Nulls the fragment's view fields, then detaches the listeners. The fragment's report-event
   * handler checks tvSellerName for null to cope with this state.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShApprovalOwnerOrUserFragment target = this.target;
    // target is nulled right after this check, so a second call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSellerDetail = null;
    target.tvSellerName = null;
    target.tvSellerPhone = null;
    target.tvSellerPaperworkType = null;
    target.tvSellerId = null;
    target.tvSellerAddress = null;
    target.tvSellerIdAddress = null;
    target.tvSellerCommission = null;
    target.llSellerDetail = null;
    target.tvBuyerDetail = null;
    target.tvBuyerName = null;
    target.tvBuyerPhone = null;
    target.tvBuyerPaperworkType = null;
    target.tvBuyerId = null;
    target.tvBuyerAddress = null;
    target.tvSellerPaperworkTitle = null;
    target.tvBuyerPaperworkTitle = null;
    target.tvBuyerIdAddress = null;
    target.tvBuyerCommission = null;
    target.llBuyerDetail = null;
    target.tvRemark = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSuccess = null;
    target.tvFailure = null;
    target.tvReject = null;
    target.llPhotoContent = null;
    target.llOther = null;
    target.llBuyerIdAddress = null;
    target.llSellerIdAddress = null;

    // Each listener is an anonymous class that holds target. Removing it lets the views stop
    // referencing the fragment, and the view reference here is then dropped too.
    tvSellerDetailView.setOnClickListener(null);
    tvSellerDetailView = null;
    tvBuyerDetailView.setOnClickListener(null);
    tvBuyerDetailView = null;
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
    tvFailureView.setOnClickListener(null);
    tvFailureView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
  }
}
