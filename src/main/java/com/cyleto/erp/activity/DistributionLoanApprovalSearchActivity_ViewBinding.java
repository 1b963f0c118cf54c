/*
 * Connects the fifteen view fields of DistributionLoanApprovalSearchActivity to their layout
 * views. It also routes clicks on the six clickable views (the five picker rows and the search
 * button) to the activity's onViewClicked. Each lookup fails at once if a view is missing or has
 * the wrong type. Because unbind nulls the activity's fields before removing listeners, the
 * clickable views are also kept in this class's own fields so their listeners can still be
 * detached. unbind may run only once.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;

public class DistributionLoanApprovalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private DistributionLoanApprovalSearchActivity target;

  /**
   * These six references outlive the nulling of the activity's fields in unbind, so their click
   * listeners can still be removed.
   */
  private View llProjectView;
  private View llDistributorView;
  private View llApplicantView;
  private View llApplicantStartTimeView;
  private View llApplicantEndTimeView;
  private View tvSearchView;

  @UiThread
  public DistributionLoanApprovalSearchActivity_ViewBinding(
      DistributionLoanApprovalSearchActivity target) {
    // Uses the window's decor view so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionLoanApprovalSearchActivity_ViewBinding(
      final DistributionLoanApprovalSearchActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    // One local variable is reused for each clickable view so the uncast View can be stored and
    // given a listener.
    View view;
    // The error text names both the field and the method, so a missing id reports which click
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.llProject, "field 'llProject' and method 'onViewClicked'");
    target.llProject = Utils.castView(view, R.id.llProject, "field 'llProject'", LinearLayout.class);
    llProjectView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap opens a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDistributor, "field 'llDistributor' and method 'onViewClicked'");
    target.llDistributor = Utils.castView(view, R.id.llDistributor, "field 'llDistributor'", LinearLayout.class);
    llDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tvApplicant, "field 'tvApplicant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llApplicant, "field 'llApplicant' and method 'onViewClicked'");
    target.llApplicant = Utils.castView(view, R.id.llApplicant, "field 'llApplicant'", LinearLayout.class);
    llApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReceiptUser = Utils.findRequiredViewAsType(source, R.id.etReceiptUser, "field 'etReceiptUser'", EditText.class);
    target.tvApplicantStartTime = Utils.findRequiredViewAsType(source, R.id.tvApplicantStartTime, "field 'tvApplicantStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llApplicantStartTime, "field 'llApplicantStartTime' and method 'onViewClicked'");
    target.llApplicantStartTime = Utils.castView(view, R.id.llApplicantStartTime, "field 'llApplicantStartTime'", LinearLayout.class);
    llApplicantStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplicantEndTime = Utils.findRequiredViewAsType(source, R.id.tvApplicantEndTime, "field 'tvApplicantEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llApplicantEndTime, "field 'llApplicantEndTime' and method 'onViewClicked'");
    target.llApplicantEndTime = Utils.castView(view, R.id.llApplicantEndTime, "field 'llApplicantEndTime'", LinearLayout.class);
    llApplicantEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is wired like the picker rows, so validating, sending and closing all
    // happen inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date titles get no listener. They are bound only so the activity can relabel them in
    // history mode.
    target.tvApplicantEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApplicantEndTimeTitle, "field 'tvApplicantEndTimeTitle'", TextView.class);
    target.tvApplicantStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApplicantStartTimeTitle, "field 'tvApplicantStartTimeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionLoanApprovalSearchActivity target = this.target;
    // Calling unbind twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after its layout is gone.
    target.titleView = null;
    target.tvProject = null;
    target.llProject = null;
    target.tvDistributor = null;
    target.llDistributor = null;
    target.tvApplicant = null;
    target.llApplicant = null;
    target.etReceiptUser = null;
    target.tvApplicantStartTime = null;
    target.llApplicantStartTime = null;
    target.tvApplicantEndTime = null;
    target.llApplicantEndTime = null;
    target.tvSearch = null;
    target.tvApplicantEndTimeTitle = null;
    target.tvApplicantStartTimeTitle = null;

    // Removing each listener ends the view's reference to the activity through the captured
    // target.
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    llDistributorView.setOnClickListener(null);
    llDistributorView = null;
    llApplicantView.setOnClickListener(null);
    llApplicantView = null;
    llApplicantStartTimeView.setOnClickListener(null);
    llApplicantStartTimeView = null;
    llApplicantEndTimeView.setOnClickListener(null);
    llApplicantEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
