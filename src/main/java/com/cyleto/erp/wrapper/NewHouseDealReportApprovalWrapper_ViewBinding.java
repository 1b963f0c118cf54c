/*
 * Connects NewHouseDealReportApprovalWrapper's fourteen annotated view fields to the views of an
 * inflated row, and routes clicks on tvShow, tvRefuse and ivSelect to the wrapper's onClick. The
 * constructor resolves each id under source and throws when a view is missing or has the wrong
 * type. For the three clickable ids it also keeps the view and attaches a debouncing listener.
 * unbind may run once: it nulls the wrapper's fields, then removes the listeners through the kept
 * views.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class NewHouseDealReportApprovalWrapper_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the binding as already released.
   */
  private NewHouseDealReportApprovalWrapper target;

  /**
   * Held here because unbind nulls the wrapper's fields before it detaches the listeners, so it
   * needs its own reference to each clickable view.
   */
  private View tvShowView;
  private View tvRefuseView;
  private View ivSelectView;

  @UiThread
  public NewHouseDealReportApprovalWrapper_ViewBinding(final NewHouseDealReportApprovalWrapper target,
      View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", CustomTextView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tvDealType, "field 'tvDealType'", CustomTextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", CustomTextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.tvContractCountPrice = Utils.findRequiredViewAsType(source, R.id.tvContractCountPrice, "field 'tvContractCountPrice'", CustomTextView.class);
    target.tvDealDept = Utils.findRequiredViewAsType(source, R.id.tvDealDept, "field 'tvDealDept'", CustomTextView.class);
    target.tvSubmitUser = Utils.findRequiredViewAsType(source, R.id.tvSubmitUser, "field 'tvSubmitUser'", CustomTextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", CustomTextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvSubmitDate, "field 'tvSubmitDate'", CustomTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Reused for each clickable id: findRequiredView fetches the view once, castView types it for
    // the field, and that same instance receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // dispatched. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // Routed to the same onClick, which tells the views apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Has no click handling, so it is looked up directly with its type.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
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
    NewHouseDealReportApprovalWrapper target = this.target;
    // Fails loudly if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvDealType = null;
    target.tvCustomerType = null;
    target.tvHouseSize = null;
    target.tvContractCountPrice = null;
    target.tvDealDept = null;
    target.tvSubmitUser = null;
    target.tvDealDate = null;
    target.tvSubmitDate = null;
    target.llContent = null;
    target.tvShow = null;
    target.tvRefuse = null;
    target.llBottom = null;
    target.ivSelect = null;

    // Leaves the row views without listeners that still point at the released wrapper.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
