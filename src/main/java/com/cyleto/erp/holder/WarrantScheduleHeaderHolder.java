/*
 * Renders a header of label and value rows for a warrant schedule, built once in onLayoutAfter
 * through SameViewsLayout's chained setup calls. All rows share one style, and "-" is set as their
 * default value.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class WarrantScheduleHeaderHolder extends BaseHolder {


    public WarrantScheduleHeaderHolder(Context context) {
        super(context);
    }

    public WarrantScheduleHeaderHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_warrant_schedule_header;
    }

    @BindView(R.id.svL)
    SameViewsLayout svL;

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Vertical padding is 12dp converted to pixels by TDevice. Names are size 15, wrap their
        // width, have 30dp right padding and align left. Values are size 15, take the remaining
        // width with weight 1 and align right. Ten names are passed in this order, and the final
        // create builds the rows.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("房源全称","类型","当前处理人","当前状态","赎楼","赎楼方式","按揭","按揭类型","(买方) 联系电话","(卖方) 联系电话")
                .create();
    }
}
