/*
 * Binds eleven views of `HouseInfoFragment` from a root view into its fields by resource id, and
 * `unbind` sets those fields back to null. It is used through ButterKnife's `Unbinder` interface.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class HouseInfoFragment_ViewBinding implements Unbinder {
  private HouseInfoFragment target;

  @UiThread
  public HouseInfoFragment_ViewBinding(HouseInfoFragment target, View source) {
    this.target = target;

    target.shuifei = Utils.findRequiredViewAsType(source, R.id.shuifei, "field 'shuifei'", TextView.class);
    target.dianfei = Utils.findRequiredViewAsType(source, R.id.dianfei, "field 'dianfei'", TextView.class);
    target.wuyefei = Utils.findRequiredViewAsType(source, R.id.wuyefei, "field 'wuyefei'", TextView.class);
    target.jironglv = Utils.findRequiredViewAsType(source, R.id.jironglv, "field 'jironglv'", TextView.class);
    target.zhoubian = Utils.findRequiredViewAsType(source, R.id.zhoubian, "field 'zhoubian'", TextView.class);
    target.jiaotong = Utils.findRequiredViewAsType(source, R.id.jiaotong, "field 'jiaotong'", TextView.class);
    target.tingchewei = Utils.findRequiredViewAsType(source, R.id.tingchewei, "field 'tingchewei'", TextView.class);
    target.edFanghao = Utils.findRequiredViewAsType(source, R.id.ed_fanghao, "field 'edFanghao'", EditText.class);
    target.addHouseNo = Utils.findRequiredViewAsType(source, R.id.addHouseNo, "field 'addHouseNo'", TextView.class);
    target.layAddPhoto = Utils.findRequiredViewAsType(source, R.id.lay_add_photo, "field 'layAddPhoto'", FrameLayout.class);
    target.layAddHousePhoto = Utils.findRequiredViewAsType(source, R.id.lay_add_house_photo, "field 'layAddHousePhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseInfoFragment target = this.target;
    // A second `unbind` call fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the fragment is no longer held even while
    // they are being reset.
    this.target = null;

    target.shuifei = null;
    target.dianfei = null;
    target.wuyefei = null;
    target.jironglv = null;
    target.zhoubian = null;
    target.jiaotong = null;
    target.tingchewei = null;
    target.edFanghao = null;
    target.addHouseNo = null;
    target.layAddPhoto = null;
    target.layAddHousePhoto = null;
  }
}
