/*
 * Fills each @BindView field of the activity with the view found under its id, and clears all of
 * them again in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the content view is set. findRequiredViewAsType throws if a required id is missing or
 * has the wrong type, naming the field in the message. unbind can run only once, because the
 * target is cleared before the fields are reset.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TransactionReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private TransactionReportDetailsActivity target;

    @UiThread
    public TransactionReportDetailsActivity_ViewBinding(TransactionReportDetailsActivity target) {
        // Delegates with the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionReportDetailsActivity_ViewBinding(TransactionReportDetailsActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type; the quoted field name appears in the
        // error when the view is absent.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
        target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
        target.shanchuview = Utils.findRequiredViewAsType(source, R.id.shanchuview, "field 'shanchuview'", LinearLayout.class);
        target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
        target.bianjiview = Utils.findRequiredViewAsType(source, R.id.bianjiview, "field 'bianjiview'", LinearLayout.class);
        target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
        target.tijiaoview = Utils.findRequiredViewAsType(source, R.id.tijiaoview, "field 'tijiaoview'", LinearLayout.class);
        target.chehui = Utils.findRequiredViewAsType(source, R.id.chehui, "field 'chehui'", TextView.class);
        target.chehuiview = Utils.findRequiredViewAsType(source, R.id.chehuiview, "field 'chehuiview'", LinearLayout.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
        target.tuihui = Utils.findRequiredViewAsType(source, R.id.tuihui, "field 'tuihui'", TextView.class);
        target.tuihuiview = Utils.findRequiredViewAsType(source, R.id.tuihuiview, "field 'tuihuiview'", LinearLayout.class);
        target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
        target.quxiaoview = Utils.findRequiredViewAsType(source, R.id.quxiaoview, "field 'quxiaoview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionReportDetailsActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the view fields drops the activity's references to its views once it is unbound.
        target.titleView = null;
        target.topLayout = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.mainview = null;
        target.shanchu = null;
        target.shanchuview = null;
        target.bianji = null;
        target.bianjiview = null;
        target.tijiao = null;
        target.tijiaoview = null;
        target.chehui = null;
        target.chehuiview = null;
        target.action = null;
        target.tuihui = null;
        target.tuihuiview = null;
        target.quxiao = null;
        target.quxiaoview = null;
    }
}
