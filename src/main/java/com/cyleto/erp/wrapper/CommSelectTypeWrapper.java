/*
 * A selectable label in a type picker. bindData shows the bean's type name and marks the label
 * selected when the adapter's checked data contains the bean. A tap on the label changes that
 * checked data. With a CommSelectTypeAdapter in multi mode, a tap toggles the bean. In single
 * mode, a tap on an unchecked bean replaces the selection and sends a CommSelectTypeEvent with the
 * adapter's key and from-tag.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CommSelectTypeAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.event.CommSelectTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;

public class CommSelectTypeWrapper extends BaseRecyclerViewWrapper<SelectTypeBean> {
    @BindView(R.id.tvLabel)
    TextView tvLabel;

    /**
     * Set in bindData and read by onClick, so a click acts on whichever bean this view showed
     * last.
     */
    private SelectTypeBean item;

    public CommSelectTypeWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommSelectTypeWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_select_type;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvLabel.setText(item.getTypeName());
        // The selected flag is recomputed from the adapter on every bind, so a reused view does
        // not keep an earlier item's state.
        tvLabel.setSelected(adapter.getCheckData().contains(item));
    }

    @OnClick({R.id.tvLabel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLabel:
                // With any other adapter type, a tap does nothing.
                if (adapter instanceof CommSelectTypeAdapter) {
                    CommSelectTypeAdapter tempAdapter = (CommSelectTypeAdapter) adapter;
                    if (tempAdapter.isMulti()) {
                        // 多选
                        if (tempAdapter.getCheckData().contains(item)) {
                            tempAdapter.getCheckData().remove(item);
                        } else {
                            tempAdapter.getCheckData().add(item);
                        }
                        // Rebinding all items makes every label's selected flag follow the changed
                        // set. Multi mode sends no event.
                        tempAdapter.notifyDataSetChanged();
                    } else {
                        // 单选
                        if (!tempAdapter.getCheckData().contains(item)) {
                            tempAdapter.getCheckData().clear();
                            tempAdapter.getCheckData().add(item);
                            tempAdapter.notifyDataSetChanged();
                            CommSelectTypeEvent.getInstance().send(item, tempAdapter.getKey(), tempAdapter.getFromTag());
                        }
                    }
                }
                break;

            default:
        }
    }
}
