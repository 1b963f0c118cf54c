/*
 * Shows TaskBean items in a RecyclerView by handing row creation to
 * DistributionLoanCommScheduleWrapper through the BaseRecyclerAdapter hook.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.wrapper.DistributionLoanCommScheduleWrapper;

public class DistributionLoanCommScheduleAdapter extends BaseRecyclerAdapter<TaskBean> {
    public DistributionLoanCommScheduleAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is not consulted, so all rows share one wrapper class.
     */
    @Override
    protected BaseRecyclerViewWrapper<TaskBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new DistributionLoanCommScheduleWrapper(_activity, parent);
    }
}
