/*
 * Binds eleven view fields of ApproveDistriButorBillTicketFragment to views found by id under the
 * fragment's root view, and sets them back to null on unbind. Every lookup is required, so the
 * layout must contain each id with a view of the declared type.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ApproveDistriButorBillTicketFragment_ViewBinding implements Unbinder {
  private ApproveDistriButorBillTicketFragment target;

  @UiThread
  public ApproveDistriButorBillTicketFragment_ViewBinding(ApproveDistriButorBillTicketFragment target, View source) {
    this.target = target;

    // Each call throws if its id is missing or the view has another type. A layout without clList,
    // for example, fails at bind time rather than later.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.chakanmingxi = Utils.findRequiredViewAsType(source, R.id.chakanmingxi, "field 'chakanmingxi'", TextView.class);
    target.clListsize = Utils.findRequiredViewAsType(source, R.id.clListsize, "field 'clListsize'", TextView.class);
    target.cllistotal = Utils.findRequiredViewAsType(source, R.id.cllistotal, "field 'cllistotal'", TextView.class);
    target.clList = Utils.findRequiredViewAsType(source, R.id.clList, "field 'clList'", LinearLayout.class);
    target.clistview = Utils.findRequiredViewAsType(source, R.id.clistview, "field 'clistview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDistriButorBillTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check above
    // and throws instead of clearing again.
    this.target = null;

    target.content = null;
    target.scroll = null;
    target.llPicContent = null;
    target.show = null;
    target.total = null;
    target.layout = null;
    target.chakanmingxi = null;
    target.clListsize = null;
    target.cllistotal = null;
    target.clList = null;
    target.clistview = null;
  }
}
