/*
 * Butter Knife view binding for CustomerdemandWrapper. The constructor looks up each annotated
 * view by id in a source View and assigns it to the matching field, and unbind nulls those fields
 * again. One instance covers a single bind-unbind cycle: it holds target from construction until
 * unbind, and a second unbind throws.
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

public class CustomerdemandWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper being bound. It is non-null from construction until unbind, and a null value marks
   * the binding as cleared.
   */
  private CustomerdemandWrapper target;

  /**
   * The source view must contain all 25 ids, because every lookup is required.
   */
  @UiThread
  public CustomerdemandWrapper_ViewBinding(CustomerdemandWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, with the
    // quoted field name in the message. A layout without tv0_title3 therefore stops here before
    // any later field is assigned.
    target.tv0Title3 = Utils.findRequiredViewAsType(source, R.id.tv0_title3, "field 'tv0Title3'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.cliShwoRalative3 = Utils.findRequiredViewAsType(source, R.id.cliShwoRalative3, "field 'cliShwoRalative3'", LinearLayout.class);
    target.jylx = Utils.findRequiredViewAsType(source, R.id.jylx, "field 'jylx'", TextView.class);
    target.wylx = Utils.findRequiredViewAsType(source, R.id.wylx, "field 'wylx'", TextView.class);
    target.yxqy = Utils.findRequiredViewAsType(source, R.id.yxqy, "field 'yxqy'", TextView.class);
    target.qwhx = Utils.findRequiredViewAsType(source, R.id.qwhx, "field 'qwhx'", TextView.class);
    target.qwmj = Utils.findRequiredViewAsType(source, R.id.qwmj, "field 'qwmj'", TextView.class);
    target.qwlc = Utils.findRequiredViewAsType(source, R.id.qwlc, "field 'qwlc'", TextView.class);
    target.qwcx = Utils.findRequiredViewAsType(source, R.id.qwcx, "field 'qwcx'", TextView.class);
    target.qwzx = Utils.findRequiredViewAsType(source, R.id.qwzx, "field 'qwzx'", TextView.class);
    target.yt = Utils.findRequiredViewAsType(source, R.id.yt, "field 'yt'", TextView.class);
    target.qzjg = Utils.findRequiredViewAsType(source, R.id.qzjg, "field 'qzjg'", TextView.class);
    target.qzjgLinear = Utils.findRequiredViewAsType(source, R.id.qzjg_linear, "field 'qzjgLinear'", LinearLayout.class);
    target.qgjg = Utils.findRequiredViewAsType(source, R.id.qgjg, "field 'qgjg'", TextView.class);
    target.qgjgLinear = Utils.findRequiredViewAsType(source, R.id.qgjg_linear, "field 'qgjgLinear'", LinearLayout.class);
    target.zlzq = Utils.findRequiredViewAsType(source, R.id.zlzq, "field 'zlzq'", TextView.class);
    target.zulin = Utils.findRequiredViewAsType(source, R.id.zulin, "field 'zulin'", LinearLayout.class);
    target.jyqx = Utils.findRequiredViewAsType(source, R.id.jyqx, "field 'jyqx'", TextView.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.typeLable = Utils.findRequiredViewAsType(source, R.id.typeLable, "field 'typeLable'", TextView.class);
    target.bytype = Utils.findRequiredViewAsType(source, R.id.bytype, "field 'bytype'", LinearLayout.class);
    target.buyTypeLabel = Utils.findRequiredViewAsType(source, R.id.buyTypeLabel, "field 'buyTypeLabel'", TextView.class);
    target.bytype2 = Utils.findRequiredViewAsType(source, R.id.bytype2, "field 'bytype2'", LinearLayout.class);
    target.buyTypeLabel2 = Utils.findRequiredViewAsType(source, R.id.buyTypeLabel2, "field 'buyTypeLabel2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerdemandWrapper target = this.target;
    // Copying target to a local and checking it first makes a second unbind throw
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the local copy is then used to clear the
    // fields.
    this.target = null;

    // After this, every view field that bindData writes is null, so bindData must not run on the
    // wrapper again.
    target.tv0Title3 = null;
    target.imgArrow = null;
    target.cliShwoRalative3 = null;
    target.jylx = null;
    target.wylx = null;
    target.yxqy = null;
    target.qwhx = null;
    target.qwmj = null;
    target.qwlc = null;
    target.qwcx = null;
    target.qwzx = null;
    target.yt = null;
    target.qzjg = null;
    target.qzjgLinear = null;
    target.qgjg = null;
    target.qgjgLinear = null;
    target.zlzq = null;
    target.zulin = null;
    target.jyqx = null;
    target.linear2 = null;
    target.typeLable = null;
    target.bytype = null;
    target.buyTypeLabel = null;
    target.bytype2 = null;
    target.buyTypeLabel2 = null;
  }
}
