/*
 * Binds the approval activity's views for Butter Knife. The constructor looks up each annotated
 * field by id in the source view, failing if a view is missing or has the wrong type. It also
 * routes clicks on the confirm button to the activity's onClick through a debouncing listener.
 * unbind sets every bound field to null and detaches the click listener, so the activity's null
 * checks on tvConfirm guard against calls after unbind.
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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class WaitApprovalWithRepaymentActivity_ViewBinding implements Unbinder {
  private WaitApprovalWithRepaymentActivity target;

  private View tvConfirmView;

  @UiThread
  public WaitApprovalWithRepaymentActivity_ViewBinding(
      WaitApprovalWithRepaymentActivity target) {
    // Without an explicit source, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitApprovalWithRepaymentActivity_ViewBinding(final WaitApprovalWithRepaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", CustomTextView.class);
    target.stlType = Utils.findRequiredViewAsType(source, R.id.stlType, "field 'stlType'", SelectTypeLayout.class);
    target.llFileContent = Utils.findRequiredViewAsType(source, R.id.llFileContent, "field 'llFileContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    // The description text appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    tvConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitApprovalWithRepaymentActivity target = this.target;
    // A second unbind call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvTypeTitle = null;
    target.stlType = null;
    target.llFileContent = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
