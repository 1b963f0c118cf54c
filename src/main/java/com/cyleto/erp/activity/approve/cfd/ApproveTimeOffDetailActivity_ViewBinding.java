/*
 * Connects each view field of ApproveTimeOffDetailActivity to its view by resource id and clears
 * those fields again on unbind. The constructors look every id up under a root view, either the
 * one given or the window's decor view, and each lookup must find a view of the right type. unbind
 * nulls every field and may run only once per binding.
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

public class ApproveTimeOffDetailActivity_ViewBinding implements Unbinder {
  private ApproveTimeOffDetailActivity target;

  @UiThread
  public ApproveTimeOffDetailActivity_ViewBinding(ApproveTimeOffDetailActivity target) {
    // Without an explicit root, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveTimeOffDetailActivity_ViewBinding(ApproveTimeOffDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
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
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.historyllPicContent = Utils.findRequiredViewAsType(source, R.id.historyllPicContent, "field 'historyllPicContent'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.agreellPicContent = Utils.findRequiredViewAsType(source, R.id.agreellPicContent, "field 'agreellPicContent'", LinearLayout.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", LinearLayout.class);
    // view2 is declared as a plain View, so it is fetched without a type check.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveTimeOffDetailActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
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
    target.pross = null;
    target.historyllPicContent = null;
    target.view = null;
    target.show = null;
    target.agreellPicContent = null;
    target.show2 = null;
    target.view2 = null;
    target.jujueview = null;
  }
}
