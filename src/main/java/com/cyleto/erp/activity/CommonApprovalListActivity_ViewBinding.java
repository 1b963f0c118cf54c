/*
 * Fills the view fields of a CommonApprovalListActivity, including its drawer, pager and tab
 * indicator, from a root view and empties them again in unbind. The constructor that takes only
 * the activity roots the lookups at its window's decor view.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommonApprovalListActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by the first unbind. Its null state marks the binding as
   * spent.
   */
  private CommonApprovalListActivity target;

  @UiThread
  public CommonApprovalListActivity_ViewBinding(CommonApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonApprovalListActivity_ViewBinding(CommonApprovalListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type. The activity's layout must therefore contain all twelve ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'",
        TitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
        XViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
        EditText.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'",
        TextView.class);
    target.kssj = Utils.findRequiredViewAsType(source, R.id.kssj, "field 'kssj'",
        TextView.class);
    target.jssj = Utils.findRequiredViewAsType(source, R.id.jssj, "field 'jssj'",
        TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'",
        LinearLayout.class);
    target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'",
        TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'",
        TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'",
        LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'",
        DrawerLayout.class);
    // magicIndicator is declared further down the activity than the other fields but is bound the
    // same way.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'",
        MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call sees the null target and throws IllegalStateException.
    CommonApprovalListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every bound field lets the views be collected with the activity. This list must
    // match the one in the constructor.
    target.titleView = null;
    target.viewPager = null;
    target.name = null;
    target.tvTimeTitle = null;
    target.kssj = null;
    target.jssj = null;
    target.llCreateTime = null;
    target.rest = null;
    target.commit = null;
    target.right = null;
    target.drawer = null;
    target.magicIndicator = null;
  }
}
