/*
 * Shows one house number in a picker row and returns it on tap without any server check. The
 * tapped item is wrapped in a one-element list and sent through SelectHouseNumEvent with the
 * activity's "tag" intent extra, and then the activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SelectHouseNumBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectHouseNumEvent;

import java.util.ArrayList;

public class SelectHouseNumWrapper extends BaseRecyclerViewWrapper<SelectHouseNumBean.DataBean> {

    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;

    /**
     * Set by bindData; the click listener reads it, so a tap returns the row's current item.
     */
    private SelectHouseNumBean.DataBean item;
    private BusinessDao dao;

    public SelectHouseNumWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectHouseNumWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_house_num;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event takes a list, so the single choice is wrapped in one.
                ArrayList<SelectHouseNumBean.DataBean> dataBeans = new ArrayList<>();
                dataBeans.add(item);
                SelectHouseNumEvent.getInstance().send(dataBeans, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseNum.setText(item.getValue() == null ? "" : item.getValue());
        // The highlight follows membership in the adapter's checked collection and is refreshed on
        // every bind.
        tvHouseNum.setSelected(adapter.getCheckData().contains(item));
    }
}
