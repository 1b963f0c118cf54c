/*
 * Connects SignDetailIntentionGoldInfoWrapper's fields to views in its item layout. tvTitle is
 * looked up once and also gets a debouncing listener that calls the wrapper's onClick. unbind
 * clears the fields and that listener and throws if it is called a second time.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;

public class SignDetailIntentionGoldInfoWrapper_ViewBinding implements Unbinder {
  private SignDetailIntentionGoldInfoWrapper target;

  /**
   * Holds the title view so unbind can clear its listener after the wrapper's field has been set
   * to null.
   */
  private View view2131300441;

  @UiThread
  public SignDetailIntentionGoldInfoWrapper_ViewBinding(final SignDetailIntentionGoldInfoWrapper target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout has no tvTitle; the same view then becomes the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view2131300441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    target.svL = Utils.findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailIntentionGoldInfoWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flPicContent = null;
    target.svL = null;

    // Clearing the listener ensures the title view no longer refers to the wrapper.
    view2131300441.setOnClickListener(null);
    view2131300441 = null;
  }
}
