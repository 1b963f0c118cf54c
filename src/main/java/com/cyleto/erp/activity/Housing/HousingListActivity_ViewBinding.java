/*
 * Copies view references from a layout into the fields of a HousingListActivity, and later clears
 * them. The constructors look up each view by its resource id inside a source view, cast it to the
 * field's declared type and assign it, so every id must exist in that tree. unbind() then sets the
 * same fields to null and drops the target. It may run only once per binding.
 */
package com.cyleto.erp.activity.Housing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.DicTextView;
import com.cyleto.erp.view.fyView.FlowLayout;
import com.cyleto.erp.view.fyView.ScrollLayoutView;

public class HousingListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the only link to the activity between construction and unbind(). A null value here is
   * how unbind() detects that it already ran.
   */
  private HousingListActivity target;

  @UiThread
  public HousingListActivity_ViewBinding(HousingListActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be set,
    // or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingListActivity_ViewBinding(HousingListActivity target, View source) {
    // The source only has to contain the ids below; it need not be the activity's own window.
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source or the view is
    // not of the given class, and the quoted text names the field in that message. Fields assigned
    // before a failing lookup stay set.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainView'", ScrollLayoutView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.layList = Utils.findRequiredViewAsType(source, R.id.lay_list, "field 'layList'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", RadioButton.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", RadioButton.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.fangyuanGuishuquyu = Utils.findRequiredViewAsType(source, R.id.fangyuan_guishuquyu, "field 'fangyuanGuishuquyu'", TextView.class);
    target.yezhuGuishuquyu = Utils.findRequiredViewAsType(source, R.id.yezhu_guishuquyu, "field 'yezhuGuishuquyu'", TextView.class);
    target.jiaoyiLeixing = Utils.findRequiredViewAsType(source, R.id.jiaoyi_leixing, "field 'jiaoyiLeixing'", DicTextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", DicTextView.class);
    target.mianji = Utils.findRequiredViewAsType(source, R.id.mianji, "field 'mianji'", DicTextView.class);
    target.layTopCheck = Utils.findRequiredViewAsType(source, R.id.lay_top_check, "field 'layTopCheck'", ConstraintLayout.class);
    target.piliangFenpei = Utils.findRequiredViewAsType(source, R.id.piliang_fenpei, "field 'piliangFenpei'", ImageView.class);
    target.xiaoqu = Utils.findRequiredViewAsType(source, R.id.xiaoqu, "field 'xiaoqu'", TextView.class);
    target.dongzuo = Utils.findRequiredViewAsType(source, R.id.dongzuo, "field 'dongzuo'", TextView.class);
    target.danyuan = Utils.findRequiredViewAsType(source, R.id.danyuan, "field 'danyuan'", TextView.class);
    target.fanghao = Utils.findRequiredViewAsType(source, R.id.fanghao, "field 'fanghao'", TextView.class);
    target.fangyuanGuishuren = Utils.findRequiredViewAsType(source, R.id.fangyuan_guishuren, "field 'fangyuanGuishuren'", EditText.class);
    target.zhaopianGuishuren = Utils.findRequiredViewAsType(source, R.id.zhaopian_guishuren, "field 'zhaopianGuishuren'", EditText.class);
    target.yaoshiWeituoren = Utils.findRequiredViewAsType(source, R.id.yaoshi_weituoren, "field 'yaoshiWeituoren'", EditText.class);
    target.chushouWeituoren = Utils.findRequiredViewAsType(source, R.id.chushou_weituoren, "field 'chushouWeituoren'", EditText.class);
    // Bound as a plain View, so no cast is checked and only its presence is required.
    target.yanzhenview = Utils.findRequiredView(source, R.id.yanzhenview, "field 'yanzhenview'");
    target.shifouyanzhen = Utils.findRequiredViewAsType(source, R.id.shifouyanzhen, "field 'shifouyanzhen'", LinearLayout.class);
    target.yanzhen = Utils.findRequiredViewAsType(source, R.id.yanzhen, "field 'yanzhen'", FlowLayout.class);
    target.yanzhenren = Utils.findRequiredViewAsType(source, R.id.yanzhenren, "field 'yanzhenren'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before any field is touched, so a second call sees null and
    // throws instead of clearing the activity again.
    HousingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity keeps no view references
    // after unbinding. Any field added to the constructor needs a matching line here.
    target.mainView = null;
    target.topLayout = null;
    target.layoutSearch = null;
    target.layList = null;
    target.search = null;
    target.cancel = null;
    target.radioGroup = null;
    target.wode = null;
    target.bumen = null;
    target.total = null;
    target.clear = null;
    target.fangyuanGuishuquyu = null;
    target.yezhuGuishuquyu = null;
    target.jiaoyiLeixing = null;
    target.jiage = null;
    target.mianji = null;
    target.layTopCheck = null;
    target.piliangFenpei = null;
    target.xiaoqu = null;
    target.dongzuo = null;
    target.danyuan = null;
    target.fanghao = null;
    target.fangyuanGuishuren = null;
    target.zhaopianGuishuren = null;
    target.yaoshiWeituoren = null;
    target.chushouWeituoren = null;
    target.yanzhenview = null;
    target.shifouyanzhen = null;
    target.yanzhen = null;
    target.yanzhenren = null;
  }
}
