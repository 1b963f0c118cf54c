/*
 * Fills the activity's annotated view fields from a root view, sends clicks on six views to the
 * activity's single onClick, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument one looks up each id and fails if a view is
 * missing or of the wrong type. Each clickable view is also kept in its own field so that unbind
 * can detach its listener, and unbind may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class AddCustomerStrokeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private AddCustomerStrokeActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View tvCustomerNameView;
  private View tvTrafficTypeView;
  private View tvArriveTimeView;
  private View tvRemindTimeView;
  private View tvConfirmView;
  private View tvCustomerTypeView;

  @UiThread
  public AddCustomerStrokeActivity_ViewBinding(AddCustomerStrokeActivity target) {
    // Using the decor view as the root means every id in the inflated content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerStrokeActivity_ViewBinding(final AddCustomerStrokeActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvCustomerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerNameTitle, "field 'tvCustomerNameTitle'", CustomTextView.class);
    // A single lookup serves both the field and the click listener, and the message names both
    // uses so a missing view reports each.
    View view = Utils.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyHouseQualificationsTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyHouseQualificationsTitle, "field 'tvBuyHouseQualificationsTitle'", CustomTextView.class);
    target.tvBuyHouseQualifications = Utils.findRequiredViewAsType(source, R.id.tvBuyHouseQualifications, "field 'tvBuyHouseQualifications'", TextView.class);
    target.tvEndAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvEndAddressTitle, "field 'tvEndAddressTitle'", CustomTextView.class);
    target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", EditText.class);
    target.tvTrafficTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTrafficTypeTitle, "field 'tvTrafficTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTrafficType, "field 'tvTrafficType' and method 'onClick'");
    target.tvTrafficType = Utils.castView(view, R.id.tvTrafficType, "field 'tvTrafficType'", TextView.class);
    tvTrafficTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrafficNumTitle = Utils.findRequiredViewAsType(source, R.id.tvTrafficNumTitle, "field 'tvTrafficNumTitle'", CustomTextView.class);
    target.etTrafficNum = Utils.findRequiredViewAsType(source, R.id.etTrafficNum, "field 'etTrafficNum'", EditText.class);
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
    target.tvRemindTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvRemindTimeTitle, "field 'tvRemindTimeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRemindTime, "field 'tvRemindTime' and method 'onClick'");
    target.tvRemindTime = Utils.castView(view, R.id.tvRemindTime, "field 'tvRemindTime'", TextView.class);
    tvRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTrafficNum = Utils.findRequiredViewAsType(source, R.id.llTrafficNum, "field 'llTrafficNum'", LinearLayout.class);
    target.tvCustomerTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomerTypeTitle, "field 'tvCustomerTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvCustomerType, "field 'tvCustomerType' and method 'onClick'");
    target.tvCustomerType = Utils.castView(view, R.id.tvCustomerType, "field 'tvCustomerType'", TextView.class);
    tvCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerStrokeActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call fails at the guard above.
    this.target = null;

    // After this, the activity's view fields are null, so code in the activity that touches them
    // after unbind gets a NullPointerException.
    target.titleView = null;
    target.tvCustomerNameTitle = null;
    target.tvCustomerName = null;
    target.tvBuyHouseQualificationsTitle = null;
    target.tvBuyHouseQualifications = null;
    target.tvEndAddressTitle = null;
    target.etEndAddress = null;
    target.tvTrafficTypeTitle = null;
    target.tvTrafficType = null;
    target.tvTrafficNumTitle = null;
    target.etTrafficNum = null;
    target.tvArriveTimeTitle = null;
    target.tvArriveTime = null;
    target.tvRemindTimeTitle = null;
    target.tvRemindTime = null;
    target.tvTip = null;
    target.tvConfirm = null;
    target.scrollView = null;
    target.llTrafficNum = null;
    target.tvCustomerTypeTitle = null;
    target.tvCustomerType = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;

    // Removing each listener drops the anonymous classes that hold the activity, so the views no
    // longer point back to it.
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    tvTrafficTypeView.setOnClickListener(null);
    tvTrafficTypeView = null;
    tvArriveTimeView.setOnClickListener(null);
    tvArriveTimeView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCustomerTypeView.setOnClickListener(null);
    tvCustomerTypeView = null;
  }
}
