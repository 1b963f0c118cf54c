/*
 * Fills one funds-transfer detail row with a SameViewsLayout of five labelled name/value lines and
 * a picture-and-file area for the payout certificate. onLayoutAfter styles the lines and creates
 * the file holder once, so it must run before bindData. bindData then picks each value from the
 * item's nested allotment request, its beneficiary bank or its own fields, and passes them in the
 * same order as the names.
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
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.SameViewsLayout;

public class FundsTransferApplyDetailWrapper extends BaseRecyclerViewWrapper<ResultClListBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;

    /**
     * Created once in onLayoutAfter and reused for every bind, so calling bindData before
     * onLayoutAfter would throw a NullPointerException here.
     */
    private ShowPicAndFileHolder holder;

    public FundsTransferApplyDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public FundsTransferApplyDetailWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_funds_transfer_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The common style applies to every line. setSpecialStyle is given index 0 with a style
        // whose name and value are both bold. "-" is passed as the layout's default value. The
        // five item names set the order in which bindData must supply values.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)

                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(-14338233)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)

                        .create())
                .addItemNames("放款金额（元）","放款时间","放款银行","放款卡号","开户支行")
                .create();
        // The holder is placed in llFileContent and given its title. It is made not focusable in
        // touch mode before requestFocus is chained on, once per view rather than on every bind.
        holder = new ShowPicAndFileHolder(_activity, llFileContent)
                .setTitle("放款凭证")
                .setFocusableInTouchMode(false).requestFocus();
    }

    @Override
    public void bindData(int position) {
        ResultClListBean item = getItem(position);
        // Values follow the order of the names: payout money, out time, bank name, card and
        // branch. For the time, only the text before the first space is kept, and an empty string
        // still yields one element, so index 0 is reachable. Each bank field nests two
        // handleEmptyData calls: the allotment request's value first, then a call over the
        // beneficiary bank's value with the item's own field as its second argument. A null nested
        // object is replaced by "" before any getter runs on it.
        svL.setItemValues(TvUtils.numberStrHandle(item.getPutOutMoney())
                , StrOperateUtils.handleEmptyData(item.getOutTime(), "").split(" ")[0]
                , StrOperateUtils.handleEmptyData(item.getAllotMoneyApply()==null?"":item.getAllotMoneyApply().getOutBankName()
                        , StrOperateUtils.handleEmptyData(item.getBeneficiaryBank()==null?"":item.getBeneficiaryBank().getName(), item.getOutBankName()))
                , StrOperateUtils.handleEmptyData(item.getAllotMoneyApply()==null?"":item.getAllotMoneyApply().getOutBankCard()
                        , StrOperateUtils.handleEmptyData(item.getBeneficiaryBank()==null?"":item.getBeneficiaryBank().getCard(), item.getOutBankCard()))
                , StrOperateUtils.handleEmptyData(item.getAllotMoneyApply()==null?"":item.getAllotMoneyApply().getOutBankBranch()
                        , StrOperateUtils.handleEmptyData(item.getBeneficiaryBank()==null?"":item.getBeneficiaryBank().getBranch(), item.getOutBankBranch()))
                );
        // The certificate uses the same nesting: the allotment request's certificate first, then
        // the item's certificate, then its photo. A null allotment request is turned into ""
        // before its getter is called.
        holder.setPicAndFile(StrOperateUtils.handleEmptyData(item.getAllotMoneyApply() == null ? "" : item.getAllotMoneyApply().getCertificate(), StrOperateUtils.handleEmptyData(item.getCertificate(), item.getPhoto())));
    }
}
