/*
 * Binds the views of the batch-transfer row layout into an OhBatchChangeCustomerWrapper, routes
 * clicks on tvShow and ivSelect to its onClick, and releases both in unbind. The constructor finds
 * each view by id in source and assigns it, typed, to the wrapper's field. The two clickable views
 * are also kept here so unbind can remove their listeners. unbind may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class OhBatchChangeCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper being bound. unbind sets it to null so a repeated call can be detected.
   */
  private OhBatchChangeCustomerWrapper target;

  /**
   * Raw views carrying listeners, held only so unbind can detach them.
   */
  private View tvShowView;
  private View ivSelectView;

  /**
   * Each required lookup throws if source lacks the id or holds a view of another type. A layout
   * missing one of these views therefore fails while binding rather than later in bindData.
   */
  @UiThread
  public OhBatchChangeCustomerWrapper_ViewBinding(final OhBatchChangeCustomerWrapper target,
      View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", CustomTextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    target.tvCustomerSort = Utils.findRequiredViewAsType(source, R.id.tvCustomerSort, "field 'tvCustomerSort'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyPrice, "field 'tvBuyPrice'", CustomTextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", CustomTextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", CustomTextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", CustomTextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", CustomTextView.class);
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tvChangeUser, "field 'tvChangeUser'", CustomTextView.class);
    target.tvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'tvChangeTime'", TextView.class);
    target.tvAcceptUser = Utils.findRequiredViewAsType(source, R.id.tvAcceptUser, "field 'tvAcceptUser'", CustomTextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", CustomTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // Looked up untyped and then cast, so the same View serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    // Both clickable views forward to the single target.onClick, which branches on the view id.
    // The debouncing listener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnShow = Utils.findRequiredViewAsType(source, R.id.tvUnShow, "field 'tvUnShow'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", FrameLayout.class);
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

  /**
   * Nulls every view field this binding set and detaches both listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OhBatchChangeCustomerWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvAddress = null;
    target.tvState = null;
    target.tvCustomerType = null;
    target.tvCustomerSort = null;
    target.tvBuyPrice = null;
    target.tvRentPrice = null;
    target.tvHouseSize = null;
    target.tvHouseType = null;
    target.tvFace = null;
    target.tvUse = null;
    target.tvChangeUser = null;
    target.tvChangeTime = null;
    target.tvAcceptUser = null;
    target.tvAcceptTime = null;
    target.tvUpdateTime = null;
    target.llContent = null;
    target.tvShow = null;
    target.tvUnShow = null;
    target.llBottom = null;
    target.ivSelect = null;

    // Each listener captures the wrapper, so removing it stops the view from referencing the
    // wrapper before this binding drops its own view references.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
