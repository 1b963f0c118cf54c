/*
 * Attaches the five view fields of the approved-bonus row to views found in an inflated layout,
 * and detaches them again. The constructor resolves each id under source. unbind nulls the fields
 * so the wrapper stops referencing those views.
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

public class CommWaitApprovalBonusHistoryListWrapper_ViewBinding implements Unbinder {
  private CommWaitApprovalBonusHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalBonusHistoryListWrapper_ViewBinding(
      CommWaitApprovalBonusHistoryListWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and names
    // the field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalBonusHistoryListWrapper target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
