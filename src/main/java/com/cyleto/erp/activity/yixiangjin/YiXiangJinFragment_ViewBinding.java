/*
 * Binds and releases YiXiangJinFragment's two TextViewLayout tables for ButterKnife. The
 * constructor looks up R.id.text_layout and R.id.text_layout2 in source and assigns them to the
 * fragment, failing if either is missing or of another type. unbind nulls both fields and the
 * target, and calling it again throws IllegalStateException.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class YiXiangJinFragment_ViewBinding implements Unbinder {
  private YiXiangJinFragment target;

  @UiThread
  public YiXiangJinFragment_ViewBinding(YiXiangJinFragment target, View source) {
    this.target = target;

    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", TextViewLayout.class);
    target.textLayout2 = Utils.findRequiredViewAsType(source, R.id.text_layout2, "field 'textLayout2'", TextViewLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YiXiangJinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLayout = null;
    target.textLayout2 = null;
  }
}
