/*
 * Binds the activity's annotated view fields to views found by id and clears them again. The
 * two-argument constructor looks up each view in the given root with a required, typed lookup, and
 * unbind sets the same fields to null. The one-argument form uses the activity's window decor view
 * as the root.
 */
package com.cyleto.erp.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FangKuanApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private FangKuanApplyDetailActivity target;

  @UiThread
  public FangKuanApplyDetailActivity_ViewBinding(FangKuanApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangKuanApplyDetailActivity_ViewBinding(FangKuanApplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangKuanApplyDetailActivity target = this.target;
    // A second unbind call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.jujue = null;
    target.jujueview = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
    target.name = null;
    target.pross = null;
    target.topLayout = null;
    target.mainview = null;
  }
}
