/*
 * Binds the views of the ApproveSaleTicketDetialActivity layout to that activity's fields by
 * resource id, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor searches any root view it is given. Either way the
 * layout must already be set. unbind reads the stored target and then clears it, so the first call
 * nulls every bound field and any later call throws IllegalStateException.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class ApproveSaleTicketDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private ApproveSaleTicketDetialActivity target;

  @UiThread
  public ApproveSaleTicketDetialActivity_ViewBinding(ApproveSaleTicketDetialActivity target) {
    // The decor view is the search root, so the content view must be set before this runs or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveSaleTicketDetialActivity_ViewBinding(ApproveSaleTicketDetialActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pross = Utils.findRequiredViewAsType(source, R.id.pross, "field 'pross'", TextView.class);
    target.baseinfo = Utils.findRequiredViewAsType(source, R.id.baseinfo, "field 'baseinfo'", LinearLayout.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.businessmore = Utils.findRequiredViewAsType(source, R.id.businessmore, "field 'businessmore'", TextView.class);
    target.businessinfo = Utils.findRequiredViewAsType(source, R.id.businessinfo, "field 'businessinfo'", LinearLayout.class);
    target.businessmoney = Utils.findRequiredViewAsType(source, R.id.businessmoney, "field 'businessmoney'", LinearLayout.class);
    target.jujue = Utils.findRequiredViewAsType(source, R.id.jujue, "field 'jujue'", TextView.class);
    target.jujueview = Utils.findRequiredViewAsType(source, R.id.jujueview, "field 'jujueview'", LinearLayout.class);
    target.zhipai = Utils.findRequiredViewAsType(source, R.id.zhipai, "field 'zhipai'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    target.itemsiz = Utils.findRequiredViewAsType(source, R.id.itemsiz, "field 'itemsiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveSaleTicketDetialActivity target = this.target;
    // Guards against a second unbind: the target is read and nulled before the fields are cleared,
    // so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each bound view reference lets the view tree be collected once the activity is
    // finished.
    target.titleview = null;
    target.name = null;
    target.pross = null;
    target.baseinfo = null;
    target.llPicContent = null;
    target.businessmore = null;
    target.businessinfo = null;
    target.businessmoney = null;
    target.jujue = null;
    target.jujueview = null;
    target.zhipai = null;
    target.tongyi = null;
    target.action = null;
    target.itemsiz = null;
  }
}
