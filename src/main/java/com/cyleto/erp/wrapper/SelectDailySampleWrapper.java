/*
 * Binds one daily sample row showing its name. Tapping the name, wired through the @OnClick
 * binding, sends the bound sample with the intent's "tag" string on SelectDailySampleEvent and
 * closes the activity.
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
import com.cyleto.erp.bean.ResultDailySampleListBean;
import com.cyleto.erp.event.SelectDailySampleEvent;

public class SelectDailySampleWrapper extends BaseRecyclerViewWrapper<ResultDailySampleListBean.DataBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    public SelectDailySampleWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectDailySampleWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_daily_sample;
    }

    /**
     * Set on each bind and read by onClick, so a tap publishes the sample last bound to this row.
     */
    private ResultDailySampleListBean.DataBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvName.setText(item.getName());
    }

    @OnClick({
            R.id.tvName
    })
    @Override
    public void onClick(View v) {
        // Only tvName is handled; a click from any other view id does nothing.
        switch (v.getId()) {
            case R.id.tvName:
                SelectDailySampleEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
                break;
        }
    }
}
