/*
 * Binds the holder's annotated fields to views inside a source view, wires three click areas to
 * its onViewClicked, and undoes both in unbind. The constructor looks up every view by id, fails
 * if one is missing or has the wrong type, and keeps the three clickable views in its own fields.
 * unbind clears the holder's fields and those listeners, and it may run only once per binding
 * instance. The lookups here must match the @BindView and @OnClick members of the holder one for
 * one.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomProgressBar;
import com.cyleto.erp.view.CustomTextView;

public class MainWorkHeaderStandardQuantificationHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainWorkHeaderStandardQuantificationHolder target;

  /**
   * The today area, kept here so unbind can remove its listener after the holder's own field has
   * been cleared.
   */
  private View view2131298930;

  /**
   * The week area, kept for listener removal in unbind.
   */
  private View view2131298932;

  /**
   * The month area, kept for listener removal in unbind.
   */
  private View view2131298918;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType throws with the quoted field description if
   * the id is absent or the view is not of the given type.
   */
  @UiThread
  public MainWorkHeaderStandardQuantificationHolder_ViewBinding(
      final MainWorkHeaderStandardQuantificationHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitleTip1 = Utils.findRequiredViewAsType(source, R.id.tvTitleTip1, "field 'tvTitleTip1'", TextView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", TextView.class);
    target.tvCustomerFollow = Utils.findRequiredViewAsType(source, R.id.tvCustomerFollow, "field 'tvCustomerFollow'", CustomTextView.class);
    target.prsBarCustomerFollow = Utils.findRequiredViewAsType(source, R.id.prsBarCustomerFollow, "field 'prsBarCustomerFollow'", CustomProgressBar.class);
    target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tvNewCustomer, "field 'tvNewCustomer'", CustomTextView.class);
    target.prsBarNewCustomer = Utils.findRequiredViewAsType(source, R.id.prsBarNewCustomer, "field 'prsBarNewCustomer'", CustomProgressBar.class);
    target.tvHouseFollow = Utils.findRequiredViewAsType(source, R.id.tvHouseFollow, "field 'tvHouseFollow'", CustomTextView.class);
    target.prsBarHouseFollow = Utils.findRequiredViewAsType(source, R.id.prsBarHouseFollow, "field 'prsBarHouseFollow'", CustomProgressBar.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvTitleTip2 = Utils.findRequiredViewAsType(source, R.id.tvTitleTip2, "field 'tvTitleTip2'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", TextView.class);
    target.tvFinishShowLook = Utils.findRequiredViewAsType(source, R.id.tvFinishShowLook, "field 'tvFinishShowLook'", CustomTextView.class);
    target.prsBarFinishShowLook = Utils.findRequiredViewAsType(source, R.id.prsBarFinishShowLook, "field 'prsBarFinishShowLook'", CustomProgressBar.class);
    target.tvNewHouse = Utils.findRequiredViewAsType(source, R.id.tvNewHouse, "field 'tvNewHouse'", CustomTextView.class);
    target.prsBarNewHouse = Utils.findRequiredViewAsType(source, R.id.prsBarNewHouse, "field 'prsBarNewHouse'", CustomProgressBar.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvTitleTip3 = Utils.findRequiredViewAsType(source, R.id.tvTitleTip3, "field 'tvTitleTip3'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", TextView.class);
    target.tvNewKey = Utils.findRequiredViewAsType(source, R.id.tvNewKey, "field 'tvNewKey'", CustomTextView.class);
    target.prsBarNewKey = Utils.findRequiredViewAsType(source, R.id.prsBarNewKey, "field 'prsBarNewKey'", CustomProgressBar.class);
    target.tvOhShowLook = Utils.findRequiredViewAsType(source, R.id.tvOhShowLook, "field 'tvOhShowLook'", CustomTextView.class);
    target.prsOhShowLook = Utils.findRequiredViewAsType(source, R.id.prsOhShowLook, "field 'prsOhShowLook'", CustomProgressBar.class);
    target.tvCustomerFollowTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerFollowTitle, "field 'tvCustomerFollowTitle'", TextView.class);
    target.tvNewCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvNewCustomerTitle, "field 'tvNewCustomerTitle'", TextView.class);
    target.tvHouseFollowTitle = Utils.findRequiredViewAsType(source, R.id.tvHouseFollowTitle, "field 'tvHouseFollowTitle'", TextView.class);
    target.tvFinishShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvFinishShowLookTitle, "field 'tvFinishShowLookTitle'", TextView.class);
    target.tvNewHouseTitle = Utils.findRequiredViewAsType(source, R.id.tvNewHouseTitle, "field 'tvNewHouseTitle'", TextView.class);
    target.tvNewKeyTitle = Utils.findRequiredViewAsType(source, R.id.tvNewKeyTitle, "field 'tvNewKeyTitle'", TextView.class);
    target.tvOhShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvOhShowLookTitle, "field 'tvOhShowLookTitle'", TextView.class);
    // Clickable views are fetched untyped first so that the same View can be cast into the
    // holder's field and also kept in a local field for the listener.
    view = Utils.findRequiredView(source, R.id.rlTodayContent, "field 'rlTodayContent' and method 'onViewClicked'");
    target.rlTodayContent = Utils.castView(view, R.id.rlTodayContent, "field 'rlTodayContent'", RelativeLayout.class);
    view2131298930 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession. It forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup, keep and listener steps for the week area.
    view = Utils.findRequiredView(source, R.id.rlWeekContent, "field 'rlWeekContent' and method 'onViewClicked'");
    target.rlWeekContent = Utils.castView(view, R.id.rlWeekContent, "field 'rlWeekContent'", RelativeLayout.class);
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps for the month area, the last of the three clickable views.
    view = Utils.findRequiredView(source, R.id.rlMonthContent, "field 'rlMonthContent' and method 'onViewClicked'");
    target.rlMonthContent = Utils.castView(view, R.id.rlMonthContent, "field 'rlMonthContent'", RelativeLayout.class);
    view2131298918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainWorkHeaderStandardQuantificationHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes any later unbind call fail fast.
    this.target = null;

    // Nulls every bound field so the holder keeps no references to the views after unbinding.
    target.tvTitle1 = null;
    target.tvTitleTip1 = null;
    target.tvStatus1 = null;
    target.tvCustomerFollow = null;
    target.prsBarCustomerFollow = null;
    target.tvNewCustomer = null;
    target.prsBarNewCustomer = null;
    target.tvHouseFollow = null;
    target.prsBarHouseFollow = null;
    target.tvTitle2 = null;
    target.tvTitleTip2 = null;
    target.tvStatus2 = null;
    target.tvFinishShowLook = null;
    target.prsBarFinishShowLook = null;
    target.tvNewHouse = null;
    target.prsBarNewHouse = null;
    target.tvTitle3 = null;
    target.tvTitleTip3 = null;
    target.tvStatus3 = null;
    target.tvNewKey = null;
    target.prsBarNewKey = null;
    target.tvOhShowLook = null;
    target.prsOhShowLook = null;
    target.tvCustomerFollowTitle = null;
    target.tvNewCustomerTitle = null;
    target.tvHouseFollowTitle = null;
    target.tvFinishShowLookTitle = null;
    target.tvNewHouseTitle = null;
    target.tvNewKeyTitle = null;
    target.tvOhShowLookTitle = null;
    target.rlTodayContent = null;
    target.rlWeekContent = null;
    target.rlMonthContent = null;

    // Listeners are removed through the kept views because the holder's fields were just set to
    // null. The kept references are then dropped too.
    view2131298930.setOnClickListener(null);
    view2131298930 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;
    view2131298918.setOnClickListener(null);
    view2131298918 = null;
  }
}
