/*
 * Binds the views of one department deal-achievement row layout onto the fields of a
 * DepartmentDealAchievementWrapper, and routes taps on tvShow to that wrapper's onClick. The
 * constructor looks up each view by id in the source view, using ButterKnife's required-view
 * helpers, and assigns it to the target's field. unbind undoes this: it nulls every field and
 * detaches the click listener. The binding keeps the target and the tvShow view so that unbind can
 * reach them. A second unbind throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DepartmentDealAchievementWrapper_ViewBinding implements Unbinder {
  /**
   * Holds the wrapper until unbind; null here means the bindings were already cleared.
   */
  private DepartmentDealAchievementWrapper target;

  /**
   * Kept apart from target.tvShow because unbind nulls that field before it detaches the listener,
   * and it needs this reference to do so.
   */
  private View tvShowView;

  @UiThread
  public DepartmentDealAchievementWrapper_ViewBinding(DepartmentDealAchievementWrapper target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvOhSale = Utils.findRequiredViewAsType(source, R.id.tvOhSale, "field 'tvOhSale'", TextView.class);
    target.tvOhAchievement = Utils.findRequiredViewAsType(source, R.id.tvOhAchievement, "field 'tvOhAchievement'", TextView.class);
    target.tvShSale = Utils.findRequiredViewAsType(source, R.id.tvShSale, "field 'tvShSale'", TextView.class);
    target.tvShAchievement = Utils.findRequiredViewAsType(source, R.id.tvShAchievement, "field 'tvShAchievement'", TextView.class);
    target.tvShRent = Utils.findRequiredViewAsType(source, R.id.tvShRent, "field 'tvShRent'", TextView.class);
    target.tvAllAchievement = Utils.findRequiredViewAsType(source, R.id.tvAllAchievement, "field 'tvAllAchievement'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvShProxyTitle = Utils.findRequiredViewAsType(source, R.id.tvShProxyTitle, "field 'tvShProxyTitle'", TextView.class);
    target.tvShProxy = Utils.findRequiredViewAsType(source, R.id.tvShProxy, "field 'tvShProxy'", TextView.class);
    // One lookup serves three steps: it is cast for the field, saved for unbind, and given the
    // click listener. The description names both the field and the method, so a missing-id error
    // points at both.
    View view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentDealAchievementWrapper target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvOhSale = null;
    target.tvOhAchievement = null;
    target.tvShSale = null;
    target.tvShAchievement = null;
    target.tvShRent = null;
    target.tvAllAchievement = null;
    target.line = null;
    target.ll = null;
    target.tvShProxyTitle = null;
    target.tvShProxy = null;
    target.tvShow = null;

    // The anonymous listener captured the target wrapper, so detaching it drops the view's last
    // reference to the wrapper held by this binding.
    tvShowView.setOnClickListener(null);
    tvShowView = null;
  }
}
