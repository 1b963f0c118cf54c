/*
 * Butter Knife binding for CustomerStatisticsFrag that assigns the fragment's header, two
 * indicator and pager pairs, chart containers and content layout from the inflated view, and wires
 * the tvOh and tvSh texts to the fragment's onClick. The two clickable views are also kept in this
 * object so that unbind can remove their listeners after nulling the fragment's fields. A missing
 * id or a wrong view type makes the constructor throw, with the field name in the message.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerStatisticsFrag_ViewBinding implements Unbinder {
  private CustomerStatisticsFrag target;

  /**
   * Held so unbind can still detach listeners after the fragment's own tvOh and tvSh fields have
   * been nulled.
   */
  private View tvOhView;
  private View tvShView;

  @UiThread
  public CustomerStatisticsFrag_ViewBinding(final CustomerStatisticsFrag target, View source) {
    this.target = target;

    target.flContentHeader = Utils.findRequiredViewAsType(source, R.id.flContentHeader, "field 'flContentHeader'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tvOh, "field 'tvOh' and method 'onClick'");
    target.tvOh = Utils.castView(view, R.id.tvOh, "field 'tvOh'", TextView.class);
    tvOhView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the tapped view, so one
    // onClick method serves both texts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSh, "field 'tvSh' and method 'onClick'");
    target.tvSh = Utils.castView(view, R.id.tvSh, "field 'tvSh'", TextView.class);
    tvShView = view;
    // Routes to the same target.onClick as tvOh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerAreaChart = Utils.findRequiredViewAsType(source, R.id.llCustomerAreaChart, "field 'llCustomerAreaChart'", LinearLayout.class);
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magicIndicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", XViewPager.class);
    target.llHouseTypeChart = Utils.findRequiredViewAsType(source, R.id.llHouseTypeChart, "field 'llHouseTypeChart'", LinearLayout.class);
    target.llServiceTypeChart = Utils.findRequiredViewAsType(source, R.id.llServiceTypeChart, "field 'llServiceTypeChart'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerStatisticsFrag target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContentHeader = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvOh = null;
    target.tvSh = null;
    target.llCustomerAreaChart = null;
    target.magicIndicator2 = null;
    target.viewPager2 = null;
    target.llHouseTypeChart = null;
    target.llServiceTypeChart = null;
    target.llContent = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through target.
    tvOhView.setOnClickListener(null);
    tvOhView = null;
    tvShView.setOnClickListener(null);
    tvShView = null;
  }
}
