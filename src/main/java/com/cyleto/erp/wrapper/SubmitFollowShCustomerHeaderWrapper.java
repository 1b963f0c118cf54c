/*
 * Shows a customer header row with name, number and qualifications, plus a single-choice grade
 * picker that is visible only for public customers and whose choice is written to the row's bean.
 * onLayoutAfter reads the adapter's shared SubmitFollowBundleData to set the picker's visibility
 * and options, and installs select and unselect listeners. bindData fills the views for each
 * position with isBindData cleared, so restoring the stored grade is not echoed back into the
 * bean.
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
import com.cyleto.erp.bean.ViewSubmitFollowShCustomerHeaderBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SubmitFollowShCustomerHeaderWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowShCustomerHeaderBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;
    private ViewSubmitFollowShCustomerHeaderBean item;
    private boolean isBindData;

    public SubmitFollowShCustomerHeaderWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowShCustomerHeaderWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_sh_customer_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // These settings are applied once per view holder in onLayoutAfter; bindData does not
        // repeat them, so every row bound into this holder shares the same visibility and option
        // list.
        SubmitFollowBundleData otherData = (SubmitFollowBundleData) adapter.getOtherData();
        UIUtils.setVisibility(otherData.isPublicCustomer()? View.VISIBLE: View.GONE, llCustomerType);
        stlCustomerType.setData(otherData.getShCustomerInitData());
        stlCustomerType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if (isBindData) {
                    // The picker's entries come from the bundle data and are cast to Label here,
                    // so that data has to hold Label objects or this cast throws.
                    item.setGrade((Label) selectBean);
                }
            }
        });
        stlCustomerType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                if (isBindData) {
                    // Deselecting the single choice clears the grade, so a null grade in the bean
                    // means no grade was chosen.
                    item.setGrade(null);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        // Set while isBindData is false, so any listener call this triggers leaves the newly bound
        // bean untouched.
        stlCustomerType.setSelectData(item.getGrade());
        tvName.setText(item.getName());
        tvNum.setText(item.getNum());
        tvInfo.setText(item.getCustomerQualifications());
        isBindData = true;
    }
}
