/*
 * Connects OhDemandWaapper's view fields to the views of an inflated row. The constructor looks up
 * each id under source, checks its type and assigns it to the matching field. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind sets every field
 * back to null so the wrapper no longer holds the views.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.WrapLayout;

public class OhDemandWaapper_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private OhDemandWaapper target;

  @UiThread
  public OhDemandWaapper_ViewBinding(OhDemandWaapper target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tv0Title3 = Utils.findRequiredViewAsType(source, R.id.tv0_title3, "field 'tv0Title3'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.cliShwoRalative3 = Utils.findRequiredViewAsType(source, R.id.cliShwoRalative3, "field 'cliShwoRalative3'", LinearLayout.class);
    target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'wrapLayout'", WrapLayout.class);
    target.jylx = Utils.findRequiredViewAsType(source, R.id.jylx, "field 'jylx'", TextView.class);
    target.wylx = Utils.findRequiredViewAsType(source, R.id.wylx, "field 'wylx'", TextView.class);
    target.yxqy = Utils.findRequiredViewAsType(source, R.id.yxqy, "field 'yxqy'", TextView.class);
    target.qwhx = Utils.findRequiredViewAsType(source, R.id.qwhx, "field 'qwhx'", TextView.class);
    target.qwmj = Utils.findRequiredViewAsType(source, R.id.qwmj, "field 'qwmj'", TextView.class);
    target.qwlc = Utils.findRequiredViewAsType(source, R.id.qwlc, "field 'qwlc'", TextView.class);
    target.qwcx = Utils.findRequiredViewAsType(source, R.id.qwcx, "field 'qwcx'", TextView.class);
    target.qwzx = Utils.findRequiredViewAsType(source, R.id.qwzx, "field 'qwzx'", TextView.class);
    target.yt = Utils.findRequiredViewAsType(source, R.id.yt, "field 'yt'", TextView.class);
    target.jyqx = Utils.findRequiredViewAsType(source, R.id.jyqx, "field 'jyqx'", TextView.class);
    target.qzjg = Utils.findRequiredViewAsType(source, R.id.qzjg, "field 'qzjg'", TextView.class);
    target.qzjgLinear = Utils.findRequiredViewAsType(source, R.id.qzjg_linear, "field 'qzjgLinear'", LinearLayout.class);
    target.qgjg = Utils.findRequiredViewAsType(source, R.id.qgjg, "field 'qgjg'", TextView.class);
    target.qgjgLinear = Utils.findRequiredViewAsType(source, R.id.qgjg_linear, "field 'qgjgLinear'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDemandWaapper target = this.target;
    // A second call to unbind throws here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.tv0Title3 = null;
    target.imgArrow = null;
    target.cliShwoRalative3 = null;
    target.wrapLayout = null;
    target.jylx = null;
    target.wylx = null;
    target.yxqy = null;
    target.qwhx = null;
    target.qwmj = null;
    target.qwlc = null;
    target.qwcx = null;
    target.qwzx = null;
    target.yt = null;
    target.jyqx = null;
    target.qzjg = null;
    target.qzjgLinear = null;
    target.qgjg = null;
    target.qgjgLinear = null;
    target.linear2 = null;
  }
}
