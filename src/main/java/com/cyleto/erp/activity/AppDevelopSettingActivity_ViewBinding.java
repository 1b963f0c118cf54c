/*
 * Binds the title view and the three toggle buttons of AppDevelopSettingActivity to its fields,
 * searching the window's decor view unless another root is given. unbind nulls those fields and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ToggleButton;

public class AppDevelopSettingActivity_ViewBinding implements Unbinder {
  private AppDevelopSettingActivity target;

  @UiThread
  public AppDevelopSettingActivity_ViewBinding(AppDevelopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppDevelopSettingActivity_ViewBinding(AppDevelopSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tbHasOpenRecordLogin = Utils.findRequiredViewAsType(source, R.id.tbHasOpenRecordLogin, "field 'tbHasOpenRecordLogin'", ToggleButton.class);
    target.tbHasOpenUserPermission = Utils.findRequiredViewAsType(source, R.id.tbHasOpenUserPermission, "field 'tbHasOpenUserPermission'", ToggleButton.class);
    target.tbHasCollectApiInfo = Utils.findRequiredViewAsType(source, R.id.tbHasCollectApiInfo, "field 'tbHasCollectApiInfo'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDevelopSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tbHasOpenRecordLogin = null;
    target.tbHasOpenUserPermission = null;
    target.tbHasCollectApiInfo = null;
  }
}
