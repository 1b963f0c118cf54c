/*
 * Connects the views of CustomerDetailActivity's layout to the activity's fields. The constructor
 * looks up each required view under a root, which is the decor view by default, and assigns it to
 * the activity. flSeize, flFollow and flCall each get a debouncing click listener that calls
 * target.onClick. Their raw views are kept here so unbind can detach those listeners. unbind must
 * run once; it nulls every field the constructor set and throws if it is called again.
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

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads and clears it to guard against being
   * called twice.
   */
  private CustomerDetailActivity target;

  /**
   * Only the three clickable views are stored here, because only they carry listeners that unbind
   * must remove.
   */
  private View flSeizeView;
  private View flFollowView;
  private View flCallView;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup throw, with the quoted field
    // description in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // The raw View is kept in flSeizeView, and its cast form goes into the FrameLayout field.
    View view = Utils.findRequiredView(source, R.id.flSeize, "field 'flSeize' and method 'onClick'");
    target.flSeize = Utils.castView(view, R.id.flSeize, "field 'flSeize'", FrameLayout.class);
    flSeizeView = view;
    // Debouncing collapses rapid repeat taps into one onClick call. The three listeners all
    // forward to the same target.onClick, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flFollow is wired exactly like flSeize.
    view = Utils.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClick'");
    target.flFollow = Utils.castView(view, R.id.flFollow, "field 'flFollow'", FrameLayout.class);
    flFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header views from here to tvCall are bound without listeners.
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    // tvCall is bound only as a field; click handling for the call action is attached to flCall
    // below.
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
    // The remaining views, including the indicator, the pager and the header pager, are bound as
    // fields only.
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
    CustomerDetailActivity target = this.target;
    // Repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the guard holds for any later call.
    this.target = null;

    target.titleView = null;
    target.flSeize = null;
    target.flFollow = null;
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

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    flSeizeView.setOnClickListener(null);
    flSeizeView = null;
    flFollowView.setOnClickListener(null);
    flFollowView = null;
    flCallView.setOnClickListener(null);
    flCallView = null;
  }
}
