/*
 * Fills the activity's six @BindView fields with views found by id under a root view, and clears
 * them again on unbind.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DingJinFangKuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null marks the bindings as already cleared.
   */
  private DingJinFangKuanDetailsActivity target;

  @UiThread
  public DingJinFangKuanDetailsActivity_ViewBinding(DingJinFangKuanDetailsActivity target) {
    // Uses the window's decor view as root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingJinFangKuanDetailsActivity_ViewBinding(DingJinFangKuanDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field type; the quoted field name
    // labels the failure when a view is missing or of another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingJinFangKuanDetailsActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that the activity no longer holds its views.
    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.rightImg = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
