package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

/**
 * Wires the wrapper's fields to views in the inflated row and routes their clicks to onClick.
 * unbind reverses all of it.
 */
public class OhDeptDealReportWrapper_ViewBinding implements Unbinder {
  private OhDeptDealReportWrapper target;

  private View tvShowView;
  private View tv1View;
  private View tv2View;
  private View tv3View;

  @UiThread
  public OhDeptDealReportWrapper_ViewBinding(final OhDeptDealReportWrapper target, View source) {
    this.target = target;

    // For each clickable view, the same reference is cast into the field and also kept here, so
    // unbind can detach its listener later.
    View view;
    // A required lookup fails immediately if the id is absent or the view has a different type.
    // The quoted field name appears in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", CustomTextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", CustomTextView.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tvDistributorName, "field 'tvDistributorName'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", CustomTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", CustomTextView.class);
    target.tvEntryUser = Utils.findRequiredViewAsType(source, R.id.tvEntryUser, "field 'tvEntryUser'", CustomTextView.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", CustomTextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", CustomTextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvSubmitDate, "field 'tvSubmitDate'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Can run only once per binding. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The binder's reference is cleared before the fields are nulled, and that cleared state is
    // what marks these bindings as gone.
    OhDeptDealReportWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the wrapper from holding view references after unbind.
    target.tvProjectName = null;
    target.tvState = null;
    target.llTag = null;
    target.tvCustomerName = null;
    target.tvDistributorName = null;
    target.tvPhone = null;
    target.tvHouseSize = null;
    target.tvPayType = null;
    target.tvTotalPrice = null;
    target.tvEntryUser = null;
    target.tvDealDate = null;
    target.tvCreateDate = null;
    target.tvSubmitDate = null;
    target.tvShow = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.llBottom = null;

    // The kept views are never null here, because the constructor assigns all of them. Removing
    // the listeners drops their references back to the wrapper.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
  }
}
