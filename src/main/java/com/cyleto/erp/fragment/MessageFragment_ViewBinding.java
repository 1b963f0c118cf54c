/*
 * Connects `MessageFragment`'s annotated view fields to views found under a root view and routes
 * clicks on its four category views to `onViewClicked`. The constructor does all lookups at once;
 * each required lookup throws if the id is missing or has the wrong type, and the description
 * string names the field in that error. `unbind` reverses the work once: it nulls the fields and
 * detaches the click listeners.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private MessageFragment target;

  /**
   * The clickable views are kept so `unbind` can remove their listeners afterwards.
   */
  private View tvBusinessTipView;
  private View tvOperationalReportView;
  private View tvWaitHandleView;
  private View tvSystemView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Clickable views are found first as plain `View` and then cast, because the same reference
    // serves as the field value and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tvBusinessTip, "field 'tvBusinessTip' and method 'onViewClicked'");
    target.tvBusinessTip = Utils.castView(view, R.id.tvBusinessTip, "field 'tvBusinessTip'", TextView.class);
    tvBusinessTipView = view;
    // The debounced listener forwards to `onViewClicked`, which switches on the view id to pick
    // the category.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessTipCount = Utils.findRequiredViewAsType(source, R.id.tvBusinessTipCount, "field 'tvBusinessTipCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOperationalReport, "field 'tvOperationalReport' and method 'onViewClicked'");
    target.tvOperationalReport = Utils.castView(view, R.id.tvOperationalReport, "field 'tvOperationalReport'", TextView.class);
    tvOperationalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOperationalReportCount = Utils.findRequiredViewAsType(source, R.id.tvOperationalReportCount, "field 'tvOperationalReportCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWaitHandle, "field 'tvWaitHandle' and method 'onViewClicked'");
    target.tvWaitHandle = Utils.castView(view, R.id.tvWaitHandle, "field 'tvWaitHandle'", TextView.class);
    tvWaitHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitHandleCount = Utils.findRequiredViewAsType(source, R.id.tvWaitHandleCount, "field 'tvWaitHandleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSystem, "field 'tvSystem' and method 'onViewClicked'");
    target.tvSystem = Utils.castView(view, R.id.tvSystem, "field 'tvSystem'", TextView.class);
    tvSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tvSystemCount, "field 'tvSystemCount'", TextView.class);
    // The list view is required as well; a layout without it fails here rather than later in
    // `onLayoutAfter`.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Calling `unbind` twice throws `IllegalStateException`, because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout.
    target.titleView = null;
    target.tvBusinessTip = null;
    target.tvBusinessTipCount = null;
    target.tvOperationalReport = null;
    target.tvOperationalReportCount = null;
    target.tvWaitHandle = null;
    target.tvWaitHandleCount = null;
    target.tvSystem = null;
    target.tvSystemCount = null;
    target.recyclerView = null;

    // Detaching each listener removes the anonymous listener, and with it the reference back to
    // the fragment, from the view.
    tvBusinessTipView.setOnClickListener(null);
    tvBusinessTipView = null;
    tvOperationalReportView.setOnClickListener(null);
    tvOperationalReportView = null;
    tvWaitHandleView.setOnClickListener(null);
    tvWaitHandleView = null;
    tvSystemView.setOnClickListener(null);
    tvSystemView = null;
  }
}
