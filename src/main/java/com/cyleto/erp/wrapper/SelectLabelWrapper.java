/*
 * Renders one selectable label and edits the shared selection held by a SelectLabelAdapter when
 * tapped. bindData highlights the label if the adapter's checked collection contains it. Clicks
 * change that collection and refresh the whole list. In single-choice mode the result may be sent
 * straight away through SelectDictTypeEvent.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SelectLabelAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.event.SelectDictTypeEvent;

public class SelectLabelWrapper extends BaseRecyclerViewWrapper<Label> {

    @BindView(R.id.tvLabel)
    TextView tvLabel;

    private Label item;

    public SelectLabelWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectLabelWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_label;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvLabel.setText(item.label);
        tvLabel.setSelected(adapter.getCheckData().contains(item));
    }

    @Override
    @OnClick({R.id.tvLabel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLabel:
                // Taps do nothing unless the adapter is a SelectLabelAdapter; the local variable
                // shadows the field to reach its typed methods.
                if (adapter instanceof SelectLabelAdapter) {
                    SelectLabelAdapter adapter = (SelectLabelAdapter) this.adapter;
                    if (adapter.isMulti()) {
                        if (adapter.getCheckData().contains(item)) {
                            adapter.getCheckData().remove(item);
                        } else {
                            // The adapter's other item never shares the selection with ordinary
                            // labels: picking it clears the rest, and picking any other label
                            // removes it. Example: with {A, B} checked, tapping other leaves
                            // {other}; tapping A then leaves {A}.
                            if (adapter.getOtherData() != null) {
                                if (item.equals(adapter.getOtherData())) {
                                    adapter.getCheckData().clear();
                                } else {
                                    adapter.getCheckData().remove(adapter.getOtherData());
                                }
                            }
                            adapter.getCheckData().add(item);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!adapter.getCheckData().contains(item)) {
                            adapter.getCheckData().clear();
                            adapter.getCheckData().add(item);
                        } else {
                            // Tapping the label that is already chosen deselects it only when a
                            // selection is not required.
                            if (!adapter.isMust()) {
                                adapter.getCheckData().clear();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // When the bottom action is hidden, each single-choice tap sends the
                        // title, source tag and checked items at once; multi mode never sends from
                        // here.
                        if (!adapter.isBottomActionVisibility()) {
                            SelectDictTypeEvent.getInstance().send(adapter.getTitle(), adapter.getFromTag(), adapter.getCheckData());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
