/*
 * Looks up the views of a CashFkActivity and stores them in its fields, then clears those fields
 * again. The constructor resolves each id against a source view, which by default is the window's
 * decor view. unbind() reverses that work. It may run only once per binding, because the target
 * reference is dropped at its start and a later call finds it null.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;

public class CashFkActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind(). It is null afterwards, and that null is
     * how a repeated unbind is detected.
     */
    private CashFkActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set and must
     * contain every id below when this runs.
     */
    @UiThread
    public CashFkActivity_ViewBinding(CashFkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashFkActivity_ViewBinding(CashFkActivity target, View source) {
        this.target = target;

        target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.leixingTv = Utils.findRequiredViewAsType(source, R.id.leixingTv, "field 'leixingTv'", TextView.class);
        target.leixingImg = Utils.findRequiredViewAsType(source, R.id.leixingImg, "field 'leixingImg'", ImageView.class);
        target.leixingL = Utils.findRequiredViewAsType(source, R.id.leixingL, "field 'leixingL'", LinearLayout.class);
        target.shijianTv = Utils.findRequiredViewAsType(source, R.id.shijianTv, "field 'shijianTv'", TextView.class);
        target.shijianImg = Utils.findRequiredViewAsType(source, R.id.shijianImg, "field 'shijianImg'", ImageView.class);
        target.shijianLi = Utils.findRequiredViewAsType(source, R.id.shijianLi, "field 'shijianLi'", LinearLayout.class);
        target.shaixuanLi = Utils.findRequiredViewAsType(source, R.id.shaixuanLi, "field 'shaixuanLi'", LinearLayout.class);
        // Stored as a plain View, so this id gets no class check or cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", RelativeLayout.class);
        // The XListView and the ListView below are separate ids, so both must exist in the layout
        // even if only one is shown at a time.
        target.XlistView = Utils.findRequiredViewAsType(source, R.id.XlistView, "field 'XlistView'", XListView.class);
        target.tiaojianlist = Utils.findRequiredViewAsType(source, R.id.tiaojianlist, "field 'tiaojianlist'", ListView.class);
        target.kssj = Utils.findRequiredViewAsType(source, R.id.kssj, "field 'kssj'", TextView.class);
        target.jssj = Utils.findRequiredViewAsType(source, R.id.jssj, "field 'jssj'", TextView.class);
        target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.loucengshow = Utils.findRequiredViewAsType(source, R.id.loucengshow, "field 'loucengshow'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
        // The field type must match HeaderViewPager2 exactly or a subclass of it, or this lookup
        // throws.
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
        target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", LinearLayout.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
        target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashFkActivity target = this.target;
        // Reached only on a second unbind() call, because the line below nulls the target on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleview = null;
        target.topLayout = null;
        target.leixingTv = null;
        target.leixingImg = null;
        target.leixingL = null;
        target.shijianTv = null;
        target.shijianImg = null;
        target.shijianLi = null;
        target.shaixuanLi = null;
        target.line = null;
        target.total = null;
        target.count = null;
        target.XlistView = null;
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
        target.shaixuan = null;
    }
}
