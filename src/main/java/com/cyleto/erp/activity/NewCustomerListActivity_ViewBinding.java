/*
 * Connects the fields of NewCustomerListActivity to views found by id in a view tree, and later
 * releases them. The one-argument constructor uses the activity window's decor view as that tree.
 * The two-argument form assigns each field in turn, so if any id lookup fails, binding stops with
 * an error naming the field. unbind clears the stored activity before nulling every field, so a
 * second call throws instead of running twice.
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

public class NewCustomerListActivity_ViewBinding implements Unbinder {
  private NewCustomerListActivity target;

  @UiThread
  public NewCustomerListActivity_ViewBinding(NewCustomerListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomerListActivity_ViewBinding(NewCustomerListActivity target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView. Typed fields use findRequiredViewAsType,
    // which also checks the found view against the given class before assigning it.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.ivBatchShare = Utils.findRequiredViewAsType(source, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    target.ivAssign = Utils.findRequiredViewAsType(source, R.id.ivAssign, "field 'ivAssign'", ImageView.class);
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
    NewCustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null guard above trips on any later call.
    this.target = null;

    // Nulling each field means the activity no longer holds references to its views after
    // unbinding.
    target.viewStatus1 = null;
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp2 = null;
    target.ivBatchShare = null;
    target.ivAssign = null;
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
