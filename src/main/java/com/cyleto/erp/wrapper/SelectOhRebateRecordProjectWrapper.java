/*
 * Renders one rebate-record project as a single name row. Tapping the name sends the bound item
 * plus the activity's "strExtra" intent string through SelectOhRebateRecordProjectEvent, then
 * finishes the activity.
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
import com.cyleto.erp.bean.RequestSelectOhRebateRecordProjectBean;
import com.cyleto.erp.event.SelectOhRebateRecordProjectEvent;

public class SelectOhRebateRecordProjectWrapper extends BaseRecyclerViewWrapper<RequestSelectOhRebateRecordProjectBean.DataBean> {
    @BindView(R.id.tvName)
    TextView tvName;

    public SelectOhRebateRecordProjectWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectOhRebateRecordProjectWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_oh_rebate_record_project;
    }

    /**
     * Set by bindData and read by onClick, so a tap always reports the item this row currently
     * shows.
     */
    private RequestSelectOhRebateRecordProjectBean.DataBean item;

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
                SelectOhRebateRecordProjectEvent.getInstance().send(item, _activity.getIntentStr("strExtra"));
                _activity.finish();
                break;
        }
    }
}
