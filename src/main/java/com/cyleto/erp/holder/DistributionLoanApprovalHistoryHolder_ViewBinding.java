/*
 * Binds the eight views of a DistributionLoanApprovalHistoryHolder layout to its fields and sends
 * taps on the invoice-detail and show-more views to its onClick. Each lookup throws through Utils
 * if the view is absent or of the wrong type. unbind nulls the fields and detaches both listeners,
 * and it throws if called a second time.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class DistributionLoanApprovalHistoryHolder_ViewBinding implements Unbinder {
  private DistributionLoanApprovalHistoryHolder target;

  /**
   * Holds the invoice-detail view so unbind can remove its listener. The next field does the same
   * for the show-more view.
   */
  private View view2131300341;

  private View view2131300358;

  @UiThread
  public DistributionLoanApprovalHistoryHolder_ViewBinding(final DistributionLoanApprovalHistoryHolder target,
      View source) {
    this.target = target;

    View view;
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.tvTotalInvoice = Utils.findRequiredViewAsType(source, R.id.tvTotalInvoice, "field 'tvTotalInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowInvoiceDetail, "field 'tvShowInvoiceDetail' and method 'onClick'");
    target.tvShowInvoiceDetail = Utils.castView(view, R.id.tvShowInvoiceDetail, "field 'tvShowInvoiceDetail'", TextView.class);
    view2131300341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which chooses its action by the tapped view's id.
        target.onClick(p0);
      }
    });
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onClick'");
    target.tvShowMore = Utils.castView(view, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    view2131300358 = view;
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
    DistributionLoanApprovalHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.svL1 = null;
    target.tvTotalInvoice = null;
    target.tvShowInvoiceDetail = null;
    target.llPicContent = null;
    target.tvOther = null;
    target.svL2 = null;
    target.svL3 = null;
    target.tvShowMore = null;

    // Removing the listeners drops the views' references to anonymous listeners that hold the
    // holder.
    view2131300341.setOnClickListener(null);
    view2131300341 = null;
    view2131300358.setOnClickListener(null);
    view2131300358 = null;
  }
}
