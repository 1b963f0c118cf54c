/*
 * Lists SelectUserBean entries through BaseRecyclerAdapter with one NewSearchDeptUserWrapper per
 * row. It also holds a multi-select flag that callers set and read.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.wrapper.NewSearchDeptUserWrapper;

public class NewSearchDeptUserAdapter extends BaseRecyclerAdapter<SelectUserBean>{

    /**
     * Starts as false. Only the setter and getter touch it within this class.
     */
    private boolean hasMultiSelect;

    public NewSearchDeptUserAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Ignores the view type and builds the same wrapper kind for every row from the given activity
     * and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<SelectUserBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new NewSearchDeptUserWrapper(_activity, parent);
    }

    public void setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
    }

    public boolean getHasMultiSelect() {
        return hasMultiSelect;
    }
}
