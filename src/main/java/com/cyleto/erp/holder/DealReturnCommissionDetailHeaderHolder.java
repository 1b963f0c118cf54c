/*
 * Holds four TextViews from the view_deal_return_commission_detail_header layout, filled by
 * DealReturnCommissionDetailHeaderHolder_ViewBinding; the class adds no behaviour beyond naming
 * its layout.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

public class DealReturnCommissionDetailHeaderHolder extends BaseHolder {

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvReturnCount)
    TextView tvReturnCount;
    @BindView(R.id.tvCommissionCount)
    TextView tvCommissionCount;
    @BindView(R.id.tvCommissionOther)
    TextView tvCommissionOther;

    public DealReturnCommissionDetailHeaderHolder(Context context) {
        super(context);
    }

    public DealReturnCommissionDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The returned layout must contain tvCount, tvReturnCount, tvCommissionCount and
     * tvCommissionOther as TextViews, or binding fails.
     */
    @Override
    public int onLayoutId() {
        return R.layout.view_deal_return_commission_detail_header;
    }
}
