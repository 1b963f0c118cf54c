/*
 * Footer for a payment row list that appends a blank row or removes the last row. The delete
 * button is shown only while some row has an empty status or status "2". bindAdapter stores the
 * adapter and registers an observer that rescans the rows on each full change notification. Both
 * buttons change the adapter's list directly and then send a refresh event keyed by the hosting
 * activity's simple name; this class does not notify the adapter itself. bindAdapter must run
 * before any click, since both branches use the adapter.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ViewOhReturnHousePaymentBean;
import com.cyleto.erp.event.RefreshAdapterEvent;

import java.util.List;

public class OhReturnHousePaymentFootHolder extends BaseHolder {
    private SimpleBaseRecyclerAdapter adapter;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    public OhReturnHousePaymentFootHolder(Context context) {
        super(context);
    }

    public OhReturnHousePaymentFootHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_return_house_payment_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void bindAdapter(SimpleBaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        // Only onChanged is overridden, so item-range notifications do not update the delete
        // button.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<ViewOhReturnHousePaymentBean> data = OhReturnHousePaymentFootHolder.this.adapter.getData();
                // Scans from the last row back and stops at the first row with an empty status or
                // status "2". For example, statuses "1","2","1" show the button; "1","1" hide it.
                for (int i = data.size()-1; i>=0; i--) {
                    ViewOhReturnHousePaymentBean bean = data.get(i);
                    if (TextUtils.isEmpty(bean.getStatus()) || "2".equals(bean.getStatus())) {
                        UIUtils.setVisibility(View.VISIBLE, tvDelete);
                        return;
                    }
                }
                UIUtils.setVisibility(View.GONE, tvDelete);
            }
        });
    }

    @OnClick({R.id.tvAdd, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                // The row from create is added straight into the list returned by getData.
                adapter.getData().add(ViewOhReturnHousePaymentBean.create());
                RefreshAdapterEvent.getInstance().send(_activity.getClass().getSimpleName());
                break;
            case R.id.tvDelete:
                // Removes the last row whatever its status.
                adapter.getData().remove(adapter.getData().size()-1);
                RefreshAdapterEvent.getInstance().send(_activity.getClass().getSimpleName());
                break;
        }
    }
}
