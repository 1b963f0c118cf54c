/*
 * Renders one department search result and turns a name tap into a selection. bindData shows the
 * name, with the company in parentheses when present, or fixed text for the unselect item. It also
 * marks the row selected when the adapter's check data holds the bean. A tap on the unselect item,
 * or any tap without multi-select, replaces check data with this bean, sends it with the tag from
 * the adapter's NewSearchDeptBean other data through the department event and finishes the
 * activity. In multi-select, a tap toggles the bean and refreshes the list.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.NewSearchDeptAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.event.NewSelectDeptEvent;

public class NewSearchDeptWrapper extends BaseRecyclerViewWrapper<DepartmentBean.DataBean> {
    @BindView(R.id.tvDeptName)
    TextView tvDeptName;

    private DepartmentBean.DataBean item;

    public NewSearchDeptWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewSearchDeptWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_search_dept;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The unselect item returns early, so its name and company are never read.
        if(item.getIsUnSelectItem()){
            tvDeptName.setText("暂不选择");
            tvDeptName.setSelected(adapter.getCheckData().contains(item));
            return;
        }
        // For example, name "Sales" with company "North" shows "Sales(North)"; an empty or null
        // company shows the name alone.
        if(!TextUtils.isEmpty(item.getCompanyName()))
            tvDeptName.setText(item.getName().concat("(")
                    .concat(item.getCompanyName()).concat(")")
            );
        else
            tvDeptName.setText(item.getName());
        tvDeptName.setSelected(adapter.getCheckData().contains(item));
    }

    @OnClick(R.id.tvDeptName)
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tvDeptName:
            // The unselect entry finishes even in multi-select mode. Check data is cleared first,
            // so any departments checked earlier are dropped from what is sent.
            if(item.getIsUnSelectItem()){
                adapter.getCheckData().clear();
                adapter.getCheckData().add(item);
                NewSelectDeptEvent.getInstance().send(
                        adapter.getCheckData(),
                        ((NewSearchDeptBean)adapter.getOtherData()).getTag()
                );
                _activity.finish();
                return;
            }
            if(adapter instanceof NewSearchDeptAdapter){
                if(((NewSearchDeptAdapter)adapter).getHasMultiSelect()){
                    // Multi-select toggles here with no size limit, unlike the user search row.
                    if(adapter.getCheckData().contains(item))
                        adapter.getCheckData().remove(item);
                    else
                        adapter.getCheckData().add(item);
                    adapter.notifyDataSetChanged();
                }
                else {
                    adapter.getCheckData().clear();
                    adapter.getCheckData().add(item);
                    NewSelectDeptEvent.getInstance().send(
                            adapter.getCheckData(),
                            ((NewSearchDeptBean)adapter.getOtherData()).getTag()
                    );
                    _activity.finish();
                }
            }
            else {
                // An adapter of any other type behaves as single-select.
                adapter.getCheckData().clear();
                adapter.getCheckData().add(item);
                NewSelectDeptEvent.getInstance().send(
                        adapter.getCheckData(),
                        ((NewSearchDeptBean)adapter.getOtherData()).getTag()
                );
                _activity.finish();
            }
            break;
        }
    }
}
