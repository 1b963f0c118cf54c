/*
 * Binds and later clears the view fields of NewHouseQdDealReportFragment by matching each field to
 * the view with the given id inside the root view. The constructor looks up every id and checks it
 * against the field's declared type. unbind nulls the same fields and drops the target reference,
 * so the fragment no longer holds views after teardown. ButterKnife.bind in the fragment's
 * onCreateView creates this object, and onDestroyView calls unbind. That order must hold, and
 * unbind may run only once per binding.
 */
package com.cyleto.erp.activity.new_house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class NewHouseQdDealReportFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private NewHouseQdDealReportFragment target;

  @UiThread
  public NewHouseQdDealReportFragment_ViewBinding(NewHouseQdDealReportFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted text, if the id is missing
    // from source or the view is not of the given class.
    target.zhankai = Utils.findRequiredViewAsType(source, R.id.zhankai, "field 'zhankai'", ImageView.class);
    target.chengjiaoxinxi = Utils.findRequiredViewAsType(source, R.id.chengjiaoxinxi, "field 'chengjiaoxinxi'", LinearLayout.class);
    target.chengjiaoxinxicontent = Utils.findRequiredViewAsType(source, R.id.chengjiaoxinxicontent, "field 'chengjiaoxinxicontent'", LinearLayout.class);
    target.fenxiaoshangcontent = Utils.findRequiredViewAsType(source, R.id.fenxiaoshangcontent, "field 'fenxiaoshangcontent'", LinearLayout.class);
    target.createByname = Utils.findRequiredViewAsType(source, R.id.createByname, "field 'createByname'", TextView.class);
    target.officename = Utils.findRequiredViewAsType(source, R.id.officename, "field 'officename'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.updateUserTemporaryname = Utils.findRequiredViewAsType(source, R.id.updateUserTemporaryname, "field 'updateUserTemporaryname'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.updateDate, "field 'updateDate'", TextView.class);
    target.isDealBill = Utils.findRequiredViewAsType(source, R.id.isDealBill, "field 'isDealBill'", TextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
    target.otherview = Utils.findRequiredViewAsType(source, R.id.otherview, "field 'otherview'", LinearLayout.class);
    target.zhankai2 = Utils.findRequiredViewAsType(source, R.id.zhankai2, "field 'zhankai2'", ImageView.class);
    target.kehuxinxi = Utils.findRequiredViewAsType(source, R.id.kehuxinxi, "field 'kehuxinxi'", LinearLayout.class);
    target.kehucontent = Utils.findRequiredViewAsType(source, R.id.kehucontent, "field 'kehucontent'", LinearLayout.class);
    target.zhankai3 = Utils.findRequiredViewAsType(source, R.id.zhankai3, "field 'zhankai3'", ImageView.class);
    target.yejifencheng = Utils.findRequiredViewAsType(source, R.id.yejifencheng, "field 'yejifencheng'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.yejifenchengcontent = Utils.findRequiredViewAsType(source, R.id.yejifenchengcontent, "field 'yejifenchengcontent'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseQdDealReportFragment target = this.target;
    // The first unbind nulls target, so any later call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a change to the list of bound fields
    // must be made in both places.
    target.zhankai = null;
    target.chengjiaoxinxi = null;
    target.chengjiaoxinxicontent = null;
    target.fenxiaoshangcontent = null;
    target.createByname = null;
    target.officename = null;
    target.createDate = null;
    target.updateUserTemporaryname = null;
    target.updateDate = null;
    target.isDealBill = null;
    target.llPicContent = null;
    target.view = null;
    target.otherview = null;
    target.zhankai2 = null;
    target.kehuxinxi = null;
    target.kehucontent = null;
    target.zhankai3 = null;
    target.yejifencheng = null;
    target.tv1 = null;
    target.line = null;
    target.tv2 = null;
    target.recyclerView = null;
    target.yejifenchengcontent = null;
    target.scrollview = null;
  }
}
