/*
 * Connects views from OhProjectListActivity2's layout to that activity's fields and click handler
 * for ButterKnife, then releases them in unbind. The two-argument constructor looks up each view
 * by id under source and fails with the quoted field description if a view is missing or has the
 * wrong type. ivAdd and ivBatchShare both forward clicks to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OhProjectListActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings as already released.
   */
  private OhProjectListActivity2 target;

  /**
   * Kept so that unbind can detach the click listeners it set, because the activity's own fields
   * are nulled first.
   */
  private View ivAddView;
  private View ivBatchShareView;

  @UiThread
  public OhProjectListActivity2_ViewBinding(OhProjectListActivity2 target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhProjectListActivity2_ViewBinding(final OhProjectListActivity2 target, View source) {
    this.target = target;

    View view;
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ivBatchShare, "field 'ivBatchShare' and method 'onViewClicked'");
    target.ivBatchShare = Utils.castView(view, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    ivBatchShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProjectListActivity2 target = this.target;
    // A second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.ivAdd = null;
    target.ivBatchShare = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;

    // Removing the listeners drops their captured reference to target, so the views no longer hold
    // the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBatchShareView.setOnClickListener(null);
    ivBatchShareView = null;
  }
}
