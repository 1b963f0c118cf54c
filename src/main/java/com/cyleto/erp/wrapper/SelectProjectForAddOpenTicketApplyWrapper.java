/*
 * Renders one open-ticket-apply project row with its name. Tapping the row sends the activity's
 * "tag" intent string and the bound item through SelectProjectForAddOpenTicketApplyEvent, then
 * finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSaleTicketApplyGetUnitListBean;
import com.cyleto.erp.event.SelectProjectForAddOpenTicketApplyEvent;

public class SelectProjectForAddOpenTicketApplyWrapper extends BaseRecyclerViewWrapper<ResultSaleTicketApplyGetUnitListBean.DataBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    public SelectProjectForAddOpenTicketApplyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectForAddOpenTicketApplyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project_for_add_open_ticket_apply;
    }

    /**
     * Updated on each bindData and read by the listener from onLayoutAfter at tap time, so
     * recycled rows report their current item.
     */
    private ResultSaleTicketApplyGetUnitListBean.DataBean item;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Registered once after layout rather than on every bind, because it only reads the item
        // field when tapped.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProjectForAddOpenTicketApplyEvent.getInstance().send(_activity.getIntentStr("tag"), item);
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvProjectName.setText(item.getName());
    }
}
