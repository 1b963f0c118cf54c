/*
 * Connects HouseStatisticsActivity's view fields to the views in its layout and routes clicks on
 * the select-company, reset and commit views to the activity's onClick. The constructor looks up
 * each id under the given root and keeps the three clickable views so unbind can detach their
 * listeners. unbind then nulls every field and refuses a second call.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseStatisticsActivity_ViewBinding implements Unbinder {
  private HouseStatisticsActivity target;

  /**
   * Kept only so unbind can remove these click listeners, which hold a reference to the activity.
   */
  private View tvSelectCompanyView;
  private View tvRestView;
  private View tvCommitView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public HouseStatisticsActivity_ViewBinding(HouseStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseStatisticsActivity_ViewBinding(final HouseStatisticsActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type, rather than leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.stlHasCompany = Utils.findRequiredViewAsType(source, R.id.stlHasCompany, "field 'stlHasCompany'", SelectTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectCompany, "field 'tvSelectCompany' and method 'onClick'");
    target.tvSelectCompany = Utils.castView(view, R.id.tvSelectCompany, "field 'tvSelectCompany'", TextView.class);
    tvSelectCompanyView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectCompany = Utils.findRequiredViewAsType(source, R.id.llSelectCompany, "field 'llSelectCompany'", LinearLayout.class);
    target.llHasCompany = Utils.findRequiredViewAsType(source, R.id.llHasCompany, "field 'llHasCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  /**
   * Clearing target first makes a second call throw. Fields are nulled and listeners removed so
   * that neither the views nor the listeners keep holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.viewStatus2 = null;
    target.stlHasCompany = null;
    target.tvSelectCompany = null;
    target.llSelectCompany = null;
    target.llHasCompany = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.drawer = null;

    tvSelectCompanyView.setOnClickListener(null);
    tvSelectCompanyView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
