/*
 * Binds SignManagerActivity's view fields to the views with matching ids under a root view, and
 * sends taps on the batch-share and add-sign-data icons to the activity's onClick through
 * debouncing listeners. The one-argument constructor passes the window's decor view as that root,
 * and the two-argument constructor does all the lookups. unbind reverses the binding: it nulls the
 * activity's fields and detaches both click listeners. A second unbind call throws.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SignManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private SignManagerActivity target;

  /**
   * Kept apart from target.ivBatchShare so unbind can still remove the listener after the
   * activity's field has been nulled.
   */
  private View ivBatchShareView;

  private View ivAddSignDataView;

  @UiThread
  public SignManagerActivity_ViewBinding(SignManagerActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignManagerActivity_ViewBinding(final SignManagerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, and the quoted text names the field in that
    // error.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp2 = Utils.findRequiredViewAsType(source, R.id.hvp2, "field 'hvp2'", HeaderViewPager2.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.flFilterRightContent = Utils.findRequiredViewAsType(source, R.id.flFilterRightContent, "field 'flFilterRightContent'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    View view;
    // The local view is reused for both clickable icons, so each one is also saved in its own
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.ivBatchShare, "field 'ivBatchShare' and method 'onClick'");
    target.ivBatchShare = Utils.castView(view, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    ivBatchShareView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddSignData, "field 'ivAddSignData' and method 'onClick'");
    target.ivAddSignData = Utils.castView(view, R.id.ivAddSignData, "field 'ivAddSignData'", ImageView.class);
    ivAddSignDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActionContent = Utils.findRequiredViewAsType(source, R.id.llActionContent, "field 'llActionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignManagerActivity target = this.target;
    // Makes a second unbind fail loudly instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the saved views because the activity's icon fields were nulled
    // just above.
    ivBatchShareView.setOnClickListener(null);
    ivBatchShareView = null;
    ivAddSignDataView.setOnClickListener(null);
    ivAddSignDataView = null;
  }
}
