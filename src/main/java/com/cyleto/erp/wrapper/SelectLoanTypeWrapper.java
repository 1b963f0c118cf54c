/*
 * Shows one loan type name per row. Tapping the name sends that row's item through
 * SelectLoanTypeEvent with the activity's "tag" intent extra and finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBorrowMoneyFindBoTypeListBean;
import com.cyleto.erp.event.SelectLoanTypeEvent;

public class SelectLoanTypeWrapper extends BaseRecyclerViewWrapper<ResultBorrowMoneyFindBoTypeListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Stored by bindData and read by onClick, so a tap sends the item this row currently displays.
     */
    private ResultBorrowMoneyFindBoTypeListBean.ListBean item;

    public SelectLoanTypeWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectLoanTypeWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_loan_type;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getName());
    }

    @Override
    @OnClick({R.id.tvName})
    public void onClick(View view) {
        // Only the name view's id is handled; any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.tvName:
                SelectLoanTypeEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
                break;
            default:
                break;
        }
    }
}
