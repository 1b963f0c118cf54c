/*
 * Connects the payout activity to its layout. It looks up each annotated view by id in a source
 * view and assigns it to the matching activity field, and unbind releases them all. Every lookup
 * goes through findRequiredView or findRequiredViewAsType, which take a field description for
 * their error text. Unbinding can happen only once, because the target is cleared as it starts.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

/**
 * Holds the bound activity until unbind, which is the reference that both marks it live and is
 * cleared.
 */
public class ApproveCashPayMoneyActivity_ViewBinding implements Unbinder {
  private ApproveCashPayMoneyActivity target;

  @UiThread
  public ApproveCashPayMoneyActivity_ViewBinding(ApproveCashPayMoneyActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveCashPayMoneyActivity_ViewBinding(ApproveCashPayMoneyActivity target, View source) {
    this.target = target;

    // The typed lookups check each view's class, so a layout whose id points at a different widget
    // type fails here rather than later.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
    target.pointcash = Utils.findRequiredViewAsType(source, R.id.pointcash, "field 'pointcash'", TextView.class);
    target.historyllPicContent = Utils.findRequiredViewAsType(source, R.id.historyllPicContent, "field 'historyllPicContent'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankcarum = Utils.findRequiredViewAsType(source, R.id.bankcarum, "field 'bankcarum'", TextView.class);
    target.bankget = Utils.findRequiredViewAsType(source, R.id.bankget, "field 'bankget'", TextView.class);
    target.outtime = Utils.findRequiredViewAsType(source, R.id.outtime, "field 'outtime'", TextView.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", LinearLayout.class);
    target.llLoan = Utils.findRequiredViewAsType(source, R.id.llLoan, "field 'llLoan'", LinearLayout.class);
    // The two divider lines are kept as plain View, so no type check is made for them.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveCashPayMoneyActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the instance counts as unbound from
    // this point on.
    this.target = null;

    target.titleview = null;
    target.price = null;
    target.allprice = null;
    target.pointcash = null;
    target.historyllPicContent = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.commit = null;
    target.bank = null;
    target.bankcarum = null;
    target.bankget = null;
    target.outtime = null;
    target.editview = null;
    target.llLoan = null;
    target.line2 = null;
    target.line1 = null;
  }
}
