/*
 * Connects SelectProjectForAddOpenTicketApplyActivity's annotated fields to views in its layout
 * and sends clear-icon taps to the activity's onClick. The activity-only constructor searches the
 * window's decor view. The two-argument constructor requires each view to exist with the expected
 * type and throws otherwise. unbind releases the fields and the click listener exactly once.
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

public class SelectProjectForAddOpenTicketApplyActivity_ViewBinding implements Unbinder {
  private SelectProjectForAddOpenTicketApplyActivity target;

  /**
   * Kept only so unbind can detach the click listener from the clear icon.
   */
  private View view2131297537;

  @UiThread
  public SelectProjectForAddOpenTicketApplyActivity_ViewBinding(
      SelectProjectForAddOpenTicketApplyActivity target) {
    // The decor view holds the activity's content, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectForAddOpenTicketApplyActivity_ViewBinding(
      final SelectProjectForAddOpenTicketApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etSearch2 = Utils.findRequiredViewAsType(source, R.id.etSearch2, "field 'etSearch2'", EditText.class);
    // The error description names both the field and the method, because this single lookup serves
    // the ivClear2 field and the click binding.
    view = Utils.findRequiredView(source, R.id.ivClear2, "field 'ivClear2' and method 'onClick'");
    target.ivClear2 = Utils.castView(view, R.id.ivClear2, "field 'ivClear2'", ImageView.class);
    view2131297537 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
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
    SelectProjectForAddOpenTicketApplyActivity target = this.target;
    // target is cleared right after this check, so calling unbind again fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null. Its onApiFailure and
    // onApiSuccess check recyclerView for null before using the views.
    target.titleView = null;
    target.etSearch2 = null;
    target.ivClear2 = null;
    target.flSearchContent = null;
    target.flNum = null;
    target.recyclerView = null;

    // Removing the listener frees the anonymous class, which holds a reference to target.
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
  }
}
