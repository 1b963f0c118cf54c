/*
 * Binds the detail screen's view fields to the views found by id under a root view, and later
 * clears them. The one-argument constructor uses the activity window's decor view as the root.
 * Unbind nulls every field it set.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class ApproveFixDetailActivity_ViewBinding implements Unbinder {
  private ApproveFixDetailActivity target;

  @UiThread
  public ApproveFixDetailActivity_ViewBinding(ApproveFixDetailActivity target) {
    // The whole window's view tree is searched, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveFixDetailActivity_ViewBinding(ApproveFixDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change that drops or retypes one of these views fails at bind time.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.remarksview = Utils.findRequiredViewAsType(source, R.id.remarksview, "field 'remarksview'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field taskName is bound to the view with id pross.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.pross, "field 'taskName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveFixDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.content = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.llPicContent = null;
    target.jujue = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
    target.remarksview = null;
    target.name = null;
    target.taskName = null;
  }
}
