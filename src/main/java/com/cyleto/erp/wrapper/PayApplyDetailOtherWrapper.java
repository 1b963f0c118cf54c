/*
 * Shows a single text value per list item: bindData puts the bean's other text into the tvOther
 * view of the item_pay_apply_detail_other layout.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewPayApplyDetailOtherBean;

public class PayApplyDetailOtherWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailOtherBean> {

    @BindView(R.id.tvOther)
    TextView tvOther;

    public PayApplyDetailOtherWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public PayApplyDetailOtherWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_other;
    }

    @Override
    public void bindData(int position) {
        // No extra setup in onLayoutAfter is needed, since the one view is filled directly from
        // the item at this position.
        ViewPayApplyDetailOtherBean bean = getItem(position);
        tvOther.setText(bean.getOther());
    }
}
