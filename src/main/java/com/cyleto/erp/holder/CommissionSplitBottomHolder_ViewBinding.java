/*
 * Binds the six fields of a CommissionSplitBottomHolder from the inflated source view. Clicks on
 * tvAccept, tvReject and the edit box et go through debounced listeners to the holder's onClick.
 * Those three clickable views are also kept privately so that unbind, which may run only once, can
 * clear their listeners after nulling the holder's fields.
 */
package com.cyleto.erp.holder;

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

public class CommissionSplitBottomHolder_ViewBinding implements Unbinder {
  private CommissionSplitBottomHolder target;

  private View tvAcceptView;
  private View tvRejectView;
  private View etView;

  @UiThread
  public CommissionSplitBottomHolder_ViewBinding(final CommissionSplitBottomHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, so the layout must hold
    // all six views.
    view = Utils.findRequiredView(source, R.id.tvAccept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    // The edit box gets its own click listener, which is how a tap on it reaches the holder's
    // soft-keyboard call.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onClick'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSplitBottomHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccept = null;
    target.tvReject = null;
    target.llApproval = null;
    target.tvOther = null;
    target.et = null;
    target.llOther = null;

    // The private copies are used here because the holder's fields were just nulled; removing the
    // listeners drops the views' references back to the holder.
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    etView.setOnClickListener(null);
    etView = null;
  }
}
