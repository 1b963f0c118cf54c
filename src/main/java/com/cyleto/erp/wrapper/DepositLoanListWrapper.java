/*
 * Renders one deposit loan record as a list row. onLayoutAfter configures the SameViewsLayout with
 * four labelled rows (owner name, loan amount, loan time, initiator) and makes the whole row open
 * the deposit detail screen. bindData fills the header and those four values for a given position.
 * The item field is the shared state between them: bindData writes it, and the row's click
 * listener reads it, so a tap always opens the record bound most recently.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultDepositLoanListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 保证金放款
 */
public class DepositLoanListWrapper extends BaseRecyclerViewWrapper<ResultDepositLoanListBean.ListBean> {


    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Last bound record. The root click listener reads it, so it must be set by bindData before
     * any tap.
     */
    private ResultDepositLoanListBean.ListBean item;

    public DepositLoanListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DepositLoanListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_deposit_loan_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The special style matches the common one except that its values are bold. It is applied
        // to index 1 of the four rows.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(0xff899097)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(0xff253747)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(0xff899097)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14)
                .setItemValueColor(0xff253747)
                .setItemValueWeight(1)
                .setItemValueIsBOLD(true)
                .setItemValueGravity(Gravity.LEFT)
                .create())
                .addItemNames("业主姓名：", "放款金额：", "放款时间：", UIUtils.getSpannableString("发起人：人",
                        Color.WHITE, 4, 5))
                .create();
        // Opens the detail with an empty first argument, the process instance id and the loan
        // status label. It passes false as the last flag, where the refund list passes true.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showDepositDetail(_activity, "", item.getProcessInstanceId(),
                        item.getLoanStatusLabel(), false);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = this.getItem(position);
        tvHouseName.setText(item.getHouseName());
        tvType.setText(item.getLoanStatusLabel());
        // The colour follows the status text exactly. Loaned gets 0xffc78f20, rejected gets
        // 0xfffe5b29, and any other label, including null, gets the default dark text.
        if ("已放款".equals(item.getLoanStatusLabel())) {
            tvType.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(item.getLoanStatusLabel())) {
            tvType.setTextColor(0xfffe5b29);
        } else {
            tvType.setTextColor(0xff253747);
        }
        // A null creator or an empty name both become "".
        String createName = StrOperateUtils.handleEmptyData(item.getCreateBy() == null ? "" : item.getCreateBy().getName(), "");
        // The date is wrapped as " (date)" only when present. For example, a name "Ann" with date
        // "D" gives "Ann (D)", and the grey span runs from 3 to 7, so only the date part is grey.
        String createDate = TextUtils.isEmpty(item.getCreateDate()) ? "" : " ("
                .concat(item.getCreateDate()).concat(")");
        SpannableString s1 = UIUtils.getSpannableString(createName.concat(createDate),
                0xff899097, createName.length(), createName.length() + createDate.length());

        // An empty amount becomes "0" before formatting and the 元 suffix. The date keeps only the
        // text before the first space, and an empty date stays "" because splitting "" yields one
        // empty element.
        svL.setItemValues(
                item.getCustomerName(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getPayEarnestPay(), "0"), true).concat("元"),
                StrOperateUtils.handleEmptyData(item.getPayEarnestPayDate(), "").split(" ")[0],
                s1);
    }
}
