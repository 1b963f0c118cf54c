/*
 * Connects ApproveReimburseDetailActivity to its layout. The constructor looks up each required id
 * under a root view and stores the view in the matching activity field. unbind() later nulls those
 * fields. The one-argument constructor uses the activity window's decor view as the root, so every
 * id must exist somewhere in the activity's content.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class ApproveReimburseDetailActivity_ViewBinding implements Unbinder {
  private ApproveReimburseDetailActivity target;

  @UiThread
  public ApproveReimburseDetailActivity_ViewBinding(ApproveReimburseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveReimburseDetailActivity_ViewBinding(ApproveReimburseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class. A layout change that drops or retypes one of these ids therefore fails at bind time,
    // not at first use.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveReimburseDetailActivity target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, so code touching them after
    // unbind must expect null.
    target.name = null;
    target.pross = null;
    target.jujue = null;
    target.jujueview = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
    target.listView = null;
    target.titleview = null;
  }
}
