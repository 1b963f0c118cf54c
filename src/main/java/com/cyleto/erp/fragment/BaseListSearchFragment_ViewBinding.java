/*
 * Connects BaseListSearchFragment to its inflated layout. The constructor finds every annotated
 * view by id in the source view, casts it to the field type and stores it in the fragment. It also
 * attaches debounced click listeners to the reset and commit buttons that forward to
 * onViewClicked. unbind reverses this by clearing each field and detaching both listeners, and it
 * may run only once.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class BaseListSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BaseListSearchFragment target;

  /**
   * Kept only so unbind can detach its click listener after the fragment field has been cleared.
   */
  private View tvRestView;
  private View tvCommitView;

  @UiThread
  public BaseListSearchFragment_ViewBinding(final BaseListSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has a different type.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.flOtherContent = Utils.findRequiredViewAsType(source, R.id.flOtherContent, "field 'flOtherContent'", FrameLayout.class);
    target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.flSearchContent, "field 'flSearchContent'", FrameLayout.class);
    // Found once and reused both for the typed field and for the click listener, since the binding
    // needs the field and the handler.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so one tap cannot run onRest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseListSearchFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flHeaderSearchContent = null;
    target.flOtherContent = null;
    target.flSearchContent = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.right = null;
    target.drawer = null;

    // Listeners are removed so the views no longer hold the anonymous listener that references the
    // fragment.
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
