/*
 * Wires the views of the commission approval screen to the fields of a
 * SHDealCommissionApprovalActivity and routes its success and failure buttons to the activity's
 * onClick. The constructor looks up every view under a root view, stores each one in the matching
 * activity field, and attaches debouncing click listeners to the two buttons. unbind reverses
 * this: it clears every field, detaches both listeners, and drops the reference to the activity.
 * The binding can be undone only once.
 */
package com.cyleto.erp.dealreport;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class SHDealCommissionApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which makes any later unbind
   * call fail.
   */
  private SHDealCommissionApprovalActivity target;

  /**
   * The success button is kept here so that unbind can remove its click listener.
   */
  private View view2131300404;

  /**
   * The failure button is kept here so that unbind can remove its click listener.
   */
  private View view2131299859;

  @UiThread
  public SHDealCommissionApprovalActivity_ViewBinding(SHDealCommissionApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDealCommissionApprovalActivity_ViewBinding(final SHDealCommissionApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted field name goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvOwnerPayUer = Utils.findRequiredViewAsType(source, R.id.tvOwnerPayUer, "field 'tvOwnerPayUer'", CustomTextView.class);
    target.tvOwnerPayType = Utils.findRequiredViewAsType(source, R.id.tvOwnerPayType, "field 'tvOwnerPayType'", CustomTextView.class);
    target.tvOwnerPayAmount = Utils.findRequiredViewAsType(source, R.id.tvOwnerPayAmount, "field 'tvOwnerPayAmount'", CustomTextView.class);
    target.tvOwnerPayDate = Utils.findRequiredViewAsType(source, R.id.tvOwnerPayDate, "field 'tvOwnerPayDate'", CustomTextView.class);
    target.tvOwnerBank = Utils.findRequiredViewAsType(source, R.id.tvOwnerBank, "field 'tvOwnerBank'", CustomTextView.class);
    target.tvOwnerBankNum = Utils.findRequiredViewAsType(source, R.id.tvOwnerBankNum, "field 'tvOwnerBankNum'", CustomTextView.class);
    target.tvOwnerBankName = Utils.findRequiredViewAsType(source, R.id.tvOwnerBankName, "field 'tvOwnerBankName'", CustomTextView.class);
    target.tvOwnerIvlTip = Utils.findRequiredViewAsType(source, R.id.tvOwnerIvlTip, "field 'tvOwnerIvlTip'", TextView.class);
    target.ivlOwner = Utils.findRequiredViewAsType(source, R.id.ivlOwner, "field 'ivlOwner'", ImageViewLayout.class);
    target.tvOwnerOther = Utils.findRequiredViewAsType(source, R.id.tvOwnerOther, "field 'tvOwnerOther'", CustomTextView.class);
    target.tvTenantPayUer = Utils.findRequiredViewAsType(source, R.id.tvTenantPayUer, "field 'tvTenantPayUer'", CustomTextView.class);
    target.tvTenantPayType = Utils.findRequiredViewAsType(source, R.id.tvTenantPayType, "field 'tvTenantPayType'", CustomTextView.class);
    target.tvTenantPayAmount = Utils.findRequiredViewAsType(source, R.id.tvTenantPayAmount, "field 'tvTenantPayAmount'", CustomTextView.class);
    target.tvTenantPayDate = Utils.findRequiredViewAsType(source, R.id.tvTenantPayDate, "field 'tvTenantPayDate'", CustomTextView.class);
    target.tvTenantBank = Utils.findRequiredViewAsType(source, R.id.tvTenantBank, "field 'tvTenantBank'", CustomTextView.class);
    target.tvTenantBankNum = Utils.findRequiredViewAsType(source, R.id.tvTenantBankNum, "field 'tvTenantBankNum'", CustomTextView.class);
    target.tvTenantBankName = Utils.findRequiredViewAsType(source, R.id.tvTenantBankName, "field 'tvTenantBankName'", CustomTextView.class);
    target.tvTenantIvlTip = Utils.findRequiredViewAsType(source, R.id.tvTenantIvlTip, "field 'tvTenantIvlTip'", TextView.class);
    target.ivlTenant = Utils.findRequiredViewAsType(source, R.id.ivlTenant, "field 'ivlTenant'", ImageViewLayout.class);
    target.tvTenantOther = Utils.findRequiredViewAsType(source, R.id.tvTenantOther, "field 'tvTenantOther'", CustomTextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // Found first as a plain View so the same instance can be both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSuccess, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    view2131300404 = view;
    // The debouncing listener drops rapid repeated taps; both buttons call the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFailure, "field 'tvFailure' and method 'onClick'");
    target.tvFailure = Utils.castView(view, R.id.tvFailure, "field 'tvFailure'", TextView.class);
    view2131299859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bound layout must exist in the layout too, or construction fails after the listeners are
    // already attached.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDealCommissionApprovalActivity target = this.target;
    // A second unbind is rejected here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the binding is marked as released even before the fields
    // are nulled.
    this.target = null;

    target.titleView = null;
    target.tvOwnerPayUer = null;
    target.tvOwnerPayType = null;
    target.tvOwnerPayAmount = null;
    target.tvOwnerPayDate = null;
    target.tvOwnerBank = null;
    target.tvOwnerBankNum = null;
    target.tvOwnerBankName = null;
    target.tvOwnerIvlTip = null;
    target.ivlOwner = null;
    target.tvOwnerOther = null;
    target.tvTenantPayUer = null;
    target.tvTenantPayType = null;
    target.tvTenantPayAmount = null;
    target.tvTenantPayDate = null;
    target.tvTenantBank = null;
    target.tvTenantBankNum = null;
    target.tvTenantBankName = null;
    target.tvTenantIvlTip = null;
    target.ivlTenant = null;
    target.tvTenantOther = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSuccess = null;
    target.tvFailure = null;
    target.llOther = null;

    // Removing the listeners breaks the link from the views back to the activity held by the
    // anonymous listener classes.
    view2131300404.setOnClickListener(null);
    view2131300404 = null;
    view2131299859.setOnClickListener(null);
    view2131299859 = null;
  }
}
