/*
 * Renders the header row of a commission list with two tabs, tv1 for the item's own commission and
 * tv2 for another company's commission, and swaps the rows below it when the user picks the other
 * tab. bindData marks the tab that matches the item's showOtherCompany flag as selected. onClick
 * flips that flag and replaces one commission list with the other in the adapter's shared data.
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
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionTitleBean;

//提成分配
public class OhDealDetailRecordCommissionTitleWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordCommissionTitleBean> {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line)
    View line;
    /**
     * Kept from the last bindData so onClick can reach the commission lists. A click before any
     * bind would find it null.
     */
    private ViewOhDealDetailRecordCommissionTitleBean item;

    public OhDealDetailRecordCommissionTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordCommissionTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_commission_title;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Exactly one tab is selected: tv1 when the flag is false, tv2 when it is true.
        tv1.setSelected(!item.isShowOtherCompany());
        tv2.setSelected(item.isShowOtherCompany());
    }

    @OnClick({R.id.tv1, R.id.tv2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // A click on the tab that is already selected does nothing, so the same rows are
                // never inserted twice.
                if (!tv1.isSelected()) {
                    item.setShowOtherCompany(!item.isShowOtherCompany());
                    // removeAll drops every element that equals one in the other company's list,
                    // then the own rows are inserted at index position + 1, right below this
                    // header. The tabs' selected state is only set in bindData, so it follows the
                    // flipped flag once the rows are bound again.
                    adapter.getData().removeAll(item.getOtherCompanyCommission());
                    adapter.getData().addAll(position + 1, item.getCommission());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    item.setShowOtherCompany(!item.isShowOtherCompany());
                    adapter.getData().removeAll(item.getCommission());
                    adapter.getData().addAll(position + 1, item.getOtherCompanyCommission());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
