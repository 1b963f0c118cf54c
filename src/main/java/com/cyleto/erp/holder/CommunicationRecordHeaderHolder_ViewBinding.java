/*
 * Binds the header holder's single tvDept field from the inflated source view and clears it on
 * unbind. The lookup throws if the layout lacks tvDept, and a second unbind throws
 * IllegalStateException.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class CommunicationRecordHeaderHolder_ViewBinding implements Unbinder {
  private CommunicationRecordHeaderHolder target;

  @UiThread
  public CommunicationRecordHeaderHolder_ViewBinding(CommunicationRecordHeaderHolder target,
      View source) {
    this.target = target;

    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationRecordHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder field needs clearing, because no listener is attached in this binding.
    target.tvDept = null;
  }
}
