/*
 * Binds the views of ReviewShManagerDataActivity: the title bar, six SameViewsLayout panels and
 * the confirm text, whose clicks go to the activity's onClick. The constructor finds each required
 * view by id under the given root and assigns it to the activity. unbind nulls those fields,
 * detaches the click listener, and throws if it is called a second time.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class ReviewShManagerDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private ReviewShManagerDataActivity target;

  /**
   * Holds the confirm view separately so its listener can still be removed after the activity's
   * field is cleared.
   */
  private View tvConfirmDataView;

  @UiThread
  public ReviewShManagerDataActivity_ViewBinding(ReviewShManagerDataActivity target) {
    // Searches from the decor view, so this form needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewShManagerDataActivity_ViewBinding(final ReviewShManagerDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
    target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
    target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
    target.svL4 = Utils.findRequiredViewAsType(source, R.id.svL4, "field 'svL4'", SameViewsLayout.class);
    target.svL5 = Utils.findRequiredViewAsType(source, R.id.svL5, "field 'svL5'", SameViewsLayout.class);
    // svL6 must be present in the layout, otherwise the required lookup throws.
    target.svL6 = Utils.findRequiredViewAsType(source, R.id.svL6, "field 'svL6'", SameViewsLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmData, "field 'tvConfirmData' and method 'onClick'");
    target.tvConfirmData = Utils.castView(view, R.id.tvConfirmData, "field 'tvConfirmData'", TextView.class);
    tvConfirmDataView = view;
    // Clicks are debounced before being forwarded, so a quick double tap starts
    // ConfirmdataActivity only once.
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
    ReviewShManagerDataActivity target = this.target;
    // Guards against unbinding twice; the target reference doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.svL1 = null;
    target.svL2 = null;
    target.svL3 = null;
    target.svL4 = null;
    target.svL5 = null;
    target.svL6 = null;
    target.tvConfirmData = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    tvConfirmDataView.setOnClickListener(null);
    tvConfirmDataView = null;
  }
}
