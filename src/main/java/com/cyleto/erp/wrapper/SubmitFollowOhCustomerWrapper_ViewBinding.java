/*
 * Connects the existing-customer follow-up row's view fields to views found by id in its layout,
 * and wires nine of them to the row's onClick through debouncing click listeners. The constructor
 * fills every field in one pass and keeps its own references to the clickable views; unbind then
 * nulls the row's fields and detaches those listeners. The two steps pair up: one construction per
 * bound view, and unbind at most once after it.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases the row's views through
 * unbind.
 */
public class SubmitFollowOhCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * The row whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private SubmitFollowOhCustomerWrapper target;

  /**
   * Clickable views are kept here because unbind must remove their listeners after the row's own
   * fields have been cleared.
   */
  private View tvFollowTypeView;
  private View tvTrafficTypeView;
  private View tvArriveTimeView;
  private View tvVisitDateView;
  private View tvVisitProjectView;
  private View tvVisitDistributorView;
  private View tvProjectView;
  private View tvDateView;
  private View tvTipTimeView;

  /**
   * Must be called on the main thread; any required id missing from source makes construction fail
   * with an exception naming the field, leaving the later fields unset.
   */
  @UiThread
  public SubmitFollowOhCustomerWrapper_ViewBinding(SubmitFollowOhCustomerWrapper target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and checks it against the field's type; tvTitle, for
    // example, must be a CustomTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.tvFollowTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowTypeTitle, "field 'tvFollowTypeTitle'", CustomTextView.class);
    // Clickable views are fetched untyped first so that the same object gets both the cast field
    // and the click listener; the message names both the field and the handler.
    View view = Utils.findRequiredView(source, R.id.tvFollowType, "field 'tvFollowType' and method 'onClick'");
    // castView checks the type separately, so a wrong widget class fails with the field name
    // alone.
    target.tvFollowType = Utils.castView(view, R.id.tvFollowType, "field 'tvFollowType'", TextView.class);
    // Stored for unbind; the row's own field cannot serve, because unbind nulls it first.
    tvFollowTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the clicked view, so that method tells
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Section containers are bound as LinearLayout; a different container type in the layout fails
    // this check.
    target.llFollowType = Utils.findRequiredViewAsType(source, R.id.llFollowType, "field 'llFollowType'", LinearLayout.class);
    target.tvEndAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvEndAddressTitle, "field 'tvEndAddressTitle'", CustomTextView.class);
    target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", EditText.class);
    target.tvTrafficTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTrafficTypeTitle, "field 'tvTrafficTypeTitle'", CustomTextView.class);
    // The variable view is reused for each clickable lookup; its previous value is already saved
    // in its own field.
    view = Utils.findRequiredView(source, R.id.tvTrafficType, "field 'tvTrafficType' and method 'onClick'");
    target.tvTrafficType = Utils.castView(view, R.id.tvTrafficType, "field 'tvTrafficType'", TextView.class);
    tvTrafficTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not every title is a CustomTextView: tvTrafficNumTitle is a plain TextView, so a change to
    // the widget type in the layout must match this check.
    target.tvTrafficNumTitle = Utils.findRequiredViewAsType(source, R.id.tvTrafficNumTitle, "field 'tvTrafficNumTitle'", TextView.class);
    target.etTrafficNum = Utils.findRequiredViewAsType(source, R.id.etTrafficNum, "field 'etTrafficNum'", EditText.class);
    target.llTrafficNum = Utils.findRequiredViewAsType(source, R.id.llTrafficNum, "field 'llTrafficNum'", LinearLayout.class);
    target.tvArriveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTitle, "field 'tvArriveTimeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvArriveTime, "field 'tvArriveTime' and method 'onClick'");
    target.tvArriveTime = Utils.castView(view, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
    tvArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerStroke = Utils.findRequiredViewAsType(source, R.id.llCustomerStroke, "field 'llCustomerStroke'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tvRemarkSize, "field 'tvRemarkSize'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvVisitDateTitle = Utils.findRequiredViewAsType(source, R.id.tvVisitDateTitle, "field 'tvVisitDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvVisitDate, "field 'tvVisitDate' and method 'onClick'");
    target.tvVisitDate = Utils.castView(view, R.id.tvVisitDate, "field 'tvVisitDate'", TextView.class);
    tvVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVisitProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvVisitProjectTitle, "field 'tvVisitProjectTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvVisitProject, "field 'tvVisitProject' and method 'onClick'");
    target.tvVisitProject = Utils.castView(view, R.id.tvVisitProject, "field 'tvVisitProject'", TextView.class);
    tvVisitProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVisitArea is looked up but gets no listener, unlike its neighbours tvVisitProject and
    // tvVisitDistributor.
    target.tvVisitArea = Utils.findRequiredViewAsType(source, R.id.tvVisitArea, "field 'tvVisitArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVisitDistributor, "field 'tvVisitDistributor' and method 'onClick'");
    target.tvVisitDistributor = Utils.castView(view, R.id.tvVisitDistributor, "field 'tvVisitDistributor'", TextView.class);
    tvVisitDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The visit-register text inputs are bound as plain EditText fields; this binding attaches no
    // text listeners to them.
    target.etVisitUser = Utils.findRequiredViewAsType(source, R.id.etVisitUser, "field 'etVisitUser'", EditText.class);
    target.etVisitUserPhone = Utils.findRequiredViewAsType(source, R.id.etVisitUserPhone, "field 'etVisitUserPhone'", EditText.class);
    target.etVisitUserDept = Utils.findRequiredViewAsType(source, R.id.etVisitUserDept, "field 'etVisitUserDept'", EditText.class);
    target.etVisitShUser = Utils.findRequiredViewAsType(source, R.id.etVisitShUser, "field 'etVisitShUser'", EditText.class);
    target.etVisitShDeptUser = Utils.findRequiredViewAsType(source, R.id.etVisitShDeptUser, "field 'etVisitShDeptUser'", EditText.class);
    target.etVisitRemark = Utils.findRequiredViewAsType(source, R.id.etVisitRemark, "field 'etVisitRemark'", EditText.class);
    target.tvVisitRemarkSize = Utils.findRequiredViewAsType(source, R.id.tvVisitRemarkSize, "field 'tvVisitRemarkSize'", TextView.class);
    target.llVisitRegister = Utils.findRequiredViewAsType(source, R.id.llVisitRegister, "field 'llVisitRegister'", LinearLayout.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvProject, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tvProject, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDateTitle, "field 'tvDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowLookOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvShowLookOtherTitle, "field 'tvShowLookOtherTitle'", CustomTextView.class);
    // etShowLookOther, like etOther and etRemark, has a TextView counter field beside it but gets
    // no listener from this binding, so any counting is left to the row.
    target.etShowLookOther = Utils.findRequiredViewAsType(source, R.id.etShowLookOther, "field 'etShowLookOther'", EditText.class);
    target.tvShowLookOtherSize = Utils.findRequiredViewAsType(source, R.id.tvShowLookOtherSize, "field 'tvShowLookOtherSize'", TextView.class);
    // flPicContent is only bound as a FrameLayout container; nothing here adds children to it.
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    target.llShowLook = Utils.findRequiredViewAsType(source, R.id.llShowLook, "field 'llShowLook'", LinearLayout.class);
    // tvTipTime is the ninth and last clickable view, wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.tvTipTime, "field 'tvTipTime' and method 'onClick'");
    target.tvTipTime = Utils.castView(view, R.id.tvTipTime, "field 'tvTipTime'", TextView.class);
    tvTipTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last lookups end the pass; if all succeed, every field listed in unbind is non-null.
    target.llTipTime = Utils.findRequiredViewAsType(source, R.id.llTipTime, "field 'llTipTime'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", CustomTextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
  }

  /**
   * Must run on a binding whose constructor finished; calling it twice throws because the first
   * call nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, which makes a repeated call fail at the
    // check below.
    SubmitFollowOhCustomerWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, 47 in all, so the row no longer holds the views.
    target.tvTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.llOther = null;
    target.tvFollowTypeTitle = null;
    target.tvFollowType = null;
    target.llFollowType = null;
    target.tvEndAddressTitle = null;
    target.etEndAddress = null;
    target.tvTrafficTypeTitle = null;
    target.tvTrafficType = null;
    target.tvTrafficNumTitle = null;
    target.etTrafficNum = null;
    target.llTrafficNum = null;
    target.tvArriveTimeTitle = null;
    target.tvArriveTime = null;
    target.llCustomerStroke = null;
    target.etRemark = null;
    target.tvRemarkSize = null;
    target.llRemark = null;
    target.tvVisitDateTitle = null;
    target.tvVisitDate = null;
    target.tvVisitProjectTitle = null;
    target.tvVisitProject = null;
    target.tvVisitArea = null;
    target.tvVisitDistributor = null;
    target.etVisitUser = null;
    target.etVisitUserPhone = null;
    target.etVisitUserDept = null;
    target.etVisitShUser = null;
    target.etVisitShDeptUser = null;
    target.etVisitRemark = null;
    target.tvVisitRemarkSize = null;
    target.llVisitRegister = null;
    target.tvProjectTitle = null;
    target.tvProject = null;
    target.tvDateTitle = null;
    target.tvDate = null;
    target.tvShowLookOtherTitle = null;
    target.etShowLookOther = null;
    target.tvShowLookOtherSize = null;
    target.flPicContent = null;
    target.llShowLook = null;
    target.tvTipTime = null;
    target.llTipTime = null;
    target.tvTip = null;
    target.llTip = null;

    // Listeners are detached after the fields, using the saved views; each anonymous listener
    // holds the row, so clearing them drops the views' references to it.
    tvFollowTypeView.setOnClickListener(null);
    tvFollowTypeView = null;
    tvTrafficTypeView.setOnClickListener(null);
    tvTrafficTypeView = null;
    tvArriveTimeView.setOnClickListener(null);
    tvArriveTimeView = null;
    tvVisitDateView.setOnClickListener(null);
    tvVisitDateView = null;
    tvVisitProjectView.setOnClickListener(null);
    tvVisitProjectView = null;
    tvVisitDistributorView.setOnClickListener(null);
    tvVisitDistributorView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    // After this the binding holds no references, and the row's fields stay null until a new
    // binding is built.
    tvTipTimeView.setOnClickListener(null);
    tvTipTimeView = null;
  }
}
