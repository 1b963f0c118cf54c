/*
 * Looks up every view that NewWithLookDetailActivity declares by resource id and stores each one
 * in the matching field of that activity. unbind later sets all those fields back to null. The
 * one-argument constructor searches from the window's decor view, so it must run after the
 * activity's content view is set. Each lookup fails with an exception if the id is missing or the
 * view has a different class. Unbinding twice throws.
 */
package com.cyleto.erp.activity.Housing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.ExpandListView;

public class NewWithLookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means bound. unbind sets it to null, and its guard relies on that.
   */
  private NewWithLookDetailActivity target;

  @UiThread
  public NewWithLookDetailActivity_ViewBinding(NewWithLookDetailActivity target) {
    // The decor view is the root of the window, so every id inflated by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWithLookDetailActivity_ViewBinding(NewWithLookDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not the given class. Removing or retyping a view in the layout therefore fails here,
    // when the binding is constructed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    // Plain findRequiredView does no cast, so topBottom, view and view3 only need to be some View.
    target.topBottom = Utils.findRequiredView(source, R.id.top_bottom, "field 'topBottom'");
    target.nameAndPhone = Utils.findRequiredViewAsType(source, R.id.nameAndPhone, "field 'nameAndPhone'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.checkcode = Utils.findRequiredViewAsType(source, R.id.checkcode, "field 'checkcode'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", TextView.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandListView.class);
    target.show1 = Utils.findRequiredViewAsType(source, R.id.show1, "field 'show1'", FrameLayout.class);
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show2, "field 'show2'", FrameLayout.class);
    target.ready = Utils.findRequiredViewAsType(source, R.id.ready, "field 'ready'", LinearLayout.class);
    target.daikandan = Utils.findRequiredViewAsType(source, R.id.daikandan, "field 'daikandan'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.txtcode = Utils.findRequiredViewAsType(source, R.id.txtcode, "field 'txtcode'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.xxx = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'xxx'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.clearimg1 = Utils.findRequiredViewAsType(source, R.id.clearimg1, "field 'clearimg1'", ImageView.class);
    target.clearimg2 = Utils.findRequiredViewAsType(source, R.id.clearimg2, "field 'clearimg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWithLookDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if clearing is interrupted.
    this.target = null;

    // Every field bound in the constructor is set back to null, and the activity stops referring
    // to the old views.
    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.rightImg = null;
    target.topBottom = null;
    target.nameAndPhone = null;
    target.img1 = null;
    target.view1 = null;
    target.img2 = null;
    target.view2 = null;
    target.checkcode = null;
    target.getcode = null;
    target.queding = null;
    target.status = null;
    target.list = null;
    target.show1 = null;
    target.show2 = null;
    target.ready = null;
    target.daikandan = null;
    target.view = null;
    target.code = null;
    target.txtcode = null;
    target.tips = null;
    target.xxx = null;
    target.scroll = null;
    target.view3 = null;
    target.clearimg1 = null;
    target.clearimg2 = null;
  }
}
