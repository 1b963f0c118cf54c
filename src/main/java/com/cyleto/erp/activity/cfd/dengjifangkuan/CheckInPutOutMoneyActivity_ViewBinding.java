/*
 * Generated ButterKnife binder for CheckInPutOutMoneyActivity. The constructor looks up each
 * annotated id and writes the view into the activity's package-private field, and unbind writes
 * null back to all seven fields. It holds the activity between these two calls, and unbind may run
 * only once.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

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

public class CheckInPutOutMoneyActivity_ViewBinding implements Unbinder {
  private CheckInPutOutMoneyActivity target;

  @UiThread
  public CheckInPutOutMoneyActivity_ViewBinding(CheckInPutOutMoneyActivity target) {
    // The activity-only form searches from the window's decor view, so the activity's content must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInPutOutMoneyActivity_ViewBinding(CheckInPutOutMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted text names the field in that message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPutOutMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.titleView = null;
    target.topLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mainview = null;
    target.tongyi = null;
    target.action = null;
  }
}
