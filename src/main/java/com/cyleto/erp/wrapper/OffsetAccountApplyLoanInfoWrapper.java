/*
 * Binds one cashier loan record into a five-row label/value list plus a block of loan-certificate
 * attachments. onLayoutAfter builds the rows and the holder once, and bindData fills them for each
 * item, so the holder must exist before any bind.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOffsetAccountDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.SameViewsLayout;

public class OffsetAccountApplyLoanInfoWrapper extends BaseRecyclerViewWrapper<ResultOffsetAccountDetailBean.CashierLoanBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    private ShowPicAndFileHolder holder;

    public OffsetAccountApplyLoanInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OffsetAccountApplyLoanInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_offset_account_apply_loan_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Every row uses the common style, with "-" shown for empty values. The five names fix the
        // order that setItemValues in bindData must follow.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "放款金额（元）",
                        "放款日期",
                        "放款银行",
                        "放款卡号",
                        "支行名称"
                )
                .create();
        holder = new ShowPicAndFileHolder(_activity, llFileContent)
                .setTitle("放款凭证")
                .setFocusableInTouchMode(false)
                .requestFocus();
    }

    @Override
    public void bindData(int position) {
        ResultOffsetAccountDetailBean.CashierLoanBean item = getItem(position);
        // The out time is null-guarded to "" and cut at the first space, keeping only the date
        // part; for example, "A B" becomes "A". An empty string still yields one element, so index
        // 0 is always present. A null beneficiary bank blanks rows 2 to 4.
        svL.setItemValues(
                TvUtils.numberStrHandle(item.getPutOutMoney()),
                StrOperateUtils.handleEmptyData(item.getOutTime(), "").split(" ")[0],
                item.getBeneficiaryBank()==null ? "" : item.getBeneficiaryBank().getName(),
                item.getBeneficiaryBank()==null ? "" : item.getBeneficiaryBank().getCard(),
                item.getBeneficiaryBank()==null ? "" : item.getBeneficiaryBank().getBranch()
        );
        holder.setPicAndFile(item.getCertificate());
    }
}
