/*
 * Binds the deal-report detail activity's view fields to views in its layout and releases them
 * later. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor looks up each resource id under the given root and casts it to the field's type.
 * unbind drops the held activity first and then nulls every field, so a second call throws instead
 * of running twice.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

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

public class ApproveDealReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private ApproveDealReportDetailActivity target;

  @UiThread
  public ApproveDealReportDetailActivity_ViewBinding(ApproveDealReportDetailActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveDealReportDetailActivity_ViewBinding(ApproveDealReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so a layout without any of these twelve views stops binding at that point.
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
    ApproveDealReportDetailActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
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
