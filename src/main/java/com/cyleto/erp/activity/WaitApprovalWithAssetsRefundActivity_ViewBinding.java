/*
 * Binds WaitApprovalWithAssetsRefundActivity's layout views into its annotated fields and sends
 * clicks on the submit view to the activity's onClick. The constructor looks up each id under a
 * root view. Only tvSubmit gets a listener, and it is kept for unbind. unbind nulls the activity's
 * fields, detaches the listener, and throws if called again.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class WaitApprovalWithAssetsRefundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WaitApprovalWithAssetsRefundActivity target;

  /**
   * The submit view is held only so unbind can remove its listener.
   */
  private View tvSubmitView;

  /**
   * The root is the window's decor view, so the content must be set before binding.
   */
  @UiThread
  public WaitApprovalWithAssetsRefundActivity_ViewBinding(WaitApprovalWithAssetsRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitApprovalWithAssetsRefundActivity_ViewBinding(
      final WaitApprovalWithAssetsRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // the stated class. For example, etUser must be an AutoCompleteTextView for the activity's
    // adapter code to work.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'",
        TitleView.class);
    target.etMoney = Utils
        .findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etUser = Utils
        .findRequiredViewAsType(source, R.id.etUser, "field 'etUser'",
            AutoCompleteTextView.class);
    target.etBank = Utils
        .findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
    target.etBankAddress = Utils
        .findRequiredViewAsType(source, R.id.etBankAddress, "field 'etBankAddress'",
            EditText.class);
    target.etBankNum = Utils
        .findRequiredViewAsType(source, R.id.etBankNum, "field 'etBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a repeat click that comes before the main thread's next
    // pass. A quick double tap within one frame therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserTitle = Utils
        .findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'",
            CustomTextView.class);
    target.tvBankTitle = Utils
        .findRequiredViewAsType(source, R.id.tvBankTitle, "field 'tvBankTitle'",
            CustomTextView.class);
    target.tvBankAddressTitle = Utils
        .findRequiredViewAsType(source, R.id.tvBankAddressTitle, "field 'tvBankAddressTitle'",
            CustomTextView.class);
    target.tvBankNumTitle = Utils
        .findRequiredViewAsType(source, R.id.tvBankNumTitle, "field 'tvBankNumTitle'",
            CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitApprovalWithAssetsRefundActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second call throws instead of running again.
    this.target = null;

    target.titleView = null;
    target.etMoney = null;
    target.etUser = null;
    target.etBank = null;
    target.etBankAddress = null;
    target.etBankNum = null;
    target.tvSubmit = null;
    target.tvUserTitle = null;
    target.tvBankTitle = null;
    target.tvBankAddressTitle = null;
    target.tvBankNumTitle = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
