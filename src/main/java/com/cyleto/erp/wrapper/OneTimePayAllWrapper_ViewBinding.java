/*
 * Fills the single TextView field of a OneTimePayAllWrapper from its row view and sets it to null
 * on unbind. The lookup throws when tvOneTimePayAll is missing or is not a TextView. unbind throws
 * on a second call because target is cleared first.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OneTimePayAllWrapper_ViewBinding implements Unbinder {
  private OneTimePayAllWrapper target;

  @UiThread
  public OneTimePayAllWrapper_ViewBinding(OneTimePayAllWrapper target, View source) {
    this.target = target;

    target.tvOneTimePayAll = Utils.findRequiredViewAsType(source, R.id.tvOneTimePayAll, "field 'tvOneTimePayAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneTimePayAllWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneTimePayAll = null;
  }
}
