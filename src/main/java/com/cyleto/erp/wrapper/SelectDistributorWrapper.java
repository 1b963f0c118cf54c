/*
 * Binds a distributor row and turns a tap into a single selection. The adapter's check data is
 * emptied, the tapped item is added, and that list is sent on SelectDistributorEvent with the
 * fromTag from SelectDistributorActivity's bundle data before the activity finishes. The company
 * line shows as selected when the item is already in the check data.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SelectDistributorActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributorBean;
import com.cyleto.erp.event.SelectDistributorEvent;

public class SelectDistributorWrapper extends BaseRecyclerViewWrapper<DistributorBean.DataBean> {

    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;

    public SelectDistributorWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectDistributorWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_distributor;
    }

    private DistributorBean.DataBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The root delegates to this wrapper's onClick.
        root.setOnClickListener(this);

        // distributorName is passed to handleEmptyData with distributorName2 as the fallback.
        tvDistributor.setText(StrOperateUtils.handleEmptyData(item.getDistributorName(), item.getDistributorName2()));
        // A null rowList shows an empty company line instead of throwing.
        tvCompany.setText(item.getRowList() == null ? "" : item.getRowList().getRow());
        tvCompany.setSelected(adapter.getCheckData().contains(item));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Clearing before adding leaves exactly one item in the check data, so the event carries a
        // one-element list.
        adapter.getCheckData().clear();
        adapter.getCheckData().add(item);

        // The cast requires the host to be a SelectDistributorActivity; any other host throws
        // ClassCastException here.
        SelectDistributorEvent.getInstance().send(adapter.getCheckData(), ((SelectDistributorActivity) _activity).getBundleData().getFromTag());

        _activity.finish();
    }
}
