/*
 * Binds views from DingJinListActivity's layout to that activity's fields by resource id, and
 * later sets every one of those fields back to null. The one-argument constructor passes the
 * window's decor view to the two-argument constructor, which searches that view tree once per
 * field. ButterKnife's findRequiredView helpers throw if an id is not found, and the typed helpers
 * also throw if the view has a different class. The activity's content view must therefore be set
 * before construction, and unbind may run only once.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.fyView.DicTextView;
import com.cyleto.erp.view.fyView.RadioGroupLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DingJinListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; unbind sets it to null to record
     * that bindings are cleared.
     */
    private DingJinListActivity target;

    @UiThread
    public DingJinListActivity_ViewBinding(DingJinListActivity target) {
        // Searches the whole window through the decor view, so every id below must already be
        // inflated into the activity; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DingJinListActivity_ViewBinding(DingJinListActivity target, View source) {
        // The target is stored first so that unbind can find the activity again.
        this.target = target;

        // Each lookup needs the id to exist and the view to be castable to the given class. The
        // quoted text only names the field in the exception message if either check fails.
        target.layShijianShaixuan = Utils.findRequiredViewAsType(source, R.id.lay_shijian_shaixuan, "field 'layShijianShaixuan'", LinearLayout.class);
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
        target.layTopCheck = Utils.findRequiredViewAsType(source, R.id.lay_top_check, "field 'layTopCheck'", RadioGroupLayout.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.total1 = Utils.findRequiredViewAsType(source, R.id.total1, "field 'total1'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", LinearLayout.class);
        // XViewPager is the custom pager class; a layout using a plain ViewPager under this id
        // would fail the type check here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.tiaojianlist = Utils.findRequiredViewAsType(source, R.id.tiaojianlist, "field 'tiaojianlist'", ListView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
        target.kaishiShijian = Utils.findRequiredViewAsType(source, R.id.kaishi_shijian, "field 'kaishiShijian'", TextView.class);
        target.jieshuShijian = Utils.findRequiredViewAsType(source, R.id.jieshu_shijian, "field 'jieshuShijian'", TextView.class);
        target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        // close1 and view (below) use the untyped lookup, so any View subclass is accepted under
        // those ids.
        target.close1 = Utils.findRequiredView(source, R.id.close1, "field 'close1'");
        // HeaderViewPager2 is a custom view, so the layout must declare exactly that class (or a
        // subclass) under R.id.mainview.
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.ff = Utils.findRequiredViewAsType(source, R.id.ff, "field 'ff'", RelativeLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.fangyuanName = Utils.findRequiredViewAsType(source, R.id.fangyuan_name, "field 'fangyuanName'", EditText.class);
        target.yezhuName = Utils.findRequiredViewAsType(source, R.id.yezhu_name, "field 'yezhuName'", EditText.class);
        target.faqiren = Utils.findRequiredViewAsType(source, R.id.faqiren, "field 'faqiren'", TextView.class);
        target.llApplyStatus = Utils.findRequiredViewAsType(source, R.id.llApplyStatus, "field 'llApplyStatus'", LinearLayout.class);
        target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
        target.comit = Utils.findRequiredViewAsType(source, R.id.comit, "field 'comit'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", FrameLayout.class);
        // The DrawerLayout comes from the support library, matching the import; an AndroidX
        // DrawerLayout would not pass this cast.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is cleared, so the fields below can still be
        // reached through the local.
        DingJinListActivity target = this.target;
        // A second unbind finds the field already null and throws, so unbind must be called once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views makes any later call hit the guard above.
        this.target = null;

        // Dropping each reference stops the activity from holding the view hierarchy after unbind.
        // Any code reading these fields afterwards gets null.
        target.layShijianShaixuan = null;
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
        target.mainview = null;
        target.search = null;
        target.clear = null;
        target.cancel = null;
        target.ff = null;
        target.view = null;
        target.layoutSearch = null;
        target.fangyuanName = null;
        target.yezhuName = null;
        target.faqiren = null;
        target.llApplyStatus = null;
        target.rest = null;
        target.comit = null;
        target.right = null;
        // This list mirrors the constructor's assignments one for one; a field added to the
        // constructor but not here would keep its view referenced after unbind.
        target.drawer = null;
    }
}
