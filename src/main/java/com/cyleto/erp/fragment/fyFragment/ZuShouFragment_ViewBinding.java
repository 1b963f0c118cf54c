/*
 * Connects a ZuShouFragment to the views inside its layout and later lets them go. The constructor
 * looks up each view by resource id under the given root view and stores it, checked against the
 * expected widget class, in the matching field of the fragment. unbind() then sets every one of
 * those fields to null and clears the link to the fragment, so it may be called only once per
 * binding.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ZuShouFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is non-null from construction until unbind() runs,
   * and unbind() uses it to detect a second call.
   */
  private ZuShouFragment target;

  @UiThread
  public ZuShouFragment_ViewBinding(ZuShouFragment target, View source) {
    this.target = target;

    // The required lookup fails with an IllegalStateException, naming the quoted field, if the id
    // is absent from source or the view is not the stated class, so the layout must contain every
    // id bound here.
    target.hezu = Utils.findRequiredViewAsType(source, R.id.hezu, "field 'hezu'", CheckBox.class);
    target.zhengzu = Utils.findRequiredViewAsType(source, R.id.zhengzu, "field 'zhengzu'", CheckBox.class);
    target.juzhuZhuangkuang = Utils.findRequiredViewAsType(source, R.id.juzhu_zhuangkuang, "field 'juzhuZhuangkuang'", TextView.class);
    target.kanfangshijian = Utils.findRequiredViewAsType(source, R.id.kanfangshijian, "field 'kanfangshijian'", TextView.class);
    target.ruzuteshuyaoqiu = Utils.findRequiredViewAsType(source, R.id.ruzuteshuyaoqiu, "field 'ruzuteshuyaoqiu'", TextView.class);
    target.jiadiansheshi = Utils.findRequiredViewAsType(source, R.id.jiadiansheshi, "field 'jiadiansheshi'", TextView.class);
    target.jiaju = Utils.findRequiredViewAsType(source, R.id.jiaju, "field 'jiaju'", TextView.class);
    target.louti = Utils.findRequiredViewAsType(source, R.id.louti, "field 'louti'", TextView.class);
    target.qitapeitao = Utils.findRequiredViewAsType(source, R.id.qitapeitao, "field 'qitapeitao'", EditText.class);
    target.maifangyiyuan = Utils.findRequiredViewAsType(source, R.id.maifangyiyuan, "field 'maifangyiyuan'", TextView.class);
    target.chanzhengqingkuang = Utils.findRequiredViewAsType(source, R.id.chanzhengqingkuang, "field 'chanzhengqingkuang'", TextView.class);
    target.yuanshigoumaijia = Utils.findRequiredViewAsType(source, R.id.yuanshigoumaijia, "field 'yuanshigoumaijia'", EditText.class);
    target.diyaqingkuang = Utils.findRequiredViewAsType(source, R.id.diyaqingkuang, "field 'diyaqingkuang'", EditText.class);
    target.hexinmaidian = Utils.findRequiredViewAsType(source, R.id.hexinmaidian, "field 'hexinmaidian'", EditText.class);
    // The two radio buttons and their group are bound separately, so the fragment can read either
    // the checked button or the group's selection.
    target.shi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'shi'", RadioButton.class);
    target.fou = Utils.findRequiredViewAsType(source, R.id.fou, "field 'fou'", RadioButton.class);
    target.qianyue = Utils.findRequiredViewAsType(source, R.id.qianyue, "field 'qianyue'", RadioGroup.class);
    target.chanquanQingkong = Utils.findRequiredViewAsType(source, R.id.chanquan_qingkong, "field 'chanquanQingkong'", TextView.class);
    target.shenqingLiyou = Utils.findRequiredViewAsType(source, R.id.shenqing_liyou, "field 'shenqingLiyou'", EditText.class);
    target.layShenqingLiyou = Utils.findRequiredViewAsType(source, R.id.lay_shenqing_liyou, "field 'layShenqingLiyou'", LinearLayout.class);
    target.layChuzu = Utils.findRequiredViewAsType(source, R.id.lay_chuzu, "field 'layChuzu'", LinearLayout.class);
    target.layChushou = Utils.findRequiredViewAsType(source, R.id.lay_chushou, "field 'layChushou'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuShouFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link before the fields makes any repeated unbind() fail at the check above.
    this.target = null;

    // Nulling each view field stops the fragment from keeping the old view tree reachable after
    // its layout is gone.
    target.hezu = null;
    target.zhengzu = null;
    target.juzhuZhuangkuang = null;
    target.kanfangshijian = null;
    target.ruzuteshuyaoqiu = null;
    target.jiadiansheshi = null;
    target.jiaju = null;
    target.louti = null;
    target.qitapeitao = null;
    target.maifangyiyuan = null;
    target.chanzhengqingkuang = null;
    target.yuanshigoumaijia = null;
    target.diyaqingkuang = null;
    target.hexinmaidian = null;
    target.shi = null;
    target.fou = null;
    target.qianyue = null;
    target.chanquanQingkong = null;
    target.shenqingLiyou = null;
    target.layShenqingLiyou = null;
    target.layChuzu = null;
    target.layChushou = null;
  }
}
