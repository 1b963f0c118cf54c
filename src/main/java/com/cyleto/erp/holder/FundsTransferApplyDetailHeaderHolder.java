/*
 * Fills the header of a funds transfer detail screen: an eleven-row name/value list, a status
 * label, an attachment block and, when loan records are present, a summary of their count and
 * total amount. onLayoutAfter builds the list rows and the attachment holder, and bindData needs
 * both to exist. bindData normalizes the incoming bean and picks the status text and color by host
 * activity. It then writes the eleven values in row order and shows or hides the loan summary.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.FundsTransferApplyDetailActivity;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.FundsTransferApplyDetailBean;
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class FundsTransferApplyDetailHeaderHolder extends BaseHolder {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCount)
    CustomTextView tvCount;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;                //合同相关头布局

    @BindView(R.id.view)
    View view;
    /**
     * Created in onLayoutAfter over llFileContent; bindData passes it the record's attachments.
     */
    private ShowPicAndFileHolder holder;

    public FundsTransferApplyDetailHeaderHolder(Context context) {
        super(context);
    }

    public FundsTransferApplyDetailHeaderHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_funds_transfer_apply_detail_header;
    }

    /**
     * The header fills the parent's width and takes its content's height.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Row names are fixed here with "-" as the list's default value. bindData must pass
        // exactly eleven values in the same order for each value to sit beside its name.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("申请人", "申请部门", "申请时间", "调拨金额（元）", "流出银行账户", "流出银行卡号",
                        "收款人/收款单位", "流入银行账户", "流入银行卡号", "开户支行", "备注")
                .create();
        holder = new ShowPicAndFileHolder(_activity, llFileContent)
                .setTitle("附件")
                .setFocusableInTouchMode(false)
                .requestFocus();
    }

    public void bindData(FundsTransferApplyDetailBean.DataBean dataBean) {
        // A null bean or a null transfer record returns without touching the views, so whatever
        // was shown before stays.
        if (null == dataBean || null == dataBean.getAllotMoneyApply()) {
            return;
        }
        FundsTransferApplyDetailBean.AllotMoneyApplyBean allotMoneyApply = dataBean.getAllotMoneyApply();
        //流入方Bean 为空 或者 ID 或者 name为空 手动包装流入方bean数据
        if (allotMoneyApply.getIntoBeneficiaryBank() == null
                || TextUtils.isEmpty(allotMoneyApply.getIntoBeneficiaryBank().getId())
                || TextUtils.isEmpty(allotMoneyApply.getIntoBeneficiaryBank().getName())) {
            // Replaces the inflow bank object in the caller's bean with one built from the flat
            // inflow fields. The rows below can then read that object without null checks.
            allotMoneyApply.setIntoBeneficiaryBank(new BankBean());
            allotMoneyApply.getIntoBeneficiaryBank().setName(allotMoneyApply.getIntoBankName());
            allotMoneyApply.getIntoBeneficiaryBank().setCard(allotMoneyApply.getIntoBankCard());
            allotMoneyApply.getIntoBeneficiaryBank().setBranch(allotMoneyApply.getIntoBankBranch());
            allotMoneyApply.getIntoBeneficiaryBank().setAccountName(allotMoneyApply.getAccountName());
        }


        // Status text and color depend on which screen hosts this header; under any other activity
        // the status label is left unchanged.
        if (_activity instanceof FundsTransferApplyDetailActivity) {//不是从审批列表中进入的
            tvStatus.setText(allotMoneyApply.getStatusLabel());
            if ("oa_status_pass".equals(allotMoneyApply.getApplyState())) {
                tvStatus.setTextColor(-3698912);
            } else if ("oa_status_refuse".equals(allotMoneyApply.getApplyState())) {
                tvStatus.setTextColor(-107735);
            } else {
                tvStatus.setTextColor(-14338233);
            }

        } else if (_activity instanceof CommWaitApprovalDetailActivity) {//从审批列表中跳转过来的
            // When opened from the approval list, the status comes from the intent's serialized
            // bundle, and its color is set only for history entries. A label containing 驳回 gets
            // the refused color; any other label gets the passed color.
            ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
            tvStatus.setText(bundleBean.getApprovalStateLabel());
            if (bundleBean.isHistory()) {
                tvStatus.setTextColor(bundleBean.getApprovalStateLabel().contains("驳回") ? -107735 : -3698912);
            }
        }
        // Creator and outflow bank may be null and then give empty strings; the inflow bank is
        // never null after the normalization above.
        svL.setItemValues(allotMoneyApply.getCreateBy() == null ? "" : allotMoneyApply.getCreateBy().getName(),
                allotMoneyApply.getCreateBy() == null ? "" : allotMoneyApply.getCreateBy().getOfficeName(),
                allotMoneyApply.getApplyTime(),
                TvUtils.numberStrHandle(allotMoneyApply.getAllotMoney()),
                allotMoneyApply.getOutBeneficiaryBank() == null ? "" : allotMoneyApply.getOutBeneficiaryBank().getName(),
                allotMoneyApply.getOutBeneficiaryBank() == null ? "" : allotMoneyApply.getOutBeneficiaryBank().getCard(),
                allotMoneyApply.getIntoBeneficiaryBank().getAccountName(),
                allotMoneyApply.getIntoBeneficiaryBank().getName(),
                allotMoneyApply.getIntoBeneficiaryBank().getCard(),
                allotMoneyApply.getIntoBeneficiaryBank().getBranch(),
                allotMoneyApply.getRemarks());
        holder.setPicAndFile(allotMoneyApply.getEnclosure());


        // With loan records present, the summary is shown along with the record count; three
        // records, for example, give (共3笔).
        if (dataBean.getClList() != null && dataBean.getClList().size() > 0) {  //跟单进来 展示 借款详情
            UIUtils.setVisibility(View.VISIBLE, llHeader, view);
            tvNum.setText("(共".concat(String.valueOf(dataBean.getClList().size())).concat("笔)"));//合同笔数
            //放款总额(元)
            String result;
            // Uses the statistics total unless it is missing or compares equal to "0". In that
            // case the records' amounts are summed instead.
            if (dataBean.getLoanStatistics() != null && Func.compareTo(dataBean.getLoanStatistics().getPutOutMoney(), "0") != 0) {
                result = dataBean.getLoanStatistics().getPutOutMoney();
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (ResultClListBean resultClListBean : dataBean.getClList()) {
                    list.add(resultClListBean.getPutOutMoney());
                }
                result = Func.calculationAdd(list).toPlainString();
            }
            String value;
            String unit;
            // Scales the total to the largest fitting unit, checking the larger threshold first.
            // Taking compareTo's 1 as "larger", 250000 becomes 250000/10000 = 25 with 万元, while
            // exactly 10000 is not above the threshold and stays in 元.
            if (Func.compareTo(result, "100000000") == 1) {
                value = TvUtils.numberStrHandle(Func.calculationDivide(result, "100000000").toPlainString());
                unit = " 亿元";
            } else if (Func.compareTo(result, "10000") == 1) {
                value = TvUtils.numberStrHandle(Func.calculationDivide(result, "10000").toPlainString());
                unit = " 万元";
            } else {
                value = TvUtils.numberStrHandle(result);
                unit = " 元";
            }
            tvCount.setConcatText(value.concat(unit), -107735);
        } else {//非跟单进入  ，隐藏借款详情
            // Without loan records, both the summary header and the view field are hidden.
            UIUtils.setVisibility(View.GONE, llHeader, view);
        }
    }
}
