/*
 * Links the views of SaleDataStatisticsTrendActivity to its @BindView fields by looking up each id
 * under a root view and casting it to the field's type. The unbind method later sets every one of
 * those fields back to null.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class SaleDataStatisticsTrendActivity_ViewBinding implements Unbinder {
    private SaleDataStatisticsTrendActivity target;

    @UiThread
    public SaleDataStatisticsTrendActivity_ViewBinding(SaleDataStatisticsTrendActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleDataStatisticsTrendActivity_ViewBinding(SaleDataStatisticsTrendActivity target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing or of the wrong type throws, naming the
        // field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvChartTitle1 = Utils.findRequiredViewAsType(source, R.id.tvChartTitle1, "field 'tvChartTitle1'", TextView.class);
        target.tvTimeRange1 = Utils.findRequiredViewAsType(source, R.id.tvTimeRange1, "field 'tvTimeRange1'", TextView.class);
        target.llSaleTrend = Utils.findRequiredViewAsType(source, R.id.llSaleTrend, "field 'llSaleTrend'", LinearLayout.class);
        target.tvChartTitle2 = Utils.findRequiredViewAsType(source, R.id.tvChartTitle2, "field 'tvChartTitle2'", TextView.class);
        target.tvTimeRange2 = Utils.findRequiredViewAsType(source, R.id.tvTimeRange2, "field 'tvTimeRange2'", TextView.class);
        target.llHasCommissionTrend = Utils.findRequiredViewAsType(source, R.id.llHasCommissionTrend, "field 'llHasCommissionTrend'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDataStatisticsTrendActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the activity no longer holds them after unbinding.
        target.titleView = null;
        target.tvChartTitle1 = null;
        target.tvTimeRange1 = null;
        target.llSaleTrend = null;
        target.tvChartTitle2 = null;
        target.tvTimeRange2 = null;
        target.llHasCommissionTrend = null;
    }
}
