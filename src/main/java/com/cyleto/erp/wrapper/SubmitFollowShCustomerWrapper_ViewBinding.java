/*
 * Looks up each child view of a follow-up form layout by id, stores it in the matching field of a
 * SubmitFollowShCustomerWrapper, and sends taps on four of those views to that wrapper's onClick.
 * The constructor does all of the lookups and listener wiring in one pass. unbind then reverses it
 * by clearing every target field and detaching the four listeners. The target field and the four
 * kept view fields form the state that the two methods share. unbind can succeed only once after
 * construction, because a second call finds the target already cleared and throws.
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
import com.cyleto.erp.view.CustomTextView;

public class SubmitFollowShCustomerWrapper_ViewBinding implements Unbinder {
  /**
   * Holds the wrapper until unbind and is set to null there, so a null value marks bindings as
   * already cleared and the guard in unbind relies on that.
   */
  private SubmitFollowShCustomerWrapper target;

  /**
   * The four clickable views are kept here as well as in the wrapper, because unbind nulls the
   * wrapper's fields first and still needs these references to remove the listeners.
   */
  private View tvTipTimeView;
  private View tvFollowTypeView;
  private View tvTrafficTypeView;
  private View tvArriveTimeView;

  /**
   * Must run on the UI thread. Each required lookup throws if source has no view with that id or
   * if the view is not of the requested class, and the quoted description names the field in that
   * error message.
   */
  @UiThread
  public SubmitFollowShCustomerWrapper_ViewBinding(final SubmitFollowShCustomerWrapper target, View source) {
    this.target = target;

    // Reused for each clickable view, so that the same View object is cast into the field, saved
    // for unbind and given the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tvRemarkSize, "field 'tvRemarkSize'", TextView.class);
    // The lookup description names both the field and the method, because this one view feeds the
    // typed field and the click handler.
    view = Utils.findRequiredView(source, R.id.tvTipTime, "field 'tvTipTime' and method 'onClick'");
    target.tvTipTime = Utils.castView(view, R.id.tvTipTime, "field 'tvTipTime'", TextView.class);
    tvTipTimeView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // dispatched. All four views call the same target.onClick with the tapped view, so that
    // handler must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", CustomTextView.class);
    target.tvFollowTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvFollowTypeTitle, "field 'tvFollowTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvFollowType, "field 'tvFollowType' and method 'onClick'");
    target.tvFollowType = Utils.castView(view, R.id.tvFollowType, "field 'tvFollowType'", TextView.class);
    tvFollowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFollowType = Utils.findRequiredViewAsType(source, R.id.llFollowType, "field 'llFollowType'", LinearLayout.class);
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
    target.tvTrafficNumTitle = Utils.findRequiredViewAsType(source, R.id.tvTrafficNumTitle, "field 'tvTrafficNumTitle'", TextView.class);
    target.etTrafficNum = Utils.findRequiredViewAsType(source, R.id.etTrafficNum, "field 'etTrafficNum'", EditText.class);
    target.llTrafficNum = Utils.findRequiredViewAsType(source, R.id.llTrafficNum, "field 'llTrafficNum'", LinearLayout.class);
    target.tvArriveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTitle, "field 'tvArriveTimeTitle'", CustomTextView.class);
    // Fourth and last clickable view. All four follow the same sequence of lookup, cast, saving
    // for unbind, and a debounced listener.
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
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llTipTime = Utils.findRequiredViewAsType(source, R.id.llTipTime, "field 'llTipTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFollowShCustomerWrapper target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails loudly here instead of
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.llOther = null;
    target.etRemark = null;
    target.tvRemarkSize = null;
    target.tvTipTime = null;
    target.tvTip = null;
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
    target.llRemark = null;
    target.llTipTime = null;

    // Listeners are detached through the saved View fields, because the target's typed fields were
    // just nulled. This drops the anonymous listeners, which hold a reference to the wrapper.
    tvTipTimeView.setOnClickListener(null);
    tvTipTimeView = null;
    tvFollowTypeView.setOnClickListener(null);
    tvFollowTypeView = null;
    tvTrafficTypeView.setOnClickListener(null);
    tvTrafficTypeView = null;
    tvArriveTimeView.setOnClickListener(null);
    tvArriveTimeView = null;
  }
}
