/*
 * Copies the ten annotated view references of CashDistributeTicketDetailActivity from a layout and
 * clears them again on unbind. The constructor resolves each id under a root view, by default the
 * window's decor view, and throws if one is missing or has the wrong type. unbind nulls every
 * field and the target, and it throws if called a second time.
 */
package com.cyleto.erp.activity.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CashDistributeTicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as already cleared.
   */
  private CashDistributeTicketDetailActivity target;

  @UiThread
  public CashDistributeTicketDetailActivity_ViewBinding(CashDistributeTicketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDistributeTicketDetailActivity_ViewBinding(CashDistributeTicketDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the layout lacks the id or
    // holds a different view type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager.class);
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDistributeTicketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails at the check above.
    this.target = null;

    // Fields are cleared in the constructor's order. A view added there needs a line here too.
    target.titleView = null;
    target.topLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mainview = null;
    target.statusview = null;
    target.jujue = null;
    target.jujueview = null;
    target.tongyi = null;
    target.action = null;
  }
}
