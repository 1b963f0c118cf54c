/*
 * Binds the holder's list and photo container fields by id and releases them on unbind, which may
 * run only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignIntentionGoldDetailHolder_ViewBinding implements Unbinder {
  private SignIntentionGoldDetailHolder target;

  @UiThread
  public SignIntentionGoldDetailHolder_ViewBinding(SignIntentionGoldDetailHolder target,
      View source) {
    this.target = target;

    // Throws at binding time if either id is absent or is a different view type.
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignIntentionGoldDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with an exception instead of nulling fields
    // again.
    this.target = null;

    target.svL = null;
    target.llPicContent = null;
  }
}
