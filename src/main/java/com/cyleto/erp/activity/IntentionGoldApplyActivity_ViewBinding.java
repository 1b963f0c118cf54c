/*
 * Binds the IntentionGoldApplyActivity's view fields to views found by ID under a source view, and
 * sends clicks on the submit view to the activity's onClick through a ButterKnife debouncing
 * listener. The one-argument constructor uses the window's decor view as the source. unbind may
 * run only once: it clears every bound field and detaches the submit listener.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class IntentionGoldApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the check against a second unbind.
   */
  private IntentionGoldApplyActivity target;

  /**
   * Kept apart from target.tvSubmit so unbind can still reach the view and remove its listener
   * after target has been cleared.
   */
  private View tvSubmitView;

  @UiThread
  public IntentionGoldApplyActivity_ViewBinding(IntentionGoldApplyActivity target) {
    // The decor view holds the whole window hierarchy, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionGoldApplyActivity_ViewBinding(final IntentionGoldApplyActivity target,
      View source) {
    this.target = target;

    // Throws if the ID is absent or the view is of another type; the quoted text names the field
    // in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvApplyResultTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyResultTitle, "field 'tvApplyResultTitle'", CustomTextView.class);
    target.stlApplyResult = Utils.findRequiredViewAsType(source, R.id.stlApplyResult, "field 'stlApplyResult'", SelectTypeLayout.class);
    target.stlSignStatus = Utils.findRequiredViewAsType(source, R.id.stlSignStatus, "field 'stlSignStatus'", SelectTypeLayout.class);
    target.llSignStatusContent = Utils.findRequiredViewAsType(source, R.id.llSignStatusContent, "field 'llSignStatusContent'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    View view;
    // Looked up untyped first so the same view can be cast into the field and also kept in
    // tvSubmitView for the listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Repeated taps in quick succession are dropped, so a double tap calls onClick once.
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
    IntentionGoldApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flContent = null;
    target.tvApplyResultTitle = null;
    target.stlApplyResult = null;
    target.stlSignStatus = null;
    target.llSignStatusContent = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.tvSubmit = null;

    // The listener captures target, so removing it stops the view from holding on to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
