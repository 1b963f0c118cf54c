/*
 * Binds the views of SignApplyActivity: each required view is looked up in a source view and
 * assigned to the activity's fields, and the confirm view gets a debounced click handler that
 * calls the activity's onClick. unbind clears those fields and the listener again, and only one
 * unbind is allowed per binding.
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

public class SignApplyActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run, which is how a second unbind call is detected.
   */
  private SignApplyActivity target;

  /**
   * Kept apart from target.tvConfirm so that unbind can still detach the click listener after the
   * activity's field has been set to null.
   */
  private View tvConfirmView;

  @UiThread
  public SignApplyActivity_ViewBinding(SignApplyActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignApplyActivity_ViewBinding(final SignApplyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.tvApplyResultTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyResultTitle, "field 'tvApplyResultTitle'", CustomTextView.class);
    target.stlApplyResult = Utils.findRequiredViewAsType(source, R.id.stlApplyResult, "field 'stlApplyResult'", SelectTypeLayout.class);
    target.stlSignStatus = Utils.findRequiredViewAsType(source, R.id.stlSignStatus, "field 'stlSignStatus'", SelectTypeLayout.class);
    target.llSignStatusContent = Utils.findRequiredViewAsType(source, R.id.llSignStatusContent, "field 'llSignStatusContent'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    View view;
    // Fetched as a plain View first because the same view feeds both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores rapid repeated taps, so onClick is not run twice for a
    // double tap.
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
    SignApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind fails fast instead of repeating the
    // work.
    this.target = null;

    target.titleView = null;
    target.flContent = null;
    target.tvOther = null;
    target.tvApplyResultTitle = null;
    target.stlApplyResult = null;
    target.stlSignStatus = null;
    target.llSignStatusContent = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.tvConfirm = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
