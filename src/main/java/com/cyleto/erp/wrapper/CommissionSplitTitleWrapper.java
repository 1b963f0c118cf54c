/*
 * Renders a collapsible section-title row in a commission-split list and expands or collapses its
 * child rows on tap. bindData shows the title and an up or down arrow that follows the title
 * bean's open flag. A tap gets the section's children from the ToggleCommissionTitleEvent
 * singleton and flips the flag. It then inserts the children right after this row or removes them
 * from the shared adapter data, and refreshes the adapter. On opening, it also sends the row's top
 * and position through the same singleton.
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
import com.cyleto.erp.bean.CommissionSplitBean;
import com.cyleto.erp.event.ToggleCommissionTitleEvent;

import java.util.ArrayList;

public class CommissionSplitTitleWrapper extends BaseRecyclerViewWrapper<CommissionSplitBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Holds the row bound last, and onClick acts on it.
     */
    private CommissionSplitBean item;

    public CommissionSplitTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommissionSplitTitleWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission_split_title;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvTitle.setText(item.getTitleBean().getTitle());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getTitleBean().isHasOpen() ? R.mipmap.img_arrow_up_blue : R.mipmap.img_arrow_down_blue, 0);
    }

    @OnClick({
            R.id.tvTitle
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                // The children are fetched before the flag flips, so the same list is used whether
                // the section is being opened or closed.
                ArrayList<CommissionSplitBean> commissionSplitBeans = ToggleCommissionTitleEvent.getInstance().getData(item);
                item.getTitleBean().setHasOpen(!item.getTitleBean().isHasOpen());
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getTitleBean().isHasOpen() ? R.mipmap.img_arrow_up_blue : R.mipmap.img_arrow_down_blue, 0);

                if (item.getTitleBean().isHasOpen()) {
                    // Inserting at position + 1 places the children directly below their title
                    // row.
                    getData().addAll(position + 1, commissionSplitBeans);
                } else {
                    // removeAll drops every element equal to one of the children, wherever it sits
                    // in the list.
                    getData().removeAll(commissionSplitBeans);
                }

                adapter.notifyDataSetChanged();

                if (item.getTitleBean().isHasOpen()) {
                    adapter.notifyItemRangeChanged(position + 1, commissionSplitBeans.size());

                    ToggleCommissionTitleEvent.getInstance().send(root.getTop(), position);
                }
                break;
        }
    }
}
