/*
 * Shows one row of a house-number picker list: it displays the item's name and, when tapped,
 * reports that row as the chosen house number and closes the activity. bindData stores the row's
 * item in a field. The click listener, installed once after layout, reads that field, so it always
 * sends whichever item was bound last.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseNumBean;
import com.cyleto.erp.bean.SelectHouseNumBean;
import com.cyleto.erp.event.SelectHouseNumEvent;

import java.util.ArrayList;

public class AddOhDealReportSelectHouseNumWrapper extends BaseRecyclerViewWrapper<ResultHouseNumBean.ItemsBean> {
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;

    /**
     * Set by bindData; must be non-null before the root is clicked.
     */
    private ResultHouseNumBean.ItemsBean item;

    public AddOhDealReportSelectHouseNumWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public AddOhDealReportSelectHouseNumWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_deal_report_select_house_num;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event carries a one-element list of key/value pairs, with the item's id as
                // key and its name as value. It is sent together with the string the activity
                // received under the intent key "tag".
                ArrayList<SelectHouseNumBean.DataBean> list = new ArrayList<>();

                SelectHouseNumBean.DataBean dataBean = new SelectHouseNumBean.DataBean();
                dataBean.setKey(item.getId());
                dataBean.setValue(item.getName());

                list.add(dataBean);
                SelectHouseNumEvent.getInstance().send(list, _activity.getIntentStr("tag"));

                // Closes the picker once the choice has been sent.
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvHouseNum.setText(item.getName());
    }
}
