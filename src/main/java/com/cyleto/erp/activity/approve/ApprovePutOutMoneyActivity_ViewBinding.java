/*
 * Wires each view field of the activity to the view with the matching id under a root view, and on
 * unbind clears every one of them; unbind may run only once.
 */
package com.cyleto.erp.activity.approve;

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

public class ApprovePutOutMoneyActivity_ViewBinding implements Unbinder {
  private ApprovePutOutMoneyActivity target;

  @UiThread
  public ApprovePutOutMoneyActivity_ViewBinding(ApprovePutOutMoneyActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovePutOutMoneyActivity_ViewBinding(ApprovePutOutMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, naming
    // the field in the message.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.outtime = Utils.findRequiredViewAsType(source, R.id.outtime, "field 'outtime'", TextView.class);
    target.bankcarum = Utils.findRequiredViewAsType(source, R.id.bankcarum, "field 'bankcarum'", TextView.class);
    target.bankget = Utils.findRequiredViewAsType(source, R.id.bankget, "field 'bankget'", TextView.class);
    target.historyllPicContent = Utils.findRequiredViewAsType(source, R.id.historyllPicContent, "field 'historyllPicContent'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovePutOutMoneyActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released after unbind; reading these fields
    // afterwards gives null.
    target.titleview = null;
    target.bank = null;
    target.outtime = null;
    target.bankcarum = null;
    target.bankget = null;
    target.historyllPicContent = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.commit = null;
  }
}
