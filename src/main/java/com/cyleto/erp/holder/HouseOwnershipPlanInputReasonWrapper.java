/*
 * A list row that edits the free-text reason of a ViewHouseOwnershipPlanInputReasonBean: bindData
 * shows the bound item's reason, and a text watcher added once writes the trimmed text back into
 * whichever item is bound at the time.
 */
package com.cyleto.erp.holder;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHouseOwnershipPlanInputReasonBean;

public class HouseOwnershipPlanInputReasonWrapper extends BaseRecyclerViewWrapper<ViewHouseOwnershipPlanInputReasonBean> {
    /**
     * False before layout and true once bindData has run.
     */
    private boolean isBindData;
    private ViewHouseOwnershipPlanInputReasonBean item;
    @BindView(R.id.etOther)
    EditText etOther;

    public HouseOwnershipPlanInputReasonWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public HouseOwnershipPlanInputReasonWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        isBindData = false;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_owner_ship_plan_input_reason;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The watcher reads the item field at each change, so after the row is rebound its edits
        // go to the new item. The setText in bindData fires it as well, so a reason of " late " is
        // stored back as "late".
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                item.setReason(etOther.getText().toString().trim());
            }
        });
    }

    @Override
    public void bindData(final int position) {
        // Assigning item before setText makes the watcher write into the new item, not the row's
        // previous one.
        item = getItem(position);
        etOther.setText(item.getReason());
        isBindData = true;
    }
}
