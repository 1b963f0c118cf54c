/*
 * Looks up CustomizeEmptyWrapper's three views by id when the binding is created, and fails at
 * once if one is missing or has the wrong type. secondBg is taken as a plain View, while the other
 * two are cast to their declared types. unbind clears the three fields and may run only once; a
 * second call throws IllegalStateException.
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

public class CustomizeEmptyWrapper_ViewBinding implements Unbinder {
  private CustomizeEmptyWrapper target;

  @UiThread
  public CustomizeEmptyWrapper_ViewBinding(CustomizeEmptyWrapper target, View source) {
    this.target = target;

    target.secondBg = Utils.findRequiredView(source, R.id.secondBg, "field 'secondBg'");
    target.ivEmptyData = Utils.findRequiredViewAsType(source, R.id.ivEmptyData, "field 'ivEmptyData'", ImageView.class);
    target.firstBg = Utils.findRequiredViewAsType(source, R.id.firstBg, "field 'firstBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeEmptyWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondBg = null;
    target.ivEmptyData = null;
    target.firstBg = null;
  }
}
