/*
 * Binds each annotated view field of IntentExitActivity to its view in the layout, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's decor view;
 * the two-argument one searches any given root view.
 */
package com.cyleto.erp.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class IntentExitActivity_ViewBinding implements Unbinder {
  private IntentExitActivity target;

  @UiThread
  public IntentExitActivity_ViewBinding(IntentExitActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentExitActivity_ViewBinding(IntentExitActivity target, View source) {
    this.target = target;

    // Each lookup fails straight away with the quoted field name if the id is missing or its view
    // is not of the given type.
    target.ed_zcye = Utils.findRequiredViewAsType(source, R.id.ed_zcye, "field 'ed_zcye'", EditText.class);
    target.ed_fksx = Utils.findRequiredViewAsType(source, R.id.ed_fksx, "field 'ed_fksx'", EditText.class);
    target.ed_fkje = Utils.findRequiredViewAsType(source, R.id.ed_fkje, "field 'ed_fkje'", EditText.class);
    target.tv_fksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tv_fksj'", TextView.class);
    target.ed_fkfs = Utils.findRequiredViewAsType(source, R.id.ed_fkfs, "field 'ed_fkfs'", EditText.class);
    target.ed_skrmc = Utils.findRequiredViewAsType(source, R.id.ed_skrmc, "field 'ed_skrmc'", EditText.class);
    target.ed_skyhkhm = Utils.findRequiredViewAsType(source, R.id.ed_skyhkhm, "field 'ed_skyhkhm'", EditText.class);
    target.ed_skyh = Utils.findRequiredViewAsType(source, R.id.ed_skyh, "field 'ed_skyh'", EditText.class);
    target.ed_skyhzh = Utils.findRequiredViewAsType(source, R.id.ed_skyhzh, "field 'ed_skyhzh'", EditText.class);
    target.ed_mark = Utils.findRequiredViewAsType(source, R.id.ed_mark, "field 'ed_mark'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentExitActivity target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ed_zcye = null;
    target.ed_fksx = null;
    target.ed_fkje = null;
    target.tv_fksj = null;
    target.ed_fkfs = null;
    target.ed_skrmc = null;
    target.ed_skyhkhm = null;
    target.ed_skyh = null;
    target.ed_skyhzh = null;
    target.ed_mark = null;
    target.tv_submit = null;
    target.flPicContent = null;
  }
}
