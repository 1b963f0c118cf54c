/*
 * Shows the header of a follow-up form: the customer's name, number and qualifications, plus a
 * single-choice selector for the intention level that writes back into the bound bean. The
 * selector's options and listeners are set once in onLayoutAfter, from the adapter's other data,
 * which must be a SubmitFollowBundleData. bindData points the item field at the current bean and
 * restores its selection. The isBindData flag stops listener callbacks fired during that restore
 * from writing into the bean.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowChangeCustomerHeaderBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SubmitFollowChangeCustomerHeaderWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowChangeCustomerHeaderBean> {

    /**
     * Holds the bean for the current position. The listeners write into whatever bean this field
     * holds when they fire.
     */
    private ViewSubmitFollowChangeCustomerHeaderBean item;
    /**
     * False while bindData loads a bean, so any selection callback fired by setSelectData leaves
     * the bean untouched.
     */
    private boolean isBindData;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.tvCustomerTypeTitle)
    CustomTextView tvCustomerTypeTitle;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.stlCustomerType)
    SelectTypeLayout stlCustomerType;

    public SubmitFollowChangeCustomerHeaderWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SubmitFollowChangeCustomerHeaderWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_change_customer_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The cast throws ClassCastException if the adapter's other data is of any other type.
        SubmitFollowBundleData data = (SubmitFollowBundleData) adapter.getOtherData();
        tvCustomerTypeTitle.setConcatText("*", 0xFFFE5B29);
        stlCustomerType.setData(data.getChangeCustomerInitData());
        stlCustomerType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener(){
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if (isBindData) {
                    // The selection is stored as a Label, so every option given through
                    // getChangeCustomerInitData must be a Label.
                    item.setIntentionLevel((Label) selectBean);
                }
            }
        });
        stlCustomerType.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                if (isBindData) {
                    // Deselecting the single choice clears the bean's intention level to null.
                    item.setIntentionLevel(null);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // The flag turns false before the item is swapped and back to true only after every field
        // has been set.
        isBindData = false;
        item = getItem(position);
        stlCustomerType.setSelectData(item.getIntentionLevel());

        tvName.setText(item.getName());
        tvNum.setConcatText(item.getNum());
        tvInfo.setText(item.getCustomerQualifications());
        isBindData = true;
    }
}
