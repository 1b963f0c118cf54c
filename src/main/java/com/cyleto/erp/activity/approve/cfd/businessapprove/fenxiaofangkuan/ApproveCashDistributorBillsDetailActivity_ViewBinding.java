/*
 * Binds each @BindView field of ApproveCashDistributorBillsDetailActivity to its view by id, and
 * clears those fields again in unbind.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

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

public class ApproveCashDistributorBillsDetailActivity_ViewBinding implements Unbinder {
  private ApproveCashDistributorBillsDetailActivity target;

  @UiThread
  public ApproveCashDistributorBillsDetailActivity_ViewBinding(
      ApproveCashDistributorBillsDetailActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveCashDistributorBillsDetailActivity_ViewBinding(
      ApproveCashDistributorBillsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is not of the stated type. So a layout change that drops or retypes one of these
    // ids breaks binding.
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
    target.tongyi1 = Utils.findRequiredViewAsType(source, R.id.tongyi1, "field 'tongyi1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveCashDistributorBillsDetailActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views once it is
    // unbound.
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
    target.tongyi1 = null;
  }
}
