/*
 * Links each view field of the commission detail activity to the view with the matching id inside
 * a source view, and sets the fields back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. findRequiredViewAsType fails if an id is missing or
 * the view has a different type.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class ApprovesaleCommissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null means the bindings were already
   * released.
   */
  private ApprovesaleCommissionDetailActivity target;

  @UiThread
  public ApprovesaleCommissionDetailActivity_ViewBinding(
      ApprovesaleCommissionDetailActivity target) {
    // Binding against the decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovesaleCommissionDetailActivity_ViewBinding(
      ApprovesaleCommissionDetailActivity target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.baseinfo = Utils.findRequiredViewAsType(source, R.id.baseinfo, "field 'baseinfo'", LinearLayout.class);
    target.changeinfo1 = Utils.findRequiredViewAsType(source, R.id.changeinfo1, "field 'changeinfo1'", LinearLayout.class);
    target.changeinfo2 = Utils.findRequiredViewAsType(source, R.id.changeinfo2, "field 'changeinfo2'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovesaleCommissionDetailActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity holds no references to them after
    // unbinding.
    target.titleview = null;
    target.name = null;
    target.pross = null;
    target.baseinfo = null;
    target.changeinfo1 = null;
    target.changeinfo2 = null;
    target.jujue = null;
    target.jujueview = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
  }
}
