/*
 * Connects HouseStatusFragment's view fields to the views inside an inflated layout and later
 * clears them. The constructor looks up every field by id under source, and unbind sets them all
 * back to null, so the fragment must not use those fields after unbinding.
 */
package com.cyleto.erp.activity.cactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class HouseStatusFragment_ViewBinding implements Unbinder {
  private HouseStatusFragment target;

  @UiThread
  public HouseStatusFragment_ViewBinding(HouseStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or the view has another type, so a layout mismatch fails at bind time.
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
    target.housekeyName = Utils.findRequiredViewAsType(source, R.id.housekeyName, "field 'housekeyName'", TextView.class);
    target.houseNo = Utils.findRequiredViewAsType(source, R.id.houseNo, "field 'houseNo'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.changeStatus = Utils.findRequiredViewAsType(source, R.id.changeStatus, "field 'changeStatus'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.zishu = Utils.findRequiredViewAsType(source, R.id.zishu, "field 'zishu'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStatusFragment target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call throws instead
    // of nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house = null;
    target.housekeyName = null;
    target.houseNo = null;
    target.status = null;
    target.changeStatus = null;
    target.remark = null;
    target.zishu = null;
    target.tishi = null;
    target.commit = null;
  }
}
