/*
 * Binds and releases YiXiangJinRefundFragment's table for ButterKnife. The constructor looks up
 * R.id.text_layout in source as a TextViewLayout and assigns it to the fragment, failing if it is
 * missing. unbind nulls the field and the target, and a second call throws IllegalStateException.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class YiXiangJinRefundFragment_ViewBinding implements Unbinder {
  private YiXiangJinRefundFragment target;

  @UiThread
  public YiXiangJinRefundFragment_ViewBinding(YiXiangJinRefundFragment target, View source) {
    this.target = target;

    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", TextViewLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YiXiangJinRefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLayout = null;
  }
}
