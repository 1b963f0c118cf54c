/*
 * Binds the views of a commission-split content row to the fields of a
 * CommissionSplitContentWrapper and routes taps on four of them to the wrapper's onClick. The
 * constructor looks up each view by id in the source view and fails if one is missing or has the
 * wrong type. It keeps the four clickable views in its own fields so that unbind can detach their
 * listeners later. unbind works only once: the first call clears target, so any later call throws.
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

public class CommissionSplitContentWrapper_ViewBinding implements Unbinder {
  private CommissionSplitContentWrapper target;

  /**
   * These are the views that carry click listeners. They are held here because unbind clears the
   * wrapper's fields before it removes the listeners.
   */
  private View llTitleView;
  private View llDepartmentView;
  private View tvClearView;
  private View tvAddCooperationView;

  @UiThread
  public CommissionSplitContentWrapper_ViewBinding(final CommissionSplitContentWrapper target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleValue = Utils.findRequiredViewAsType(source, R.id.tvTitleValue, "field 'tvTitleValue'", TextView.class);
    // The description names both the field and the onClick binding, so the error for a missing
    // view mentions both.
    View view = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle' and method 'onClick'");
    target.llTitle = Utils.castView(view, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    llTitleView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the view to the
    // wrapper's shared onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    // The local view variable is reused for each clickable view, and each reference is saved to
    // its own field before the variable moves on.
    view = Utils.findRequiredView(source, R.id.llDepartment, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.llDepartment, "field 'llDepartment'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelationUser = Utils.findRequiredViewAsType(source, R.id.tvRelationUser, "field 'tvRelationUser'", TextView.class);
    target.llRelationUser = Utils.findRequiredViewAsType(source, R.id.llRelationUser, "field 'llRelationUser'", LinearLayout.class);
    target.etCommissionRatio = Utils.findRequiredViewAsType(source, R.id.etCommissionRatio, "field 'etCommissionRatio'", EditText.class);
    target.tvCommissionRatio = Utils.findRequiredViewAsType(source, R.id.tvCommissionRatio, "field 'tvCommissionRatio'", TextView.class);
    target.llCommissionRatio = Utils.findRequiredViewAsType(source, R.id.llCommissionRatio, "field 'llCommissionRatio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCooperation, "field 'tvAddCooperation' and method 'onClick'");
    target.tvAddCooperation = Utils.castView(view, R.id.tvAddCooperation, "field 'tvAddCooperation'", TextView.class);
    tvAddCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperateButton = Utils.findRequiredViewAsType(source, R.id.llOperateButton, "field 'llOperateButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSplitContentWrapper target = this.target;
    // The stored target is read and cleared first, so a second unbind call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleValue = null;
    target.llTitle = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvRelationUser = null;
    target.llRelationUser = null;
    target.etCommissionRatio = null;
    target.tvCommissionRatio = null;
    target.llCommissionRatio = null;
    target.tvClear = null;
    target.tvAddCooperation = null;
    target.llOperateButton = null;

    // Listeners are removed through the saved views because the wrapper's fields are already null.
    // This drops the anonymous listeners that reference the wrapper.
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvAddCooperationView.setOnClickListener(null);
    tvAddCooperationView = null;
  }
}
