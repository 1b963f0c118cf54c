/*
 * Renders one sale unit as a single name row for the loan-apply picker. Tapping the name sends the
 * bound unit plus the activity's "tag" intent string through SelectProjectForAddLoanApplyEvent,
 * then finishes the activity.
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
import com.cyleto.erp.bean.ResultBorrowMoneyGetUnitListBean;
import com.cyleto.erp.event.SelectProjectForAddLoanApplyEvent;

public class SelectProjectForAddLoanApplyWrapper extends BaseRecyclerViewWrapper<ResultBorrowMoneyGetUnitListBean.SaleUnitListBean> {
    @BindView(R.id.tvName)
    TextView tvName;

    public SelectProjectForAddLoanApplyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectForAddLoanApplyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project_for_add_loan_apply;
    }

    /**
     * Set by bindData and read by onClick, so a tap always reports the unit this row currently
     * shows.
     */
    private ResultBorrowMoneyGetUnitListBean.SaleUnitListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getName());
    }

    @OnClick({R.id.tvName})
    @Override
    public void onClick(View view) {
        // Only the tvName click is handled. The event is sent before finish, so it goes out while
        // this screen is still open.
        switch (view.getId()) {
            case R.id.tvName:
                SelectProjectForAddLoanApplyEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
                break;
        }
    }
}
