/*
 * Lists one house from a viewing list per row, showing its house name. Tapping anywhere on the row
 * sends that row's item through SelectLookHouseListEvent with the activity's "tag" intent extra
 * and finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShIntentionHouseLookListBean;
import com.cyleto.erp.event.SelectLookHouseListEvent;

public class SelectLookHouseListWrapper extends BaseRecyclerViewWrapper<ResultShIntentionHouseLookListBean.DataBean> {

    @BindView(R.id.tvHouseName)
    TextView tvHouseName;

    private ResultShIntentionHouseLookListBean.DataBean item;

    public SelectLookHouseListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectLookHouseListWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_look_house_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The listener is set once on the row root and reads the item field at tap time, so it
        // sends whatever bindData stored most recently.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectLookHouseListEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getHouseName());
    }
}
