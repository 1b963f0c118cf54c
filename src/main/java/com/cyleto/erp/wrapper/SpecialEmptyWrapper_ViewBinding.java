/*
 * Connects a SpecialEmptyWrapper to its layout by finding the image and the content frame by id
 * and storing them in the wrapper's fields. unbind clears both fields and can run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SpecialEmptyWrapper_ViewBinding implements Unbinder {
  private SpecialEmptyWrapper target;

  @UiThread
  public SpecialEmptyWrapper_ViewBinding(SpecialEmptyWrapper target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not the expected class.
    target.ivEmptyData = Utils.findRequiredViewAsType(source, R.id.ivEmptyData, "field 'ivEmptyData'", ImageView.class);
    target.flRootContent = Utils.findRequiredViewAsType(source, R.id.flRootContent, "field 'flRootContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialEmptyWrapper target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyData = null;
    target.flRootContent = null;
  }
}
