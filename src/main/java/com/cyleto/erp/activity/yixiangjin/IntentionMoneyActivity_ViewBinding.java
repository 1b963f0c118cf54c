/*
 * Looks up the views of an IntentionMoneyActivity layout by resource id and stores them in the
 * activity's fields, then nulls those same fields again on unbind. The constructor does every
 * lookup at once, so each listed id must exist in the source hierarchy with a compatible view
 * type. Unbind clears the fields in the same order and may run only once per binding instance.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.fyView.DicTextView;
import com.cyleto.erp.view.fyView.RadioGroupLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntentionMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private IntentionMoneyActivity target;

  /**
   * Binds against the window's decor view, so lookups search the whole activity content; the
   * content view must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public IntentionMoneyActivity_ViewBinding(IntentionMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionMoneyActivity_ViewBinding(IntentionMoneyActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing or the found view is not of the given class, so a layout change fails here at bind
    // time rather than as a later null pointer.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightImg2 = Utils.findRequiredViewAsType(source, R.id.right_img2, "field 'rightImg2'", ImageView.class);
    target.rightImg3 = Utils.findRequiredViewAsType(source, R.id.right_img3, "field 'rightImg3'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.dicTv1 = Utils.findRequiredViewAsType(source, R.id.dic_tv1, "field 'dicTv1'", DicTextView.class);
    target.dicTv2 = Utils.findRequiredViewAsType(source, R.id.dic_tv2, "field 'dicTv2'", DicTextView.class);
    target.dicTv3 = Utils.findRequiredViewAsType(source, R.id.dic_tv3, "field 'dicTv3'", DicTextView.class);
    target.layTopCheck = Utils.findRequiredViewAsType(source, R.id.lay_top_check, "field 'layTopCheck'", RadioGroupLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.total1 = Utils.findRequiredViewAsType(source, R.id.total1, "field 'total1'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.tiaojianlist = Utils.findRequiredViewAsType(source, R.id.tiaojianlist, "field 'tiaojianlist'", ListView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.kaishiShijian = Utils.findRequiredViewAsType(source, R.id.kaishi_shijian, "field 'kaishiShijian'", TextView.class);
    target.jieshuShijian = Utils.findRequiredViewAsType(source, R.id.jieshu_shijian, "field 'jieshuShijian'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    // close1 is fetched without a type argument, so any view type at that id is accepted and it is
    // stored as a plain View.
    target.close1 = Utils.findRequiredView(source, R.id.close1, "field 'close1'");
    target.layShijianShaixuan = Utils.findRequiredViewAsType(source, R.id.lay_shijian_shaixuan, "field 'layShijianShaixuan'", LinearLayout.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
    target.housename = Utils.findRequiredViewAsType(source, R.id.housename, "field 'housename'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.faqiren = Utils.findRequiredViewAsType(source, R.id.faqiren, "field 'faqiren'", TextView.class);
    target.rest1 = Utils.findRequiredViewAsType(source, R.id.rest1, "field 'rest1'", TextView.class);
    target.commit1 = Utils.findRequiredViewAsType(source, R.id.commit1, "field 'commit1'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    // drawerLayout is bound as a support DrawerLayout, so the view at this id must be that class
    // or a subclass of it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionMoneyActivity target = this.target;
    // A second unbind call on the same instance throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields below be cleared after the binding has dropped its own
    // reference to the activity.
    this.target = null;

    // Clearing every bound field stops the activity holding its views after teardown, and any
    // later access to them fails with a null pointer.
    target.back = null;
    target.back2 = null;
    target.title = null;
    target.rightImg2 = null;
    target.rightImg3 = null;
    target.rightText = null;
    target.head = null;
    target.magicIndicator = null;
    target.tab = null;
    target.topLayout = null;
    target.dicTv1 = null;
    target.dicTv2 = null;
    target.dicTv3 = null;
    target.layTopCheck = null;
    target.total = null;
    target.total1 = null;
    target.size = null;
    target.viewPager = null;
    target.tiaojianlist = null;
    target.close = null;
    target.show = null;
    target.kaishiShijian = null;
    target.jieshuShijian = null;
    target.reset = null;
    target.commit = null;
    target.close1 = null;
    target.layShijianShaixuan = null;
    target.mainview = null;
    target.housename = null;
    target.name = null;
    target.faqiren = null;
    target.rest1 = null;
    target.commit1 = null;
    target.right = null;
    target.drawerLayout = null;
  }
}
