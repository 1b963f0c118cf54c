/*
 * Binds the weixin and zhifubao edit fields of ApplyBaoXiaoActivity, together with the layouts
 * that hold them, to its fields, and unbind sets those fields back to null.
 */
package com.cyleto.erp.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ApplyBaoXiaoActivity_ViewBinding implements Unbinder {
  private ApplyBaoXiaoActivity target;

  @UiThread
  public ApplyBaoXiaoActivity_ViewBinding(ApplyBaoXiaoActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBaoXiaoActivity_ViewBinding(ApplyBaoXiaoActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name is used in
    // that error message.
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", EditText.class);
    target.layWeixin = Utils.findRequiredViewAsType(source, R.id.lay_weixin, "field 'layWeixin'", RelativeLayout.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", EditText.class);
    target.layZhifubao = Utils.findRequiredViewAsType(source, R.id.lay_zhifubao, "field 'layZhifubao'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBaoXiaoActivity target = this.target;
    // A second unbind call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixin = null;
    target.layWeixin = null;
    target.zhifubao = null;
    target.layZhifubao = null;
  }
}
