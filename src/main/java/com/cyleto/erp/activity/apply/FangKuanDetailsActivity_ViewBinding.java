/*
 * Fills the view fields of FangKuanDetailsActivity with views looked up by resource id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root, and the two-argument one accepts any root. Unbinding nulls the
 * stored target before clearing the fields, so the bindings can be released only once.
 */
package com.cyleto.erp.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class FangKuanDetailsActivity_ViewBinding implements Unbinder {
  private FangKuanDetailsActivity target;

  @UiThread
  public FangKuanDetailsActivity_ViewBinding(FangKuanDetailsActivity target) {
    // Searching the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangKuanDetailsActivity_ViewBinding(FangKuanDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.applyName, "field 'applyName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.fapiao = Utils.findRequiredViewAsType(source, R.id.fapiao, "field 'fapiao'", TextViewLayout.class);
    target.fangkuan = Utils.findRequiredViewAsType(source, R.id.fangkuan, "field 'fangkuan'", TextViewLayout.class);
    target.chengjiaoTitle = Utils.findRequiredViewAsType(source, R.id.chengjiao_title, "field 'chengjiaoTitle'", TextView.class);
    target.chengjiaoMore = Utils.findRequiredViewAsType(source, R.id.chengjiao_more, "field 'chengjiaoMore'", TextView.class);
    target.chengjiao = Utils.findRequiredViewAsType(source, R.id.chengjiao, "field 'chengjiao'", TextViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangKuanDetailsActivity target = this.target;
    // A second unbind call fails here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.rightImg = null;
    target.applyName = null;
    target.status = null;
    target.fapiao = null;
    target.fangkuan = null;
    target.chengjiaoTitle = null;
    target.chengjiaoMore = null;
    target.chengjiao = null;
  }
}
