/*
 * Fills the view fields of ApproveShBusinessListActivity from its layout and later clears them.
 * The one-argument constructor searches under the window's decor view, and the two-argument
 * constructor searches under any given root. Each id is resolved with
 * Utils.findRequiredViewAsType, which requires the view to exist and to be of the listed class,
 * and quotes the field name when it is not. unbind releases the activity and nulls every field the
 * constructor set, so it may run only once per binding.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApproveShBusinessListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private ApproveShBusinessListActivity target;

  @UiThread
  public ApproveShBusinessListActivity_ViewBinding(ApproveShBusinessListActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set
    // before this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveShBusinessListActivity_ViewBinding(ApproveShBusinessListActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class stops binding with an
    // exception, and the fields after it stay unset.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    // mainview and viewPager are bound to the app's own HeaderViewPager2 and XViewPager classes,
    // so the layout must declare those exact types for the class check to pass.
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", EditText.class);
    target.kssj = Utils.findRequiredViewAsType(source, R.id.kssj, "field 'kssj'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.jssj = Utils.findRequiredViewAsType(source, R.id.jssj, "field 'jssj'", TextView.class);
    target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrameLayout.class);
    target.typeview = Utils.findRequiredViewAsType(source, R.id.typeview, "field 'typeview'", LinearLayout.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    target.rightImg2 = Utils.findRequiredViewAsType(source, R.id.right_img2, "field 'rightImg2'", ImageView.class);
    target.rightImg3 = Utils.findRequiredViewAsType(source, R.id.right_img3, "field 'rightImg3'", ImageView.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.fxs = Utils.findRequiredViewAsType(source, R.id.fxs, "field 'fxs'", TextView.class);
    target.typeview2 = Utils.findRequiredViewAsType(source, R.id.typeview2, "field 'typeview2'", LinearLayout.class);
    target.xmmc = Utils.findRequiredViewAsType(source, R.id.xmmc, "field 'xmmc'", TextView.class);
    target.typeview1 = Utils.findRequiredViewAsType(source, R.id.typeview1, "field 'typeview1'", LinearLayout.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is nulled, so the field clearing below still
    // reaches the activity.
    ApproveShBusinessListActivity target = this.target;
    // A second call finds target null and throws, so callers must pair each binding with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, in the same order. A view added to
    // the binding needs a line in both places, or the activity keeps holding that view after
    // unbind.
    target.back = null;
    target.rightText = null;
    target.magicIndicator = null;
    target.tab = null;
    target.topLayout = null;
    target.total = null;
    target.count = null;
    target.viewPager = null;
    target.mainview = null;
    target.name = null;
    target.type = null;
    target.kssj = null;
    target.tvTimeTitle = null;
    target.jssj = null;
    target.rest = null;
    target.commit = null;
    target.right = null;
    target.drawer = null;
    target.title = null;
    target.head = null;
    target.typeview = null;
    target.llHouseName = null;
    target.num = null;
    target.back2 = null;
    target.rightImg2 = null;
    target.rightImg3 = null;
    target.etHouseName = null;
    target.txt = null;
    target.fxs = null;
    target.typeview2 = null;
    target.xmmc = null;
    target.typeview1 = null;
    target.llCreateTime = null;
  }
}
