/*
 * Renders one project row with a name and a company line for single selection. The name is marked
 * selected when the project id equals the adapter's other data, and the company line when the item
 * is in the check data. Tapping the row replaces the check data with just this item, sends that
 * collection with the tagFrom of the SelectProjectActivity's bundle data through
 * SelectProjectEvent, and finishes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SelectProjectActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.event.SelectProjectEvent;

public class SelectProjectWrapper extends BaseRecyclerViewWrapper<ProjectListBean.DataBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    public SelectProjectWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project;
    }

    private ProjectListBean.DataBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        root.setOnClickListener(this);

        tvProjectName.setText(item.getRow1());
        tvCompany.setText(item.getRowList() == null ? "" : item.getRowList().getRow());
        tvCompany.setSelected(adapter.getCheckData().contains(item));
        // The name's selected state comes from other data, while the company line's comes from the
        // check data.
        tvProjectName.setSelected(item.getId().equals(adapter.getOtherData()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The collection is cleared before adding, so it always holds exactly one item when sent.
        adapter.getCheckData().clear();
        adapter.getCheckData().add(item);
        // The cast requires the host activity to be a SelectProjectActivity.
        SelectProjectEvent.getInstance().send(adapter.getCheckData(), ((SelectProjectActivity) _activity).getBundleData().getTagFrom());
        _activity.finish();
    }
}
