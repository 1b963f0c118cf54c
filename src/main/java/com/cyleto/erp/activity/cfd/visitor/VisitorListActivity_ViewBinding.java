/*
 * Binds the visitor list screen's views into fields of a VisitorListActivity and clears them
 * again. The two-argument constructor looks up each view by id under a root view and stores it in
 * the activity. It fails at once if any id is absent or has the wrong type. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.cyleto.erp.activity.cfd.visitor;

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

public class VisitorListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as cleared.
   */
  private VisitorListActivity target;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // whole view tree and the content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView with no cast, while the rest use
    // findRequiredViewAsType, which also checks the class. Each lookup throws with the quoted
    // field name in its message when the view is missing.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.ivBatchShare = Utils.findRequiredViewAsType(source, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    target.ivAddSignData = Utils.findRequiredViewAsType(source, R.id.ivAddSignData, "field 'ivAddSignData'", ImageView.class);
    target.llActionContent = Utils.findRequiredViewAsType(source, R.id.llActionContent, "field 'llActionContent'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.viewStatus3 = Utils.findRequiredView(source, R.id.viewStatus3, "field 'viewStatus3'");
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListActivity target = this.target;
    // A second call throws rather than doing nothing, so each binding takes exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes the check above fail on any later
    // call.
    this.target = null;

    // Nulls each bound field so the activity no longer holds views from this layout.
    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.viewStatus2 = null;
    target.flFilterRightContent = null;
    target.drawer = null;
    target.ivBatchShare = null;
    target.ivAddSignData = null;
    target.llActionContent = null;
    target.search = null;
    target.clear = null;
    target.quxiao = null;
    target.close1 = null;
    target.lin = null;
    target.viewStatus3 = null;
    target.ivAdd = null;
  }
}
