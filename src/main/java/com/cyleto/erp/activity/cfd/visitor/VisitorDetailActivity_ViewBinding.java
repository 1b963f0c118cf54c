/*
 * Looks up views in an activity's layout and stores them in that activity's fields, then sets
 * those fields back to null when unbound, using ButterKnife's Unbinder contract. A constructor
 * does every lookup at once, and the field `target` remembers the activity until `unbind` runs.
 * `unbind` may run only once per binding instance; a second call throws.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

/**
 * Each instance binds exactly one activity. Any field added here must also be assigned in the
 * constructor and cleared in `unbind`, or it will stay set after unbinding.
 */
public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null afterwards means the bindings were already
   * cleared.
   */
  private VisitorDetailActivity target;

  /**
   * The window's decor view is used as the search root so that any id in the activity's whole
   * window can be found.
   */
  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `source` is the root searched for every id; all lookups run on the UI thread.
   */
  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    // Stored so that `unbind` can later reach the same activity.
    this.target = target;

    // Each lookup throws if the id is absent under `source` or the view is not of the given class.
    // The quoted string names the field in that error.
    target.titlesss = Utils.findRequiredViewAsType(source, R.id.titlesss, "field 'titlesss'", TitleView.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.mz, "field 'mz'", TextView.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.xb, "field 'xb'", TextView.class);
    target.laiziquyu = Utils.findRequiredViewAsType(source, R.id.laiziquyu, "field 'laiziquyu'", TextView.class);
    target.kehubiaoqian = Utils.findRequiredViewAsType(source, R.id.kehubiaoqian, "field 'kehubiaoqian'", TextView.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
    target.tj = Utils.findRequiredViewAsType(source, R.id.tj, "field 'tj'", TextView.class);
    // Some fields are bound as LinearLayout rather than TextView. The class argument must match
    // the layout element, or this lookup fails at bind time.
    target.fhtj = Utils.findRequiredViewAsType(source, R.id.fhtj, "field 'fhtj'", LinearLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.visitortime = Utils.findRequiredViewAsType(source, R.id.visitortime, "field 'visitortime'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.ishow1 = Utils.findRequiredViewAsType(source, R.id.ishow1, "field 'ishow1'", LinearLayout.class);
    target.viewman = Utils.findRequiredViewAsType(source, R.id.viewman, "field 'viewman'", TextView.class);
    target.viewtel = Utils.findRequiredViewAsType(source, R.id.viewtel, "field 'viewtel'", TextView.class);
    target.ershourenyuan = Utils.findRequiredViewAsType(source, R.id.ershourenyuan, "field 'ershourenyuan'", TextView.class);
    target.ershoujingli = Utils.findRequiredViewAsType(source, R.id.ershoujingli, "field 'ershoujingli'", TextView.class);
    target.remake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remake'", TextView.class);
    target.zhuanjiebuxianshi = Utils.findRequiredViewAsType(source, R.id.zhuanjiebuxianshi, "field 'zhuanjiebuxianshi'", LinearLayout.class);
    target.ishow8 = Utils.findRequiredViewAsType(source, R.id.ishow8, "field 'ishow8'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.chengjiaozhuangtait = Utils.findRequiredViewAsType(source, R.id.chengjiaozhuangtait, "field 'chengjiaozhuangtait'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.chengjiaobeizhu = Utils.findRequiredViewAsType(source, R.id.chengjiaobeizhu, "field 'chengjiaobeizhu'", TextView.class);
    target.chengjiaozhuangtai = Utils.findRequiredViewAsType(source, R.id.chengjiaozhuangtai, "field 'chengjiaozhuangtai'", LinearLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    target.viewmangroup = Utils.findRequiredViewAsType(source, R.id.viewmangroup, "field 'viewmangroup'", TextView.class);
  }

  /**
   * Clears the same 26 fields that the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call reaches the exception above instead of
    // clearing twice.
    this.target = null;

    // Dropping these references stops the activity from keeping views after unbinding.
    target.titlesss = null;
    target.mz = null;
    target.xb = null;
    target.laiziquyu = null;
    target.kehubiaoqian = null;
    target.projectname = null;
    target.tj = null;
    target.fhtj = null;
    target.area = null;
    target.visitortime = null;
    target.company = null;
    target.ishow1 = null;
    target.viewman = null;
    target.viewtel = null;
    target.ershourenyuan = null;
    target.ershoujingli = null;
    target.remake = null;
    target.zhuanjiebuxianshi = null;
    target.ishow8 = null;
    target.tv1 = null;
    target.chengjiaozhuangtait = null;
    target.tv2 = null;
    target.chengjiaobeizhu = null;
    target.chengjiaozhuangtai = null;
    target.update = null;
    target.viewmangroup = null;
  }
}
