/*
 * Wires the views of HouseListActivity. A constructor looks up each id under a source view and
 * assigns the result to the activity's matching field, and unbind later nulls those same fields.
 * Each instance is meant for one bind followed by one unbind, since unbind drops its activity
 * reference and refuses a second call.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HouseListActivity target;

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent. The AsType form also throws when the found
    // view is not of the given class, and it puts the quoted field name in the message. The three
    // plain View fields need no cast.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.ivBatchShare = Utils.findRequiredViewAsType(source, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llActionContent = Utils.findRequiredViewAsType(source, R.id.llActionContent, "field 'llActionContent'", LinearLayout.class);
    target.dim = Utils.findRequiredView(source, R.id.dim, "field 'dim'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.llSearchContent, "field 'llSearchContent'", LinearLayout.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListActivity target = this.target;
    // Guards against a second unbind: the first call set target to null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released even if the activity object itself stays
    // reachable.
    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.ivBatchShare = null;
    target.ivAdd = null;
    target.llActionContent = null;
    target.dim = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.llSearchContent = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
  }
}
