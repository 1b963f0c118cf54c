/*
 * Connects the activity's views to its fields by id and clears those fields again on unbind. Each
 * lookup goes through ButterKnife's `Utils.findRequiredViewAsType`, which finds the view under the
 * given root and casts it to the field's type. It throws `IllegalStateException` when a view is
 * missing or has the wrong type, and the quoted field name appears in that message. The binding
 * must be created only after the activity's content exists, and `unbind` may run once per binding.
 */
package com.cyleto.erp.activity.chengjiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHouseTransactionActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until `unbind`; a null here marks the binding as already cleared.
     */
    private NewHouseTransactionActivity target;

    @UiThread
    public NewHouseTransactionActivity_ViewBinding(NewHouseTransactionActivity target) {
        // Uses the window's decor view as the root, so any id inside the activity's window can be
        // found. This means it must run after the content has been set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseTransactionActivity_ViewBinding(NewHouseTransactionActivity target, View source) {
        // Stored before the lookups so that `unbind` can reach the activity later.
        this.target = target;

        // Lookups run in order and the first failure aborts the constructor, so fields looked up
        // before a failing id stay assigned.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.leixingTv = Utils.findRequiredViewAsType(source, R.id.leixingTv, "field 'leixingTv'", TextView.class);
        target.leixingImg = Utils.findRequiredViewAsType(source, R.id.leixingImg, "field 'leixingImg'", ImageView.class);
        target.leixingL = Utils.findRequiredViewAsType(source, R.id.leixingL, "field 'leixingL'", LinearLayout.class);
        target.shijianTv = Utils.findRequiredViewAsType(source, R.id.shijianTv, "field 'shijianTv'", TextView.class);
        target.shijianImg = Utils.findRequiredViewAsType(source, R.id.shijianImg, "field 'shijianImg'", ImageView.class);
        target.shijianLi = Utils.findRequiredViewAsType(source, R.id.shijianLi, "field 'shijianLi'", LinearLayout.class);
        target.shaixuanLi = Utils.findRequiredViewAsType(source, R.id.shaixuanLi, "field 'shaixuanLi'", LinearLayout.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.tiaojianlist = Utils.findRequiredViewAsType(source, R.id.tiaojianlist, "field 'tiaojianlist'", ListView.class);
        target.kssj = Utils.findRequiredViewAsType(source, R.id.kssj, "field 'kssj'", TextView.class);
        target.jssj = Utils.findRequiredViewAsType(source, R.id.jssj, "field 'jssj'", TextView.class);
        target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.loucengshow = Utils.findRequiredViewAsType(source, R.id.loucengshow, "field 'loucengshow'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
        // `mainview` is typed as `HeaderViewPager2` and `viewPager` as `XViewPager`, so the layout
        // must declare exactly those classes (or subclasses) at these ids.
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
        target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
        // The field name differs from its id: `rightImg2` is read from `R.id.right_img2`, so a
        // rename must change both sides.
        target.rightImg2 = Utils.findRequiredViewAsType(source, R.id.right_img2, "field 'rightImg2'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.total1 = Utils.findRequiredViewAsType(source, R.id.total1, "field 'total1'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    }

    /**
     * Subclasses that override `unbind` must call this version so the fields below are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the member nulled before clearing, so a second call
        // finds null and throws instead of passing silently.
        NewHouseTransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor's assignments one for one, so the activity keeps no view
        // references after unbinding. A field added to the constructor needs its matching line
        // here.
        target.back = null;
        target.magicIndicator = null;
        target.tab = null;
        target.topLayout = null;
        target.leixingTv = null;
        target.leixingImg = null;
        target.leixingL = null;
        target.shijianTv = null;
        target.shijianImg = null;
        target.shijianLi = null;
        target.shaixuanLi = null;
        target.total = null;
        target.count = null;
        target.viewPager = null;
        target.tiaojianlist = null;
        target.kssj = null;
        target.jssj = null;
        target.rest = null;
        target.commit = null;
        target.loucengshow = null;
        target.close = null;
        target.show = null;
        target.mainview = null;
        target.search = null;
        target.clear = null;
        target.quxiao = null;
        target.close1 = null;
        target.lin = null;
        target.drawer = null;
        target.rightImg2 = null;
        target.title = null;
        target.total1 = null;
        target.add = null;
    }
}
