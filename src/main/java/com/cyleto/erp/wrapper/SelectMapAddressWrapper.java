/*
 * Renders one map search result (a PoiInfo) as a list row showing its name and address. Tapping
 * the row sends that result, together with the "tag" string from the hosting activity's intent,
 * through SelectMapAddressEvent and then closes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.event.SelectMapAddressEvent;

public class SelectMapAddressWrapper extends BaseRecyclerViewWrapper<PoiInfo> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Holds the result this row currently shows. The click listener, registered once in
     * onLayoutAfter, reads it at tap time, so a recycled row sends whatever bindData last stored.
     */
    private PoiInfo item;

    public SelectMapAddressWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectMapAddressWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_map_address;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMapAddressEvent.getInstance().send(item, _activity.getIntent().getStringExtra("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getName());
        tvAddress.setText(item.getAddress());
    }
}
