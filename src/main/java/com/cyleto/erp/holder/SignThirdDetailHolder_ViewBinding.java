/*
 * ButterKnife Unbinder for SignThirdDetailHolder: the constructor looks up the six views by id in
 * source and assigns them to the holder's fields, and unbind sets those fields back to null.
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
import com.cyleto.erp.view.SameViewsLayout;

public class SignThirdDetailHolder_ViewBinding implements Unbinder {
  private SignThirdDetailHolder target;

  @UiThread
  public SignThirdDetailHolder_ViewBinding(SignThirdDetailHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.svL0 = Utils.findRequiredViewAsType(source, R.id.svL0, "field 'svL0'", SameViewsLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignThirdDetailHolder target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svL0 = null;
    target.tvTitle = null;
    target.svL1 = null;
    target.tvTitle2 = null;
    target.svL2 = null;
    target.llPicContent = null;
  }
}
