/*
 * Connects each view field of PutOutMoneyListActivity to its view by resource id, and clears the
 * fields again. The one-argument constructor searches the window's decor view, while the
 * two-argument one fills all eleven fields from any root view passed in. unbind may succeed only
 * once, and after it the activity's view fields are null.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PutOutMoneyListActivity_ViewBinding implements Unbinder {
  private PutOutMoneyListActivity target;

  @UiThread
  public PutOutMoneyListActivity_ViewBinding(PutOutMoneyListActivity target) {
    // The decor view is the window's top view, so any view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutOutMoneyListActivity_ViewBinding(PutOutMoneyListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent. The typed variant also
    // fails when the view found is of another class.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.ivBatchShare = Utils.findRequiredViewAsType(source, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    target.ivAddSignData = Utils.findRequiredViewAsType(source, R.id.ivAddSignData, "field 'ivAddSignData'", ImageView.class);
    target.llActionContent = Utils.findRequiredViewAsType(source, R.id.llActionContent, "field 'llActionContent'", LinearLayout.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutOutMoneyListActivity target = this.target;
    // A second unbind throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.ivBatchShare = null;
    target.ivAddSignData = null;
    target.llActionContent = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
  }
}
