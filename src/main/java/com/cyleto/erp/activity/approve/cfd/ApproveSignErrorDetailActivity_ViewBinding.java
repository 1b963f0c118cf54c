/*
 * Connects the activity's view fields to the views of its layout by id and clears them again on
 * unbind. Each lookup is required and typed, so a layout that lacks one of these ids, or has it on
 * a different view type, fails as soon as binding runs. After unbind the binding holds no
 * activity, so a second unbind throws instead of clearing again.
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

public class ApproveSignErrorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the binding as cleared.
   */
  private ApproveSignErrorDetailActivity target;

  @UiThread
  public ApproveSignErrorDetailActivity_ViewBinding(ApproveSignErrorDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveSignErrorDetailActivity_ViewBinding(ApproveSignErrorDetailActivity target,
      View source) {
    this.target = target;

    // Each assignment fails with the quoted field name when the id is absent or the view is not of
    // the given class.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvApplyOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyOtherTitle, "field 'tvApplyOtherTitle'", CustomTextView.class);
    target.etApplyOther = Utils.findRequiredViewAsType(source, R.id.etApplyOther, "field 'etApplyOther'", EditText.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.historyllPicContent = Utils.findRequiredViewAsType(source, R.id.historyllPicContent, "field 'historyllPicContent'", LinearLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.agreellPicContent = Utils.findRequiredViewAsType(source, R.id.agreellPicContent, "field 'agreellPicContent'", LinearLayout.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", LinearLayout.class);
    target.remarksview = Utils.findRequiredViewAsType(source, R.id.remarksview, "field 'remarksview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveSignErrorDetailActivity target = this.target;
    // Guards against a second unbind; the reference is nulled first, so the check catches repeat
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity keeps no views after unbinding.
    target.titleview = null;
    target.content = null;
    target.tvApplyOtherTitle = null;
    target.etApplyOther = null;
    target.llPicContent = null;
    target.jujue = null;
    target.zhipai = null;
    target.tongyi = null;
    target.view = null;
    target.jujueview = null;
    target.action = null;
    target.name = null;
    target.pross = null;
    target.historyllPicContent = null;
    target.show = null;
    target.agreellPicContent = null;
    target.show2 = null;
    target.remarksview = null;
  }
}
