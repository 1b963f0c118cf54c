/*
 * Connects OperationalReportDetailActivity's fields to the views in its layout by resource id and
 * links three of those views to the activity's onClick. The constructor looks up each view, casts
 * it to the field's type and assigns it. The three clickable views are also kept here so that
 * unbind can remove their listeners after clearing every target field. Bindings last from
 * construction until unbind, and a second unbind call throws.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class OperationalReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private OperationalReportDetailActivity target;

  /**
   * Raw references to the three clickable views, kept only so unbind can detach their listeners
   * after the target fields are cleared.
   */
  private View llAverageQuantifyView;
  private View userAnalysisView;
  private View rlStopUserDataView;

  @UiThread
  public OperationalReportDetailActivity_ViewBinding(OperationalReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationalReportDetailActivity_ViewBinding(final OperationalReportDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name only goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.llQuantifyData = Utils.findRequiredViewAsType(source, R.id.llQuantifyData, "field 'llQuantifyData'", LinearLayout.class);
    target.llShowLookNum = Utils.findRequiredViewAsType(source, R.id.llShowLookNum, "field 'llShowLookNum'", LinearLayout.class);
    View view;
    // Click-bound views are looked up as plain Views, then cast for the field, and the uncast View
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.llAverageQuantify, "field 'llAverageQuantify' and method 'onClick'");
    target.llAverageQuantify = Utils.castView(view, R.id.llAverageQuantify, "field 'llAverageQuantify'", LinearLayout.class);
    llAverageQuantifyView = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views forward to the
    // same target.onClick, which receives the clicked view as p0 and so must tell them apart by
    // the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealDataTitle = Utils.findRequiredViewAsType(source, R.id.tvDealDataTitle, "field 'tvDealDataTitle'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tvDealNum, "field 'tvDealNum'", CustomTextView.class);
    target.tvDealProjectNum = Utils.findRequiredViewAsType(source, R.id.tvDealProjectNum, "field 'tvDealProjectNum'", CustomTextView.class);
    target.tvDealPercentage = Utils.findRequiredViewAsType(source, R.id.tvDealPercentage, "field 'tvDealPercentage'", CustomTextView.class);
    target.tvDealArea = Utils.findRequiredViewAsType(source, R.id.tvDealArea, "field 'tvDealArea'", CustomTextView.class);
    target.tvDealPrice = Utils.findRequiredViewAsType(source, R.id.tvDealPrice, "field 'tvDealPrice'", CustomTextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvExpectedCommission = Utils.findRequiredViewAsType(source, R.id.tvExpectedCommission, "field 'tvExpectedCommission'", CustomTextView.class);
    target.tvExpectedDiscountCommission = Utils.findRequiredViewAsType(source, R.id.tvExpectedDiscountCommission, "field 'tvExpectedDiscountCommission'", CustomTextView.class);
    target.tvExpectedReturnCommission = Utils.findRequiredViewAsType(source, R.id.tvExpectedReturnCommission, "field 'tvExpectedReturnCommission'", CustomTextView.class);
    target.tvRealCommission = Utils.findRequiredViewAsType(source, R.id.tvRealCommission, "field 'tvRealCommission'", CustomTextView.class);
    target.llDealCustomerShowLook = Utils.findRequiredViewAsType(source, R.id.llDealCustomerShowLook, "field 'llDealCustomerShowLook'", LinearLayout.class);
    target.llChangeData = Utils.findRequiredViewAsType(source, R.id.llChangeData, "field 'llChangeData'", LinearLayout.class);
    target.llCallAnalysis = Utils.findRequiredViewAsType(source, R.id.llCallAnalysis, "field 'llCallAnalysis'", LinearLayout.class);
    target.llCallCount = Utils.findRequiredViewAsType(source, R.id.llCallCount, "field 'llCallCount'", LinearLayout.class);
    target.llCallTime = Utils.findRequiredViewAsType(source, R.id.llCallTime, "field 'llCallTime'", LinearLayout.class);
    // Second click-bound view; it follows the same find, cast, store and listen steps as
    // llAverageQuantify.
    view = Utils.findRequiredView(source, R.id.llUserAnalysis, "field 'llUserAnalysis' and method 'onClick'");
    target.llUserAnalysis = Utils.castView(view, R.id.llUserAnalysis, "field 'llUserAnalysis'", LinearLayout.class);
    userAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStopUserData = Utils.findRequiredViewAsType(source, R.id.tvStopUserData, "field 'tvStopUserData'", TextView.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.tvStopUser = Utils.findRequiredViewAsType(source, R.id.tvStopUser, "field 'tvStopUser'", CustomTextView.class);
    target.tvAverageAge = Utils.findRequiredViewAsType(source, R.id.tvAverageAge, "field 'tvAverageAge'", CustomTextView.class);
    target.tvMaxPercentage = Utils.findRequiredViewAsType(source, R.id.tvMaxPercentage, "field 'tvMaxPercentage'", CustomTextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tvPercentage, "field 'tvPercentage'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.vAverageQuantifyLine = Utils.findRequiredView(source, R.id.vAverageQuantifyLine, "field 'vAverageQuantifyLine'");
    // Third click-bound view; its raw View is stored in rlStopUserDataView for unbind.
    view = Utils.findRequiredView(source, R.id.rlStopUserData, "field 'rlStopUserData' and method 'onClick'");
    target.rlStopUserData = Utils.castView(view, R.id.rlStopUserData, "field 'rlStopUserData'", RelativeLayout.class);
    rlStopUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vUserAnalysisLine = Utils.findRequiredView(source, R.id.vUserAnalysisLine, "field 'vUserAnalysisLine'");
    target.vStopUserDataLine = Utils.findRequiredView(source, R.id.vStopUserDataLine, "field 'vStopUserDataLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach it while a second call fails fast.
    OperationalReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.llQuantifyData = null;
    target.llShowLookNum = null;
    target.llAverageQuantify = null;
    target.tvDealDataTitle = null;
    target.space = null;
    target.tvDealNum = null;
    target.tvDealProjectNum = null;
    target.tvDealPercentage = null;
    target.tvDealArea = null;
    target.tvDealPrice = null;
    target.line = null;
    target.tvExpectedCommission = null;
    target.tvExpectedDiscountCommission = null;
    target.tvExpectedReturnCommission = null;
    target.tvRealCommission = null;
    target.llDealCustomerShowLook = null;
    target.llChangeData = null;
    target.llCallAnalysis = null;
    target.llCallCount = null;
    target.llCallTime = null;
    target.llUserAnalysis = null;
    target.tvStopUserData = null;
    target.space2 = null;
    target.tvStopUser = null;
    target.tvAverageAge = null;
    target.tvMaxPercentage = null;
    target.tvPercentage = null;
    target.llContent = null;
    target.vAverageQuantifyLine = null;
    target.rlStopUserData = null;
    target.vUserAnalysisLine = null;
    target.vStopUserDataLine = null;

    // Removes the listeners, whose anonymous classes hold the final target, and then drops the
    // stored views.
    llAverageQuantifyView.setOnClickListener(null);
    llAverageQuantifyView = null;
    userAnalysisView.setOnClickListener(null);
    userAnalysisView = null;
    rlStopUserDataView.setOnClickListener(null);
    rlStopUserDataView = null;
  }
}
