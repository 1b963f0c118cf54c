/*
 * Renders an ownership plan form as a list of mixed rows. Each bean reports its own view type, and
 * createViewWrapper turns that number into one of eight wrapper classes for that kind of section.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;
import com.cyleto.erp.wrapper.AddBusinessLoanCalWrapper;
import com.cyleto.erp.wrapper.AddCombinationLoanCalWrapper;
import com.cyleto.erp.wrapper.AddOneTimePayAllWrapper;
import com.cyleto.erp.wrapper.AddOwnershipPlanSelectTypeWrapper;
import com.cyleto.erp.wrapper.AddOwnershipPlanTitleWrapper;
import com.cyleto.erp.wrapper.AddProvidentFundLoanCalWrapper;

public class AddOwnershipPlanAdapter extends BaseRecyclerAdapter<ViewAddOwnershipPlanItemBean> {


    public AddOwnershipPlanAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {

        // With no data the base class picks the type. Otherwise the type comes from the bean at
        // that position, so each bean needs a type the factory below maps.
        if (mData.size() == 0) {
            return super.getItemViewType(position);
        } else {
            ViewAddOwnershipPlanItemBean item = getItem(position);

            return item.getViewType();
        }
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {

        // Types 0 to 6 each get their own wrapper. Any other value, 7 or a negative number alike,
        // falls through to AddCombinationLoanCalWrapper.
        return type == 0 ? new AddOwnershipPlanTitleWrapper(_activity,parent):
                type == 1 ? new OwnershipPlanBaseInfoWrapper(_activity,parent):
                type == 2 ? new OwnershipPlanTaxesInfoWrapper(_activity,parent):
                type == 3 ? new AddOwnershipPlanSelectTypeWrapper(_activity,parent):
                type == 4 ? new AddOneTimePayAllWrapper(_activity,parent):
                type == 5 ? new AddProvidentFundLoanCalWrapper(_activity,parent):
                type == 6 ? new AddBusinessLoanCalWrapper(_activity,parent):
                 new AddCombinationLoanCalWrapper(_activity,parent);
    }

}
