/*
 * Connects OfficeFenXiaoShangWrapper's view fields to the views of an inflated row and later
 * disconnects them. The constructor looks up each field by id in source. For bt1 and bt2 it also
 * keeps the view and attaches a debounced click listener that forwards to the wrapper's onClick.
 * unbind reverses this: it nulls every field, removes both listeners and drops the kept views. It
 * may run only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OfficeFenXiaoShangWrapper_ViewBinding implements Unbinder {
  /**
   * The wrapper being bound; null after unbind, which is how a second unbind is detected.
   */
  private OfficeFenXiaoShangWrapper target;

  /**
   * Kept only so unbind can remove the click listener; the matching field on target is already
   * cleared by then.
   */
  private View bt1View;

  private View bt2View;

  @UiThread
  public OfficeFenXiaoShangWrapper_ViewBinding(final OfficeFenXiaoShangWrapper target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout and the field types must match.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.owname = Utils.findRequiredViewAsType(source, R.id.owname, "field 'owname'", TextView.class);
    target.pos = Utils.findRequiredViewAsType(source, R.id.pos, "field 'pos'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.zhengjian = Utils.findRequiredViewAsType(source, R.id.zhengjian, "field 'zhengjian'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tv21'", TextView.class);
    target.titlt4 = Utils.findRequiredViewAsType(source, R.id.titlt_4, "field 'titlt4'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title_5, "field 'title5'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title_6, "field 'title6'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.title7 = Utils.findRequiredViewAsType(source, R.id.title_7, "field 'title7'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.qiangzan = Utils.findRequiredViewAsType(source, R.id.qiangzan, "field 'qiangzan'", ImageView.class);
    // bt1 and bt2 use findRequiredView then castView in two steps because the plain View is also
    // needed for the listener.
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'bt1' and method 'onClick'");
    target.bt1 = Utils.castView(view, R.id.bt_1, "field 'bt1'", TextView.class);
    bt1View = view;
    // DebouncingOnClickListener drops clicks that come too quickly after the previous one, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1, view2 and view3 are plain View fields, so no type cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'bt2' and method 'onClick'");
    target.bt2 = Utils.castView(view, R.id.bt_2, "field 'bt2'", TextView.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.bt3 = Utils.findRequiredViewAsType(source, R.id.bt_3, "field 'bt3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.bt4 = Utils.findRequiredViewAsType(source, R.id.bt_4, "field 'bt4'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.qianyuezhuangtai = Utils.findRequiredViewAsType(source, R.id.qianyuezhuangtai, "field 'qianyuezhuangtai'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.imgXuanze = Utils.findRequiredViewAsType(source, R.id.img_xuanze, "field 'imgXuanze'", CheckBox.class);
    target.bt5 = Utils.findRequiredViewAsType(source, R.id.bt_5, "field 'bt5'", TextView.class);
    target.shenhezhuangtai = Utils.findRequiredViewAsType(source, R.id.shenhezhuangtai, "field 'shenhezhuangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeFenXiaoShangWrapper target = this.target;
    // Clearing this.target right after the check makes a repeated unbind throw instead of running
    // over already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the wrapper drop its references to the row's views.
    target.name = null;
    target.owname = null;
    target.pos = null;
    target.tv1 = null;
    target.tv12 = null;
    target.tvSn = null;
    target.title3 = null;
    target.tv3 = null;
    target.zhengjian = null;
    target.tv2 = null;
    target.tv21 = null;
    target.titlt4 = null;
    target.tv4 = null;
    target.title5 = null;
    target.tv5 = null;
    target.title6 = null;
    target.tv6 = null;
    target.title7 = null;
    target.tv7 = null;
    target.qiangzan = null;
    target.bt1 = null;
    target.view1 = null;
    target.bt2 = null;
    target.view2 = null;
    target.bt3 = null;
    target.view3 = null;
    target.bt4 = null;
    target.layBottom = null;
    target.qianyuezhuangtai = null;
    target.layContent = null;
    target.imgXuanze = null;
    target.bt5 = null;
    target.shenhezhuangtai = null;

    // Each listener captures target, so removing it ends the view's reference to the wrapper.
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
  }
}
