/*
 * Binds one editable reason field of the ownership plan form to its bean. bindData copies the
 * bound item's reason into etOther, and a text watcher added once after inflation writes every
 * edit, trimmed, back into whichever item is bound at that moment.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHouseOwnershipPlanInputReasonBean;

/**
 * 房源权属计划-原因输入项布局
 */
public class HouseOwnershipPlanInputReasonWrapper extends BaseRecyclerViewWrapper<ViewHouseOwnershipPlanInputReasonBean> {

    @BindView(R.id.etOther)
    EditText                                            etOther;
    private   ViewHouseOwnershipPlanInputReasonBean     item;
    private   boolean isBindData;

    public HouseOwnershipPlanInputReasonWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseOwnershipPlanInputReasonWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Cleared before layout and set at the end of bindData.
        isBindData = false;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_owner_ship_plan_input_reason;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Added once per inflated view, not per bind, so it reads the item field at change time
        // and follows each rebinding.
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                item.setReason(etOther.getText().toString().trim());
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Item is assigned before setText because setText fires the watcher, which then writes the
        // trimmed text into the new bean rather than the previous one.
        item = getItem(position);
        etOther.setText(item.getReason());
        isBindData = true;
    }


}
