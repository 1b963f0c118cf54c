/*
 * Connects an activity's views to its fields and sends clicks on five of those views to the
 * activity's onClick. The constructor looks up each view by id under a root view and stores it in
 * the activity's matching field, cast to that field's type. The lookups come from Butterknife's
 * Utils, which fails when a required id is missing or the view has the wrong class. The binding
 * keeps the activity and the five clickable views. That lets unbind, which may run only once,
 * clear every field and detach every listener.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class OhManagerDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private OhManagerDataActivity target;

  /**
   * Holds the tvConfirmData view so unbind can remove its click listener without another lookup.
   */
  private View view2131299657;

  /**
   * Holds the tvOhManagerDataDetail view so unbind can remove its click listener.
   */
  private View view2131300059;

  /**
   * Holds the ivShowPreMon view so unbind can remove its click listener.
   */
  private View view2131297571;

  /**
   * Holds the tvCurrentMon view so unbind can remove its click listener.
   */
  private View view2131299689;

  /**
   * Holds the ivShowNextMon view so unbind can remove its click listener.
   */
  private View view2131297570;

  @UiThread
  public OhManagerDataActivity_ViewBinding(OhManagerDataActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhManagerDataActivity_ViewBinding(final OhManagerDataActivity target, View source) {
    this.target = target;

    // This local is reused by each of the five views that need both a field and a listener. Each
    // one is kept as a raw View just long enough to cast it, store it and attach the listener.
    View view;
    // The quoted string only describes the field in the error raised when the id is absent or the
    // cast fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // bg is stored as a plain View, so no cast is checked for it.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // The lookup and the cast are two separate steps here because the uncast view is also kept for
    // unbind and gets the click listener.
    view = Utils.findRequiredView(source, R.id.tvConfirmData, "field 'tvConfirmData' and method 'onClick'");
    target.tvConfirmData = Utils.castView(view, R.id.tvConfirmData, "field 'tvConfirmData'", TextView.class);
    view2131299657 = view;
    // Butterknife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity must tell the source apart by
        // the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerTitle, "field 'tvCustomerTitle'", TextView.class);
    target.tvNewCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvNewCustomerTitle, "field 'tvNewCustomerTitle'", TextView.class);
    target.tvNewCustomer = Utils.findRequiredViewAsType(source, R.id.tvNewCustomer, "field 'tvNewCustomer'", TextView.class);
    target.tvFollowCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowCustomerTitle, "field 'tvFollowCustomerTitle'", TextView.class);
    target.tvFollowCustomer = Utils.findRequiredViewAsType(source, R.id.tvFollowCustomer, "field 'tvFollowCustomer'", TextView.class);
    target.rlCustomerContent = Utils.findRequiredViewAsType(source, R.id.rlCustomerContent, "field 'rlCustomerContent'", RelativeLayout.class);
    target.tvChangeCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeCustomerTitle, "field 'tvChangeCustomerTitle'", TextView.class);
    target.tvChangeAcceptCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeAcceptCustomerTitle, "field 'tvChangeAcceptCustomerTitle'", TextView.class);
    target.tvChangeAcceptCustomer = Utils.findRequiredViewAsType(source, R.id.tvChangeAcceptCustomer, "field 'tvChangeAcceptCustomer'", TextView.class);
    target.tvChangeDealCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeDealCustomerTitle, "field 'tvChangeDealCustomerTitle'", TextView.class);
    target.tvDealCustomer = Utils.findRequiredViewAsType(source, R.id.tvDealCustomer, "field 'tvDealCustomer'", TextView.class);
    target.tvChangeFollowCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tvChangeFollowCustomerTitle, "field 'tvChangeFollowCustomerTitle'", TextView.class);
    target.tvChangeFollowCustomer = Utils.findRequiredViewAsType(source, R.id.tvChangeFollowCustomer, "field 'tvChangeFollowCustomer'", TextView.class);
    target.rlChangeCustomerContent = Utils.findRequiredViewAsType(source, R.id.rlChangeCustomerContent, "field 'rlChangeCustomerContent'", RelativeLayout.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvNewProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvNewProjectTitle, "field 'tvNewProjectTitle'", TextView.class);
    target.tvNewProject = Utils.findRequiredViewAsType(source, R.id.tvNewProject, "field 'tvNewProject'", TextView.class);
    target.rlProjectContent = Utils.findRequiredViewAsType(source, R.id.rlProjectContent, "field 'rlProjectContent'", RelativeLayout.class);
    target.tvDealTitle = Utils.findRequiredViewAsType(source, R.id.tvDealTitle, "field 'tvDealTitle'", TextView.class);
    // The title and desc views are looked up separately. tvNewDealTitle must really be a
    // CustomTextView, or the cast fails during construction.
    target.tvNewDealTitle = Utils.findRequiredViewAsType(source, R.id.tvNewDealTitle, "field 'tvNewDealTitle'", CustomTextView.class);
    target.tvNewDeal = Utils.findRequiredViewAsType(source, R.id.tvNewDeal, "field 'tvNewDeal'", TextView.class);
    target.tvFinishDealTitle = Utils.findRequiredViewAsType(source, R.id.tvFinishDealTitle, "field 'tvFinishDealTitle'", CustomTextView.class);
    target.tvFinishDeal = Utils.findRequiredViewAsType(source, R.id.tvFinishDeal, "field 'tvFinishDeal'", TextView.class);
    target.tvReturnDealTitle = Utils.findRequiredViewAsType(source, R.id.tvReturnDealTitle, "field 'tvReturnDealTitle'", CustomTextView.class);
    target.tvReturnDeal = Utils.findRequiredViewAsType(source, R.id.tvReturnDeal, "field 'tvReturnDeal'", TextView.class);
    target.rlDealContent = Utils.findRequiredViewAsType(source, R.id.rlDealContent, "field 'rlDealContent'", RelativeLayout.class);
    target.tvDistributorTitle = Utils.findRequiredViewAsType(source, R.id.tvDistributorTitle, "field 'tvDistributorTitle'", TextView.class);
    target.tvNewDistributorTitle = Utils.findRequiredViewAsType(source, R.id.tvNewDistributorTitle, "field 'tvNewDistributorTitle'", TextView.class);
    // The detail entry is bound among the distributor views. Each lookup is independent of the
    // others, so the order of these statements does not matter.
    view = Utils.findRequiredView(source, R.id.tvOhManagerDataDetail, "field 'tvOhManagerDataDetail' and method 'onClick'");
    target.tvOhManagerDataDetail = Utils.castView(view, R.id.tvOhManagerDataDetail, "field 'tvOhManagerDataDetail'", TextView.class);
    view2131300059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewDistributor = Utils.findRequiredViewAsType(source, R.id.tvNewDistributor, "field 'tvNewDistributor'", TextView.class);
    target.tvFollowDistributorTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowDistributorTitle, "field 'tvFollowDistributorTitle'", TextView.class);
    target.tvFollowDistributor = Utils.findRequiredViewAsType(source, R.id.tvFollowDistributor, "field 'tvFollowDistributor'", TextView.class);
    target.rlDistributorContent = Utils.findRequiredViewAsType(source, R.id.rlDistributorContent, "field 'rlDistributorContent'", RelativeLayout.class);
    // The previous-month arrow, the current-month label and the next-month arrow all send clicks
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.ivShowPreMon, "field 'ivShowPreMon' and method 'onClick'");
    target.ivShowPreMon = Utils.castView(view, R.id.ivShowPreMon, "field 'ivShowPreMon'", ImageView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurrentMon, "field 'tvCurrentMon' and method 'onClick'");
    target.tvCurrentMon = Utils.castView(view, R.id.tvCurrentMon, "field 'tvCurrentMon'", TextView.class);
    view2131299689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShowNextMon, "field 'ivShowNextMon' and method 'onClick'");
    target.ivShowNextMon = Utils.castView(view, R.id.ivShowNextMon, "field 'ivShowNextMon'", ImageView.class);
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar widget comes from the third-party CalendarView library. Only its reference is
    // stored here, and no listener is attached.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.flSwitchDateContent = Utils.findRequiredViewAsType(source, R.id.flSwitchDateContent, "field 'flSwitchDateContent'", FrameLayout.class);
    target.llBusinessReportHeader = Utils.findRequiredViewAsType(source, R.id.llBusinessReportHeader, "field 'llBusinessReportHeader'", LinearLayout.class);
    target.llTipContent = Utils.findRequiredViewAsType(source, R.id.llTipContent, "field 'llTipContent'", LinearLayout.class);
    target.rlBusinessReportContent = Utils.findRequiredViewAsType(source, R.id.rlBusinessReportContent, "field 'rlBusinessReportContent'", RelativeLayout.class);
    target.tvTaskDateTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskDateTitle, "field 'tvTaskDateTitle'", TextView.class);
    target.spaceSwitchDateContent = Utils.findRequiredViewAsType(source, R.id.spaceSwitchDateContent, "field 'spaceSwitchDateContent'", Space.class);
    target.llSwitchDateContent = Utils.findRequiredViewAsType(source, R.id.llSwitchDateContent, "field 'llSwitchDateContent'", LinearLayout.class);
    // Like the deal titles, tvDeadline is cast to CustomTextView and fails construction if the
    // layout uses another class.
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tvDeadline, "field 'tvDeadline'", CustomTextView.class);
    target.tvCustomerShowLookTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerShowLookTitle, "field 'tvCustomerShowLookTitle'", TextView.class);
    target.tvCustomerShowLook = Utils.findRequiredViewAsType(source, R.id.tvCustomerShowLook, "field 'tvCustomerShowLook'", TextView.class);
    target.tvNewDealTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvNewDealTitleDesc, "field 'tvNewDealTitleDesc'", TextView.class);
    target.tvFinishDealTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvFinishDealTitleDesc, "field 'tvFinishDealTitleDesc'", TextView.class);
    target.tvReturnDealTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvReturnDealTitleDesc, "field 'tvReturnDealTitleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // call therefore finds null and throws instead of clearing the fields a second time.
    OhManagerDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the activity no longer holds
    // its views once unbound.
    target.titleView = null;
    target.bg = null;
    target.tvConfirmData = null;
    target.space = null;
    target.tvCustomerTitle = null;
    target.tvNewCustomerTitle = null;
    target.tvNewCustomer = null;
    target.tvFollowCustomerTitle = null;
    target.tvFollowCustomer = null;
    target.rlCustomerContent = null;
    target.tvChangeCustomerTitle = null;
    target.tvChangeAcceptCustomerTitle = null;
    target.tvChangeAcceptCustomer = null;
    target.tvChangeDealCustomerTitle = null;
    target.tvDealCustomer = null;
    target.tvChangeFollowCustomerTitle = null;
    target.tvChangeFollowCustomer = null;
    target.rlChangeCustomerContent = null;
    target.tvProjectTitle = null;
    target.tvNewProjectTitle = null;
    target.tvNewProject = null;
    target.rlProjectContent = null;
    target.tvDealTitle = null;
    target.tvNewDealTitle = null;
    target.tvNewDeal = null;
    target.tvFinishDealTitle = null;
    target.tvFinishDeal = null;
    target.tvReturnDealTitle = null;
    target.tvReturnDeal = null;
    target.rlDealContent = null;
    target.tvDistributorTitle = null;
    target.tvNewDistributorTitle = null;
    target.tvOhManagerDataDetail = null;
    target.tvNewDistributor = null;
    target.tvFollowDistributorTitle = null;
    target.tvFollowDistributor = null;
    target.rlDistributorContent = null;
    target.ivShowPreMon = null;
    target.tvCurrentMon = null;
    target.ivShowNextMon = null;
    target.calendarView = null;
    target.flSwitchDateContent = null;
    target.llBusinessReportHeader = null;
    target.llTipContent = null;
    target.rlBusinessReportContent = null;
    target.tvTaskDateTitle = null;
    target.spaceSwitchDateContent = null;
    target.llSwitchDateContent = null;
    target.tvDeadline = null;
    target.tvCustomerShowLookTitle = null;
    target.tvCustomerShowLook = null;
    target.tvNewDealTitleDesc = null;
    target.tvFinishDealTitleDesc = null;
    target.tvReturnDealTitleDesc = null;

    // The anonymous listeners capture the activity, so a listener left on a view would keep the
    // activity reachable. Each listener is removed before the stored view is dropped.
    view2131299657.setOnClickListener(null);
    view2131299657 = null;
    // The detail view's listener is removed in the same way.
    view2131300059.setOnClickListener(null);
    view2131300059 = null;
    // The previous-month arrow's listener is removed.
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    // The current-month label's listener is removed.
    view2131299689.setOnClickListener(null);
    view2131299689 = null;
    // The next-month arrow's listener is removed. This is the last of the five views the
    // constructor gave a listener.
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
  }
}
