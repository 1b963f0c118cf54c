/*
 * Fills the header of a loan application detail screen with a labelled key/value list for the
 * application, a picture and file section for its attachments, and a second list with its own
 * picture and file section for the disbursement. It also fills a separate repayment summary line.
 * onLayoutAfter styles both lists, registers their row labels and creates the four attachment
 * holders, so it must run before bindData, which dereferences those holders on every path.
 * bindData shows or hides rows by the position of each label and fills values in that same order.
 * It splits each attachment string into pictures and files, and shows the disbursement block only
 * for two status codes; bindData2 separately counts repayment items and totals their amounts.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.BorrowMoneyBean;
import com.cyleto.erp.bean.ResultBackMoneyGetItemsBean;
import com.cyleto.erp.bean.ResultLoanApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.List;

public class LoanApplyDetailHeaderHolder extends BaseHolder {
    /**
     * svL holds the application rows and svL2 the disbursement rows; llFileContent and
     * llFileContent2 are the containers that the matching picture and file holders are created in.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llFileContent2)
    LinearLayout llFileContent2;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * picHolder and fileHolder both live in llFileContent. Only picHolder carries a title, and it
     * also shows the empty tip for both of them, because the file holder's header is hidden.
     */
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;

    /**
     * These are the same pairing for the disbursement voucher, inside llFileContent2. All four
     * holders are null until onLayoutAfter runs.
     */
    private ShowPicHolder picHolder2;
    private ShowFileHolder fileHolder2;

    public LoanApplyDetailHeaderHolder(Context _activity) {
        super(_activity);
    }

    public LoanApplyDetailHeaderHolder(Context _activity, ViewGroup _root) {
        super(_activity, _root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_loan_apply_detail_header;
    }

    /**
     * The header takes the full width and wraps its content in height; MarginLayoutParams lets
     * margins be applied to the header root.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The eighteen labels fix the row positions that bindData uses: positions 0 to 17 in this
        // order, with 5 and 6 as the two alternative object rows and 12 to 16 as the
        // payment-method rows.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("申请时间","借款单号","申请人","申请部门",
                        "借款对象","借款项目","借款类型","借款金额（元）",
                        "借款时间","预计还款时间","借款方式","收款人","收款卡号","收款银行","开户支行","支付宝账号","微信账号","借款理由")
                .create();
        // fileHolder hides its own header and gets 2dp of top padding, so it continues directly
        // under the titled picture section.
        picHolder = new ShowPicHolder(_activity, llFileContent)
                .setTitle("照片/说明");
        // With focusable-in-touch-mode turned off, the following requestFocus cannot give the list
        // focus while the device is in touch mode. The same pair of calls is repeated for each of
        // the four lists.
        picHolder.getRecyclerView().setFocusableInTouchMode(false);
        picHolder.getRecyclerView().requestFocus();
        fileHolder = new ShowFileHolder(_activity, llFileContent)
                .hideHeaderContent()
                .setRootPadding(0,TDevice.dpToPixel(2),0,0);
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();

        // The four rows are filled in this order by setItemValues in bindData: loan date, bank
        // name, card and branch of the loan bank.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("放款日期","放款银行","放款卡号","支行名称")
                .create();
        picHolder2 = new ShowPicHolder(_activity, llFileContent2)
                .setTitle("放款凭证");
        picHolder2.getRecyclerView().setFocusableInTouchMode(false);
        picHolder2.getRecyclerView().requestFocus();
        fileHolder2 = new ShowFileHolder(_activity, llFileContent2)
                .hideHeaderContent()
                .setRootPadding(0,TDevice.dpToPixel(2),0,0);
        fileHolder2.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder2.getRecyclerView().requestFocus();
    }

    /**
     * Binds one application and may be called again for a rebind. If the bean or its borrow record
     * is null, it hides the disbursement block and payment rows 12 to 16 and leaves the status and
     * all other values as they were.
     */
    public void bindData(ResultLoanApplyDetailBean.DataBean _dataBean){
        if (_dataBean==null || _dataBean.getBorrowMoney()==null){
            UIUtils.setVisibility(View.GONE, svL2, picHolder2.getRoot(), fileHolder2.getRoot());
            svL.setVisibility(View.GONE, 12,13,14,15,16);
            return;
        }
        final BorrowMoneyBean bean = _dataBean.getBorrowMoney();
        tvStatus.setText(bean.getStatusLabel());
        // The status label text comes from the bean, and only its colour depends on the status
        // code: passed, applier, or any other value including null.
        if ("oa_status_passed".equals(bean.getStatus())){
            tvStatus.setTextColor(0xFFC78F20);
        }else if ("oa_status_applier".equals(bean.getStatus())){
            tvStatus.setTextColor(0xFFFE5B29);
        }else {
            tvStatus.setTextColor(0xFF253747);
        }
        // An objType of "1" or "2" shows row 6 (the type name) and hides row 5 (the sale-unit
        // name). Any other value, null included, does the reverse; for example, "3" shows row 5.
        if ("1".equals(bean.getObjType()) || "2".equals(bean.getObjType())) {
            svL.setVisibility(View.VISIBLE, 6);
            svL.setVisibility(View.GONE, 5);
        }else{
            svL.setVisibility(View.GONE, 6);
            svL.setVisibility(View.VISIBLE, 5);
        }
        // payType decides which payment rows stay visible. "5" shows 12 to 14 (card number, bank,
        // branch), "1" shows only 16, "2" shows only 15, and any other value hides all five. Row
        // 11 is never hidden here.
        if ("5".equals(bean.getPayType())){
            svL.setVisibility(View.VISIBLE, 12,13,14);
            svL.setVisibility(View.GONE, 15,16);
        }else if ("1".equals(bean.getPayType())){
            svL.setVisibility(View.VISIBLE, 16);
            svL.setVisibility(View.GONE, 12,13,14,15);
        }else if ("2".equals(bean.getPayType())){
            svL.setVisibility(View.VISIBLE, 15);
            svL.setVisibility(View.GONE, 12,13,14,16);
        }else{//其他
            svL.setVisibility(View.GONE, 12,13,14,15,16);
        }
        // The arguments must follow the label order from onLayoutAfter. A null user, office or
        // sale unit is passed as "". Rows 12, 15 and 16 all receive getBankNum, and each of the
        // pay types above shows exactly one of those three rows.
        svL.setItemValues(
                bean.getCreateDate(),
                bean.getSn(),
                bean.getUser()==null ? "" : bean.getUser().getName(),
                bean.getOffice()==null ? "" : bean.getOffice().getName(),
                bean.getObjTypeLabel(),
                bean.getSaleUnit()==null ? "" : bean.getSaleUnit().getName(),
                bean.getTypeName(),
                bean.getTotalAmount(),
                bean.getBorrowDate(),
                bean.getReturnDate(),
                bean.getPayTypeLabel(),
                bean.getPayeeName(),
                bean.getBankNum(),
                bean.getBank(),
                bean.getBankBranch(),
                bean.getBankNum(),
                bean.getBankNum(),
                bean.getDescription()
        );
        String enclosure = bean.getEnclosure();
        // splitPicAndFile gives pictures at index 0 and files at index 1. Each list is joined with
        // "|" into the single string that setPic and setFile take; for example, pictures a and b
        // become "a|b".
        ArrayList<ArrayList<String>> lists2 = StrOperateUtils.splitPicAndFile(enclosure);
        String picEnclosure = TextUtils.join("|", lists2.get(0));
        String fileEnclosure = TextUtils.join("|", lists2.get(1));
        picHolder.setPic(picEnclosure);
        fileHolder.setFile(fileEnclosure);
        // The empty tip appears only when both parts are empty. Otherwise it is cleared, so a
        // rebind that has attachments removes a tip left by an earlier bind.
        if (TextUtils.isEmpty(picEnclosure) && TextUtils.isEmpty(fileEnclosure)){
            picHolder.setRightTip(0xFF253747,"暂无");
        }else{
            picHolder.setRightTip(0xFF253747,"");
        }

        // The disbursement block is shown only for the passing and passed statuses. Visibility is
        // set explicitly in both branches, so a rebind after a status change stays correct.
        if ("oa_status_passing".equals(bean.getStatus()) || "oa_status_passed".equals(bean.getStatus())) {
            UIUtils.setVisibility(View.VISIBLE, svL2, picHolder2.getRoot(), fileHolder2.getRoot());
            // A null loanBank turns all three bank rows into "".
            svL2.setItemValues(
                    bean.getLoanDate(),
                    bean.getLoanBank()==null ? "" : bean.getLoanBank().getName(),
                    bean.getLoanBank()==null ? "" : bean.getLoanBank().getCard(),
                    bean.getLoanBank()==null ? "" : bean.getLoanBank().getBranch()
            );
            // The certificate string goes through the same split, join and empty-tip logic as the
            // application attachments, reusing the local variables.
            lists2 = StrOperateUtils.splitPicAndFile(bean.getCertificate());
            picEnclosure = TextUtils.join("|", lists2.get(0));
            fileEnclosure = TextUtils.join("|", lists2.get(1));
            picHolder2.setPic(picEnclosure);
            fileHolder2.setFile(fileEnclosure);
            if (TextUtils.isEmpty(picEnclosure) && TextUtils.isEmpty(fileEnclosure)){
                picHolder2.setRightTip(0xFF253747,"暂无");
            }else{
                picHolder2.setRightTip(0xFF253747,"");
            }
        }else{
            UIUtils.setVisibility(View.GONE, svL2, picHolder2.getRoot(), fileHolder2.getRoot());
        }
    }

    /**
     * Shows the repayment summary for the given items, independently of bindData.
     */
    public void bindData2(List<ResultBackMoneyGetItemsBean.ListBean> mItems) {
        // An empty list hides the header row and the view below it and sets no text.
        if (mItems.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, llHeader, view);
            // For example, three items give "(共3笔)".
            tvNum.setText("(共" + String.valueOf(mItems.size()) + "笔)");

            ArrayList<String> strings = new ArrayList<>();
            for (ResultBackMoneyGetItemsBean.ListBean listBean : mItems) {
                strings.add(listBean.getRepaymentAmount());
            }
            String s = "总计  ";
            // The repayment amount strings are summed as decimals; toPlainString keeps large
            // totals out of exponent notation before they are compared and divided.
            String total = Func.calculationAdd(strings).toPlainString();
            String unit;
            // compareTo == 1 means strictly greater, so a total of exactly 10000 stays in yuan. A
            // total of 250000 becomes "25" with the 万元 unit, and 300000000 becomes "3" with 亿元,
            // each then formatted by numberStrHandle.
            if (Func.compareTo(total, "100000000") == 1) {
                total = Func.calculationDivide(total, "100000000").toPlainString();
                total = TvUtils.numberStrHandle(total);
                unit = " 亿元";
            } else if (Func.compareTo(total, "10000") == 1) {
                total = Func.calculationDivide(total, "10000").toPlainString();
                total = TvUtils.numberStrHandle(total);
                unit = " 万元";
            } else {
                total = TvUtils.numberStrHandle(total);
                unit = " 元";
            }
            // The span runs from s.length() (4, the two characters plus two spaces) to the end of
            // the number. For "总计  25 万元" that is 4 to 6, so only the number takes the theme
            // colour and the unit does not.
            tvCount.setText(UIUtils.getSpannableString(s + total + unit,
                    R.color.theme_color, s.length(), s.length() + total.length()));
        } else {
            UIUtils.setVisibility(View.GONE, llHeader, view);
        }
    }
}
