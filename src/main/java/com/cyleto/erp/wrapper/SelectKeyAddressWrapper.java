/*
 * Lists one key address per row, showing its key place. Tapping the name returns the row's item
 * through SelectKeyAddressEvent, along with the activity's "tag" intent extra, and then the
 * activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSelectKeyAddressBean;
import com.cyleto.erp.event.SelectKeyAddressEvent;

public class SelectKeyAddressWrapper extends BaseRecyclerViewWrapper<ResultSelectKeyAddressBean.ItemsBean> {
    @BindView(R.id.tvName)
    TextView tvName;

    private ResultSelectKeyAddressBean.ItemsBean item;

    public SelectKeyAddressWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectKeyAddressWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_key_address;
    }

    @Override
    protected void onLayoutAfter(){
        super.onLayoutAfter();
        // Only the name view is clickable here, not the whole row. The listener reads the item
        // field at tap time, so it sends whatever bindData stored last.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectKeyAddressEvent.getInstance().send(item, _activity.getIntent().getStringExtra("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getKeyPlace());
    }
}
