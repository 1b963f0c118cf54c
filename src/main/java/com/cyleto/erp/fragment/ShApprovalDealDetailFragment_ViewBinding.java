/*
 * Connects the fragment's annotated fields to views in an inflated layout and wires three of them
 * to its onClick. The constructor looks up every id in source, checks the view's type and assigns
 * it to the target field. tvSuccess, tvFailure and tvReject also get click listeners that forward
 * to target.onClick. unbind reverses all of this: it nulls every field, removes the listeners and
 * drops the target, and a second call throws.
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

public class ShApprovalDealDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private ShApprovalDealDetailFragment target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View tvSuccessView;
  private View tvFailureView;
  private View tvRejectView;

  @UiThread
  public ShApprovalDealDetailFragment_ViewBinding(final ShApprovalDealDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error message.
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tvDealNum, "field 'tvDealNum'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvHouseId = Utils.findRequiredViewAsType(source, R.id.tvHouseId, "field 'tvHouseId'", TextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tvDealType, "field 'tvDealType'", TextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    target.tvBorrowDate = Utils.findRequiredViewAsType(source, R.id.tvBorrowDate, "field 'tvBorrowDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDealUser = Utils.findRequiredViewAsType(source, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    target.tvConfirmUser = Utils.findRequiredViewAsType(source, R.id.tvConfirmUser, "field 'tvConfirmUser'", TextView.class);
    target.tvContractSignDate = Utils.findRequiredViewAsType(source, R.id.tvContractSignDate, "field 'tvContractSignDate'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // Reused for the three clickable views, each of which needs both a field assignment and a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvSuccess, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    tvSuccessView = view;
    // The debouncing listener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must remove it.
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
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvExpectedCommission = Utils.findRequiredViewAsType(source, R.id.tvExpectedCommission, "field 'tvExpectedCommission'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tvEntryTime, "field 'tvEntryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShApprovalDealDetailFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealNum = null;
    target.tvHouseNum = null;
    target.tvHouseName = null;
    target.tvHouseId = null;
    target.tvDealType = null;
    target.tvDealDate = null;
    target.tvDealAmount = null;
    target.tvHouseSize = null;
    target.tvBorrowDate = null;
    target.tvPayType = null;
    target.tvEndTime = null;
    target.tvAddress = null;
    target.tvDealUser = null;
    target.tvConfirmUser = null;
    target.tvContractSignDate = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSuccess = null;
    target.tvFailure = null;
    target.tvReject = null;
    target.llDealDate = null;
    target.llOther = null;
    target.tvState = null;
    target.tvCommission = null;
    target.tvExpectedCommission = null;
    target.tvEntryTime = null;

    // Removing the listeners ends their hold on the fragment, so the views no longer keep the
    // fragment reachable after unbinding.
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
    tvFailureView.setOnClickListener(null);
    tvFailureView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
  }
}
