/*
 * Inflates the statistics header layout and binds its single image view. The view takes the full
 * parent width and wraps its content height, using margin-capable layout params. No data or
 * behaviour is added beyond what the base holder provides.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyleto.erp.R;

public class StatisticsHeader extends BaseHolder {
    @BindView(R.id.iv)
    ImageView iv;

    public StatisticsHeader(Context context) {
        super(context);
    }

    public StatisticsHeader(Context context, ViewGroup parentLayout) {
        super(context, parentLayout);
    }


    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_statistics;
    }
}
