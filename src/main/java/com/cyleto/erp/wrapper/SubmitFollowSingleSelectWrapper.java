/*
 * Renders one list row that holds a title and a single-choice SelectTypeLayout, and writes the
 * user's choice back into the row's ViewSubmitFollowSingleSelectBean. onLayoutAfter runs once per
 * view: it takes the choice options from the adapter's shared extra data and installs the select
 * and unselect listeners. bindData then runs per position and loads the row bean's title and
 * current selection. The isBindData flag is false while bindData pushes the stored selection into
 * the layout, so any listener callbacks fired by that push do not write back into the bean.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowSingleSelectBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SubmitFollowSingleSelectWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowSingleSelectBean> {
    @BindView(R.id.tvStart) TextView tvStart;
    @BindView(R.id.line) View line;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.stl) SelectTypeLayout stl;

    /**
     * The bean of the row most recently bound. Both listeners write into whichever bean this field
     * points to at the time of the tap.
     */
    private ViewSubmitFollowSingleSelectBean item;

    public SubmitFollowSingleSelectWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowSingleSelectWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_single_select;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Assumes that the adapter's extra data is a SubmitFollowBundleData, and the cast fails
        // for any other type. Every row shares the same option list.
        SubmitFollowBundleData data = (SubmitFollowBundleData) adapter.getOtherData();
        stl.setData(data.getSingleSelectData());
        stl.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean t) {
                super.onSingleSelect(t);
                // Writes only after binding has finished. Callbacks that arrive before the first
                // bind, when item is still null, or that are caused by bindData itself are
                // ignored.
                if(isBindData){
                    item.setSelectData((Label) t);
                }
            }
        });
        stl.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                if(isBindData){
                    // Unselecting the current option leaves the bean with no choice (null).
                    item.setSelectData(null);
                }
            }
        });
    }

    /**
     * Starts false, so listener callbacks are ignored until the first bindData completes.
     */
    private boolean isBindData;
    @Override
    public void bindData(int position) {
        isBindData = false;
        // Position 0 gets INVISIBLE and later rows get VISIBLE, so the top row's divider is hidden
        // but still keeps its space in the layout.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE, line);
        item = getItem(position);
        tvTitle.setText(item.getData().getContent());
        // Runs while isBindData is false, so restoring a stored choice, or clearing it when the
        // choice is null, cannot overwrite the bean.
        stl.setSelectData(item.getSelectData());
        isBindData = true;
    }
}
