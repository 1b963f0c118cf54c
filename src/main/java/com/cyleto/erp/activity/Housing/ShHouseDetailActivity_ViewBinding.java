/*
 * Binds the nine view fields of ShHouseDetailActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set.
 */
package com.cyleto.erp.activity.Housing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ViewPageIndicator;
import com.cyleto.erp.view.XViewPager;

public class ShHouseDetailActivity_ViewBinding implements Unbinder {
  private ShHouseDetailActivity target;

  @UiThread
  public ShHouseDetailActivity_ViewBinding(ShHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShHouseDetailActivity_ViewBinding(ShHouseDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing from source
    // or the view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPageIndicator.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvFollowRecord = Utils.findRequiredViewAsType(source, R.id.tvFollowRecord, "field 'tvFollowRecord'", TextView.class);
    target.tvWriteFollow = Utils.findRequiredViewAsType(source, R.id.tvWriteFollow, "field 'tvWriteFollow'", TextView.class);
    target.tvFindBug = Utils.findRequiredViewAsType(source, R.id.tvFindBug, "field 'tvFindBug'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.ivChange, "field 'ivChange'", ImageView.class);
    target.flChangeKeyRemark = Utils.findRequiredViewAsType(source, R.id.flChangeKeyRemark, "field 'flChangeKeyRemark'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShHouseDetailActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views after unbind.
    target.titleView = null;
    target.indicator = null;
    target.tvChange = null;
    target.tvFollowRecord = null;
    target.tvWriteFollow = null;
    target.tvFindBug = null;
    target.viewPager = null;
    target.ivChange = null;
    target.flChangeKeyRemark = null;
  }
}
