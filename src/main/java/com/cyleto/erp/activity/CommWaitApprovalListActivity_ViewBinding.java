/*
 * Performs the ButterKnife view binding for the activity: each of the seven annotated fields is
 * looked up by id in a source view and assigned, and unbind nulls the same fields.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommWaitApprovalListActivity_ViewBinding implements Unbinder {
  private CommWaitApprovalListActivity target;

  @UiThread
  public CommWaitApprovalListActivity_ViewBinding(CommWaitApprovalListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommWaitApprovalListActivity_ViewBinding(CommWaitApprovalListActivity target,
      View source) {
    this.target = target;

    // findRequiredView fails, naming the field in its message, if the id is missing from the
    // source view.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
  }
}
