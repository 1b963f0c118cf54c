/*
 * Binds a CommWaitApprovalOffsetAccountHistoryListWrapper to its row view through ButterKnife. The
 * constructor finds each of the five annotated views by id under source and assigns it to the
 * matching field, and unbind nulls them. A binding supports exactly one unbind.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalOffsetAccountHistoryListWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalOffsetAccountHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalOffsetAccountHistoryListWrapper_ViewBinding(
      CommWaitApprovalOffsetAccountHistoryListWrapper target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested class,
    // and the quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalOffsetAccountHistoryListWrapper target = this.target;
    // target is cleared before the fields, so calling unbind again throws rather than touching the
    // wrapper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
