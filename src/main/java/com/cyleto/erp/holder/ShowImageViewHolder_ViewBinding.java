/*
 * Binds the two view fields of a ShowImageViewHolder from a source view when constructed, and
 * clears them again on unbind.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class ShowImageViewHolder_ViewBinding implements Unbinder {
  private ShowImageViewHolder target;

  @UiThread
  public ShowImageViewHolder_ViewBinding(ShowImageViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the error message
    // names the field.
    target.tvIvlTip = Utils.findRequiredViewAsType(source, R.id.ivl, "field 'tvIvlTip'", TextView.class);
    target.ivl = Utils.findRequiredViewAsType(source, R.id.imageViewLayout, "field 'ivl'", ImageViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageViewHolder target = this.target;
    // A second unbind call fails here because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIvlTip = null;
    target.ivl = null;
  }
}
