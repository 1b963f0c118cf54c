/*
 * Connects SelectLoanTypeActivity's annotated fields to views found under a root view and forwards
 * clicks on the clear icon to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type makes Butter Knife's Utils throw at bind time, naming the field in the message.
 * unbind nulls each bound field and removes the click listener. It can run once, and a second call
 * throws IllegalStateException.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class SelectLoanTypeActivity_ViewBinding implements Unbinder {
  private SelectLoanTypeActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been cleared.
   */
  private View ivClear2View;

  @UiThread
  public SelectLoanTypeActivity_ViewBinding(SelectLoanTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoanTypeActivity_ViewBinding(final SelectLoanTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etSearch2 = Utils.findRequiredViewAsType(source, R.id.etSearch2, "field 'etSearch2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear2, "field 'ivClear2' and method 'onClick'");
    target.ivClear2 = Utils.castView(view, R.id.ivClear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before forwarding the click to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.flSearchContent, "field 'flSearchContent'", FrameLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind finds null and throws.
    SelectLoanTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etSearch2 = null;
    target.ivClear2 = null;
    target.flSearchContent = null;
    target.flNum = null;
    target.recyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
  }
}
