/*
 * Wires each annotated view field of ApproveChangeWorkDetailActivity to the view with the matching
 * id under a root view, and clears those references on unbind. Each required lookup fails with an
 * exception when the id is missing or the view has the wrong type, so the layout must contain all
 * of them.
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

public class ApproveChangeWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ApproveChangeWorkDetailActivity target;

  @UiThread
  public ApproveChangeWorkDetailActivity_ViewBinding(ApproveChangeWorkDetailActivity target) {
    // With only the activity given, the window's decor view serves as the lookup root, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveChangeWorkDetailActivity_ViewBinding(ApproveChangeWorkDetailActivity target,
      View source) {
    this.target = target;

    // Looks up the id and casts to the given class. The quoted field name appears in the error
    // when the lookup fails.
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
    // view2 is typed as a plain View, so it is looked up without a cast.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveChangeWorkDetailActivity target = this.target;
    // unbind may run only once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the references to the views, so later access to these fields in
    // the activity sees null.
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
    target.view2 = null;
  }
}
