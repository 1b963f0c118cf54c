/*
 * Binds each view field of ChengJiaoDetailsActivity by its layout id and clears those fields again
 * on unbind. The bound instance must be kept so that unbind can be called on it.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChengJiaoDetailsActivity_ViewBinding implements Unbinder {
  private ChengJiaoDetailsActivity target;

  @UiThread
  public ChengJiaoDetailsActivity_ViewBinding(ChengJiaoDetailsActivity target) {
    // With no root view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengJiaoDetailsActivity_ViewBinding(ChengJiaoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has the
    // wrong type, so a layout change must keep these ids and types.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengJiaoDetailsActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding on to the views after unbind.
    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.rightImg = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;
  }
}
