/*
 * Ties the views of DistributorDetailHistoryInfoPicWrapper to its fields and later releases them.
 * The constructor looks up each id under source and assigns it to the target. unbind drops the
 * target and nulls the same seven fields, and it may run only once.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class DistributorDetailHistoryInfoPicWrapper_ViewBinding implements Unbinder {
  private DistributorDetailHistoryInfoPicWrapper target;

  @UiThread
  public DistributorDetailHistoryInfoPicWrapper_ViewBinding(
      DistributorDetailHistoryInfoPicWrapper target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is absent or the view has the wrong class. The
    // quoted field name goes into that error message.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvPicTip1 = Utils.findRequiredViewAsType(source, R.id.tvPicTip1, "field 'tvPicTip1'", TextView.class);
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    target.tvPicTip2 = Utils.findRequiredViewAsType(source, R.id.tvPicTip2, "field 'tvPicTip2'", TextView.class);
    target.flPicContent2 = Utils.findRequiredViewAsType(source, R.id.flPicContent2, "field 'flPicContent2'", FrameLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorDetailHistoryInfoPicWrapper target = this.target;
    // The first unbind sets target to null, so a second call throws IllegalStateException instead
    // of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvMsg = null;
    target.tvPicTip1 = null;
    target.flPicContent = null;
    target.tvPicTip2 = null;
    target.flPicContent2 = null;
    target.space = null;
  }
}
