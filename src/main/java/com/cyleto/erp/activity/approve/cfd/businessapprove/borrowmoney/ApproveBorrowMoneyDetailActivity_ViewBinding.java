/*
 * Binds the detail activity's annotated view fields to views found by id, and clears them again on
 * unbind. The constructors look up each required view in the given root and cast it to the field's
 * type, so a missing id or a wrong view type fails while binding. unbind nulls the same fields and
 * drops the target reference.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

/**
 * Holds the target only between binding and unbind; a null target marks the binding as already
 * released.
 */
public class ApproveBorrowMoneyDetailActivity_ViewBinding implements Unbinder {
  private ApproveBorrowMoneyDetailActivity target;

  @UiThread
  public ApproveBorrowMoneyDetailActivity_ViewBinding(ApproveBorrowMoneyDetailActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveBorrowMoneyDetailActivity_ViewBinding(ApproveBorrowMoneyDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the field's type; the
    // quoted name identifies the field in that error.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.loanDate = Utils.findRequiredViewAsType(source, R.id.loanDate, "field 'loanDate'", TextView.class);
    target.loanBankid = Utils.findRequiredViewAsType(source, R.id.loanBankid, "field 'loanBankid'", TextView.class);
    target.addllPicContent = Utils.findRequiredViewAsType(source, R.id.addllPicContent, "field 'addllPicContent'", LinearLayout.class);
    target.oaStatusCashier = Utils.findRequiredViewAsType(source, R.id.oa_status_cashier, "field 'oaStatusCashier'", LinearLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard, "field 'bankcard'", TextView.class);
    target.bankotherName = Utils.findRequiredViewAsType(source, R.id.bankotherName, "field 'bankotherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveBorrowMoneyDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the activity keeps no references to the
    // old views.
    target.titleview = null;
    target.name = null;
    target.pross = null;
    target.content = null;
    target.jujue = null;
    target.jujueview = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
    target.loanDate = null;
    target.loanBankid = null;
    target.addllPicContent = null;
    target.oaStatusCashier = null;
    target.llPicContent = null;
    target.view = null;
    target.bankcard = null;
    target.bankotherName = null;
  }
}
