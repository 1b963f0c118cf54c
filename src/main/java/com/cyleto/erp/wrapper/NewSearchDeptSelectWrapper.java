/*
 * Renders a selected department as a removable chip, with the name in tv and a remove icon.
 * bindData records the bound bean in item. Tapping the icon removes that bean from the adapter's
 * data list and refreshes the whole list. A chip gets wrap-content width and 60dp height only when
 * its root has no layout params yet.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentBean;

public class NewSearchDeptSelectWrapper extends BaseRecyclerViewWrapper<DepartmentBean.DataBean> {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;

    private DepartmentBean.DataBean item;

    public NewSearchDeptSelectWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewSearchDeptSelectWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_search_dept_select;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Existing params are returned as they are, so a parent's settings are kept. Only a root
        // without params gets the wrap-content by 60dp default.
        return root.getLayoutParams()==null?
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        TDevice.dpToPixel(60)
                ) : root.getLayoutParams();
    }


    @Override
    public void bindData(int position) {
        item = getItem(position);
        tv.setText(item.getName());
    }

    @OnClick(R.id.ivRemove)
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.ivRemove:
                // Removal uses the bean from the last bindData. List.remove drops only the first
                // equal entry, and notifyDataSetChanged then rebinds every remaining chip.
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
            break;
        }
    }
}
