/*
 * Binds the five view fields of a CommWaitApprovalProjectHistoryListWrapper to the views with
 * matching ids in the row layout, and sets them back to null on unbind. Construction must happen
 * on the UI thread. A missing id or a view of the wrong type makes the lookup throw at bind time,
 * and unbind may be called only once.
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

public class CommWaitApprovalProjectHistoryListWrapper_ViewBinding implements Unbinder {
  /**
   * Holds the wrapper whose fields were filled. It is set to null by the first unbind.
   */
  private CommWaitApprovalProjectHistoryListWrapper target;

  @UiThread
  public CommWaitApprovalProjectHistoryListWrapper_ViewBinding(
      CommWaitApprovalProjectHistoryListWrapper target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalProjectHistoryListWrapper target = this.target;
    // A repeated unbind fails loudly here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the wrapper drop its references to the row's views.
    target.tvName = null;
    target.tvState = null;
    target.llHeaderContent = null;
    target.svL = null;
    target.tvShowDetail = null;
  }
}
