/*
 * Binds the InternetCustomerDetailActivity's view fields to views found by ID under a source view,
 * using ButterKnife helpers. Five of them, the delete, follow, cancel, edit and call views, get
 * debouncing click listeners that all forward to the activity's single onClick, which tells them
 * apart by view ID. Each of these five views is also kept in its own field here so unbind can
 * detach its listener. The one-argument constructor searches the window's decor view. unbind may
 * run only once: it nulls every field on the activity, then removes the five listeners.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InternetCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private InternetCustomerDetailActivity target;

  /**
   * These five hold the clickable views independently of target, because target is cleared before
   * the listeners are removed in unbind.
   */
  private View flDeleteView;
  private View flFollowView;
  private View flCancelView;
  private View tvEditView;
  private View flCallView;

  @UiThread
  public InternetCustomerDetailActivity_ViewBinding(InternetCustomerDetailActivity target) {
    // The activity's content view must already be set, since every lookup below is required and
    // throws if its ID is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetCustomerDetailActivity_ViewBinding(final InternetCustomerDetailActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the ID is absent or the view has another type; the
    // quoted text names the field in the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    View view;
    // The untyped view is reused for the field cast, the stored listener field and
    // setOnClickListener, so one lookup serves all three.
    view = Utils.findRequiredView(source, R.id.flDelete, "field 'flDelete' and method 'onClick'");
    target.flDelete = Utils.castView(view, R.id.flDelete, "field 'flDelete'", FrameLayout.class);
    flDeleteView = view;
    // Taps arriving in quick succession are dropped, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClick'");
    target.flFollow = Utils.castView(view, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
    flFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCancel, "field 'flCancel' and method 'onClick'");
    target.flCancel = Utils.castView(view, R.id.flCancel, "field 'flCancel'", FrameLayout.class);
    flCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here to tvType3 are bound for reading and updating only; none gets a listener.
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the text is bound here; taps are handled by the surrounding flCall view below, which is
    // the one given a listener.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flCall, "field 'flCall' and method 'onClick'");
    target.flCall = Utils.castView(view, R.id.flCall, "field 'flCall'", FrameLayout.class);
    flCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views, including the pager, its indicator and the header pager, are bound
    // without listeners.
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvCreateTitle = Utils.findRequiredViewAsType(source, R.id.tvCreateTitle, "field 'tvCreateTitle'", CustomTextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", CustomTextView.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetCustomerDetailActivity target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.titleView = null;
    target.flDelete = null;
    target.flFollow = null;
    target.flCancel = null;
    target.llBottomContent = null;
    target.tvName = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvEdit = null;
    target.tvCall = null;
    target.flCall = null;
    target.svL1 = null;
    target.space = null;
    target.tvCreateTitle = null;
    target.tvCreate = null;
    target.tvOwner = null;
    target.svL2 = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // activity; the stored references are then cleared as well.
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
    flFollowView.setOnClickListener(null);
    flFollowView = null;
    flCancelView.setOnClickListener(null);
    flCancelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    flCallView.setOnClickListener(null);
    flCallView = null;
  }
}
