/*
 * Connects the views in RecommendCustomerDetailActivity's window to that activity's fields, and
 * sends taps on two of them to its onClick method; unbind undoes all of it. The two-argument
 * constructor looks up each view by id in the source view, requires it to exist and to have the
 * declared type, and stores it on the target. The tvConfirm and flCall views are also kept in
 * private fields so that unbind can detach their listeners. Call unbind at most once, because a
 * second call throws.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is the marker that
   * bindings are already cleared.
   */
  private RecommendCustomerDetailActivity target;

  /**
   * Raw view references kept here so that unbind can still remove the click listeners after the
   * matching activity fields have been nulled.
   */
  private View tvConfirmView;
  private View flCallView;

  @UiThread
  public RecommendCustomerDetailActivity_ViewBinding(RecommendCustomerDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCustomerDetailActivity_ViewBinding(final RecommendCustomerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // The plain View is fetched first because it is needed twice: cast into the field and given a
    // listener. The description string names both the field and the method, for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onClick only once. tvConfirm and flCall share the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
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
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCustomerDetailActivity target = this.target;
    // target is copied into a local and the field is nulled before clearing, so a repeated unbind
    // fails loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views from the old window.
    target.titleView = null;
    target.tvConfirm = null;
    target.llBottomContent = null;
    target.tvName = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvEdit = null;
    target.tvCall = null;
    target.flCall = null;
    target.svL1 = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;

    // Removing the listener breaks the chain from the view to the anonymous listener and back to
    // the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    flCallView.setOnClickListener(null);
    flCallView = null;
  }
}
