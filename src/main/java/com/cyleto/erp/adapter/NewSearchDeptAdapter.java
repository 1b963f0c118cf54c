/*
 * Lists DepartmentBean.DataBean entries through BaseRecyclerAdapter with one NewSearchDeptWrapper
 * per row. It also carries a multi-select flag that callers set and read.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.wrapper.NewSearchDeptWrapper;

/**
 * 查询所有部门数据的适配器
 */
public class NewSearchDeptAdapter extends BaseRecyclerAdapter<DepartmentBean.DataBean> {

    /**
     * Defaults to false. This class only stores the flag and never reads it itself.
     */
    private boolean hasMultiSelect;

    public NewSearchDeptAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored, so every row uses a new NewSearchDeptWrapper on the given
     * activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<DepartmentBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new NewSearchDeptWrapper(_activity, parent);
    }

    public void setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
    }

    public boolean getHasMultiSelect() {
        return hasMultiSelect;
    }
}
