/*
 * Binds the header row of an existing-customer follow-up: name, qualifications, a count, and an
 * optional customer-type picker. The picker's visibility and options are read once from the
 * adapter's shared bundle in onLayoutAfter, while bindData restores the selected grade and texts
 * for each bean. Select and unselect callbacks write the chosen Label, or null, into the current
 * bean only when isBindData is true.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowOhCustomerHeaderBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SubmitFollowOhCustomerHeaderWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowOhCustomerHeaderBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    @BindView(R.id.line)
    View line;

    private ViewSubmitFollowOhCustomerHeaderBean item;
    /**
     * Lowered in bindData so that restoring the selection does not count as a user choice.
     */
    private boolean isBindData;

    public SubmitFollowOhCustomerHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public SubmitFollowOhCustomerHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_oh_customer_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Assumes the adapter's extra data is a SubmitFollowBundleData; any other type throws
        // ClassCastException here.
        SubmitFollowBundleData otherData = (SubmitFollowBundleData) adapter.getOtherData();
        // Only public customers see the type picker; GONE also removes the space it would take.
        UIUtils.setVisibility(otherData.isPublicCustomer() ? View.VISIBLE : View.GONE, llCustomerType);

        stlCustomerType.setData(otherData.getOhCustomerInitData());
        stlCustomerType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if (isBindData) {
                    // The cast holds only if every option given to setData above is a Label.
                    item.setGrade((Label) selectBean);
                }
            }
        });

        stlCustomerType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                if (isBindData) {
                    // Deselecting the single choice clears the grade rather than keeping the last
                    // one.
                    item.setGrade(null);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);

        // Runs while isBindData is false, so any select callbacks it triggers leave the bean
        // unchanged.
        stlCustomerType.setSelectData(item.getGrade());

        tvName.setText(item.getName());
        tvInfo.setText(item.getCustomerQualifications());
        tvNum.setConcatText(item.getNum());

        isBindData = true;
    }
}
