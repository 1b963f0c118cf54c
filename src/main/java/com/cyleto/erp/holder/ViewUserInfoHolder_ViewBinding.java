/*
 * Connects a ViewUserInfoHolder to its inflated layout. The constructor looks up each view by
 * resource id inside source and stores it in the holder's matching field, and unbind reverses this
 * by setting those same fields back to null. A binding is made once per instance, and unbind may
 * then be called only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class ViewUserInfoHolder_ViewBinding implements Unbinder {
  private ViewUserInfoHolder target;

  @UiThread
  public ViewUserInfoHolder_ViewBinding(ViewUserInfoHolder target, View source) {
    // Kept so that unbind can reach the same holder later; the lookups below write straight into
    // the holder's package-visible fields.
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be castable to the given
    // class, otherwise ButterKnife throws, with the quoted text naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", CustomTextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", CustomTextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", CustomTextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", CustomTextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", CustomTextView.class);
    target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tvBankUserName, "field 'tvBankUserName'", CustomTextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUserInfoHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvPayType = null;
    target.tvPayAmount = null;
    target.tvPayDate = null;
    target.tvBank = null;
    target.tvBankNum = null;
    target.tvBankUserName = null;
    target.llPicContent = null;
    target.tvOther = null;
  }
}
