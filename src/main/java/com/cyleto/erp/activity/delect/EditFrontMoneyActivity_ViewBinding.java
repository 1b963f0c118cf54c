/*
 * Binds the activity's title view, header container and pager fields by view id, looked up under
 * the window's decor view by default. unbind nulls those fields and throws if it is called a
 * second time.
 */
package com.cyleto.erp.activity.delect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

public class EditFrontMoneyActivity_ViewBinding implements Unbinder {
  private EditFrontMoneyActivity target;

  @UiThread
  public EditFrontMoneyActivity_ViewBinding(EditFrontMoneyActivity target) {
    // When no root view is given, the search starts from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFrontMoneyActivity_ViewBinding(EditFrontMoneyActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flHeaderContent = Utils.findRequiredViewAsType(source, R.id.flHeaderContent, "field 'flHeaderContent'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFrontMoneyActivity target = this.target;
    // target is cleared on the first call, so a second call fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flHeaderContent = null;
    target.viewPager = null;
  }
}
