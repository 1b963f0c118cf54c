/*
 * Binds ChengJiaoJiLuFragment's view fields by id and routes clicks from five of its views to the
 * fragment's onClick method. For each clickable view, it keeps the untyped view so unbind can
 * later detach the listener, and stores the typed cast in the fragment field. After unbind, the
 * fragment's fields are null and those listeners are removed. The fragment must not touch these
 * views between unbinding and the next binding.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class ChengJiaoJiLuFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it doubles as the marker for whether the bindings are still active.
   */
  private ChengJiaoJiLuFragment target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View statusView;
  private View status2View;
  private View status3View;
  private View tv1View;
  private View tv2View;

  @UiThread
  public ChengJiaoJiLuFragment_ViewBinding(final ChengJiaoJiLuFragment target, View source) {
    this.target = target;

    target.applyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'applyName'", TextView.class);
    // The clickable views are looked up once as plain Views, then cast. The plain reference goes
    // into statusView, and the typed one goes into the field.
    View view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", ImageView.class);
    statusView = view;
    // A debouncing listener drops a further click that arrives before the previous one has been
    // released on the main thread, so quick double taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Several field names differ from their ids: content fills textViewLayout and content2 fills
    // textViewLayout2. Renaming either side needs the matching change here.
    target.textViewLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'textViewLayout'", TextViewLayout.class);
    target.textViewLayout2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'textViewLayout2'", TextViewLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.applyName2 = Utils.findRequiredViewAsType(source, R.id.applyName2, "field 'applyName2'", TextView.class);
    // The same local is reused for each clickable view. Every view is saved to its own field
    // before the local is overwritten.
    view = Utils.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = Utils.castView(view, R.id.status2, "field 'status2'", ImageView.class);
    status2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layTitle2 = Utils.findRequiredViewAsType(source, R.id.lay_title2, "field 'layTitle2'", RelativeLayout.class);
    // status3 forwards to the same onClick as status and status2, so the fragment must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
    target.status3 = Utils.castView(view, R.id.status3, "field 'status3'", ImageView.class);
    status3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yejifencheng = Utils.findRequiredViewAsType(source, R.id.yejifencheng, "field 'yejifencheng'", RelativeLayout.class);
    // tv1 and tv2 also share the single onClick handler.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.yejifenchengcontent = Utils.findRequiredViewAsType(source, R.id.yejifenchengcontent, "field 'yejifenchengcontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengJiaoJiLuFragment target = this.target;
    // A second unbind throws here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.status = null;
    target.textViewLayout = null;
    target.textViewLayout2 = null;
    target.scrollView = null;
    target.layTitle = null;
    target.view = null;
    target.applyName2 = null;
    target.status2 = null;
    target.layTitle2 = null;
    target.status3 = null;
    target.yejifencheng = null;
    target.tv1 = null;
    target.line = null;
    target.tv2 = null;
    target.recyclerView = null;
    target.yejifenchengcontent = null;

    // The listeners are removed after the fields are cleared, so that the views no longer point
    // back to the fragment through the click callbacks.
    statusView.setOnClickListener(null);
    statusView = null;
    status2View.setOnClickListener(null);
    status2View = null;
    status3View.setOnClickListener(null);
    status3View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
