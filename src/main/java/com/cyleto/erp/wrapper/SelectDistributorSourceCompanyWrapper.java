/*
 * Binds one distributor source company row showing its name. A click on the whole row sends the
 * intent's "tag" string and the bound company on SelectDistributorSourceCompanyEvent, then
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
import com.cyleto.erp.bean.SelectDistributorSourceCompanyBean;
import com.cyleto.erp.event.SelectDistributorSourceCompanyEvent;

public class SelectDistributorSourceCompanyWrapper extends BaseRecyclerViewWrapper<SelectDistributorSourceCompanyBean.DataBean> {


    @BindView(R.id.tvName)
    TextView tvName;

    public SelectDistributorSourceCompanyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectDistributorSourceCompanyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_distributor_source_company;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The listener is attached once after layout, but it reads the item field when clicked, so
        // it publishes whichever row was bound to this holder last.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDistributorSourceCompanyEvent.getInstance().send(
                        _activity.getIntentStr("tag"), item);
                _activity.finish();
            }
        });
    }

    /**
     * Shared between bindData, which assigns it, and the root click listener, which sends it.
     */
    private SelectDistributorSourceCompanyBean.DataBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvName.setText(item.getName());
    }
}
