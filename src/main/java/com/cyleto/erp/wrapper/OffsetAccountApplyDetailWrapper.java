/*
 * Renders one offset-account application detail as a list item. onLayoutAfter builds the styled
 * label/value rows and two attachment holders once. bindData then fills them from the item's
 * ReverseApply: it shows or hides row groups by amount and collect type, reformats the lending
 * date, and totals the attached cashier loans into a header. The row indices used in bindData
 * follow the order of addItemNames, so the two lists must change together.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.ResultOffsetAccountDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OffsetAccountApplyDetailWrapper extends BaseRecyclerViewWrapper<ResultOffsetAccountDetailBean.DataBean> {

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    /**
     * Both attachment holders are created in onLayoutAfter and attached to the same llFileContent
     * container. holder always shows the reverse invoice; holder2 shows the back certificate and
     * is hidden unless money must be returned.
     */
    private ShowPicAndFileHolder holder;
    private ShowPicAndFileHolder holder2;

    public OffsetAccountApplyDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OffsetAccountApplyDetailWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_offset_account_apply_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Unfilled values show "-". Row 0 (the offset amount) takes the special bold style through
        // the int[]{0} index list, and every other row takes the common style. The 16 names define
        // row indices 0 to 15 that setVisibility and setItemValues rely on.
        svL2.setDefaultValue("-")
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
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(16)
                        .setItemNameIsBOLD(true)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueIsBOLD(true)
                        .setItemValueColor(0xfffe5b29)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create(), new int[]{0})
                .addItemNames(
                        "冲账金额（元）",
                        "需退回公司金额（元）",
                        "收款银行",
                        "收款支行",
                        "开户名",
                        "卡号",
                        "退回时间",
                        "需补付款金额（元）",
                        "收款方式",
                        "收款人",
                        "收款卡号",
                        "收款银行",
                        "开户支行",
                        "支付宝账号",
                        "微信账号",
                        "备注"
                )
                .create();
        holder = new ShowPicAndFileHolder(_activity, llFileContent)
                .setTitle("冲账发票")
                .setFocusableInTouchMode(false)
                .requestFocus();
        holder2 = new ShowPicAndFileHolder(_activity, llFileContent)
                .setTitle("退回凭证")
                .setFocusableInTouchMode(false)
                .requestFocus();
    }

    @Override
    public void bindData(int position) {
        ResultOffsetAccountDetailBean.DataBean data = getItem(position);
        ResultOffsetAccountDetailBean.ReverseApplyBean applyBean = data.getReverseApply();
        if (applyBean != null) {
            // Only one branch applies. A back amount that Func.compareTo rates as 1 against "0"
            // takes precedence over any repair amount, showing rows 1 to 6 and the
            // back-certificate holder and hiding rows 7 to 14. Rows 0 and 15 are never toggled
            // here.
            if(Func.compareTo(applyBean.getBackAmount(), "0") == 1){
                holder2.setVisibility(View.VISIBLE);
                svL2.setVisibility(View.VISIBLE,1,2,3,4,5,6);
                svL2.setVisibility(View.GONE, 7,8,9,10,11,12,13,14);
            }else if(Func.compareTo(applyBean.getRepairAmount(), "0") == 1){
                holder2.setVisibility(View.GONE);
                svL2.setVisibility(View.GONE, 1,2,3,4,5,6);
                svL2.setVisibility(View.VISIBLE, 7,8,9);
                // Code "5" shows the card, bank and branch rows 10 to 12. Code "1" shows only row
                // 14, code "2" shows only row 13, and any other value, null included, hides all
                // five.
                if("5".equals(applyBean.getCollectType())){
                    svL2.setVisibility(View.VISIBLE, 10,11,12);
                    svL2.setVisibility(View.GONE, 13,14);
                }else if("1".equals(applyBean.getCollectType())){
                    svL2.setVisibility(View.VISIBLE, 14);
                    svL2.setVisibility(View.GONE, 10,11,12,13);
                }else if("2".equals(applyBean.getCollectType())){
                    svL2.setVisibility(View.VISIBLE, 13);
                    svL2.setVisibility(View.GONE, 10,11,12,14);
                }else {
                    svL2.setVisibility(View.GONE, 10,11,12,13,14);
                }
            }else {
                // With neither amount above zero, every conditional row from 1 to 14 is hidden,
                // leaving only rows 0 and 15.
                holder2.setVisibility(View.GONE);
                svL2.setVisibility(View.GONE,1,2,3,4,5,6,7,8,9,10,11,12,13,14);
            }
            // A missing beneficiary bank turns rows 2 to 5 into empty strings; SameViewsLayout's
            // "-" default may then show in their place.
            BankBean bankBean = applyBean.getLendingBeneficiaryBank();
            String lendingDate;
            lendingDate = applyBean.getLendingDate();
            if (!TextUtils.isEmpty(lendingDate)) {
                // A string with the full yyyyMMddHHmmss length that contains a colon is parsed to
                // a timestamp and reprinted without seconds. A zero timestamp is treated as a
                // failed parse, and the raw string is kept. Any other non-empty string goes to the
                // string overload of convertDate.
                if (lendingDate.length() == DateUtil.yyyyMMddHHmmss.length() && lendingDate.contains(":")) {
                    long time = DateUtil.convertTimeToLong(lendingDate, DateUtil.yyyyMMddHHmmss);
                    if (time != 0) {
                        lendingDate = DateUtil.convertDate(time, DateUtil.yyyyMMddHHmm);
                    }
                } else {
                    lendingDate = DateUtil.convertDate(lendingDate, DateUtil.yyyyMMddHHmm);
                }
            }
            // Values are positional and must match the 16 names above. Rows 10, 13 and 14 all take
            // getCollectAccount, so whichever account row collectType reveals shows the same
            // number.
            svL2.setItemValues(
                    TvUtils.numberStrHandle(applyBean.getReverseAmount()),
                    TvUtils.numberStrHandle(applyBean.getBackAmount()),
                    bankBean == null ? "" : bankBean.getName(),
                    bankBean == null ? "" : bankBean.getBranch(),
                    bankBean == null ? "" : bankBean.getAccountName(),
                    bankBean == null ? "" : bankBean.getCard(),
                    lendingDate,
                    TvUtils.numberStrHandle(applyBean.getRepairAmount()),
                    applyBean.getCollectTypeLabel(),
                    applyBean.getPayeeName(),
                    applyBean.getCollectAccount(),
                    applyBean.getCollectBank(),
                    applyBean.getBankBranch(),
                    applyBean.getCollectAccount(),
                    applyBean.getCollectAccount(),
                    applyBean.getRemarks()
            );
            holder.setPicAndFile(applyBean.getReverseInvoice());
            holder2.setPicAndFile(applyBean.getBackCertificate());
        }
        List<ResultOffsetAccountDetailBean.CashierLoanBean> list = data.getReverseCashierLoans();
        // The loan header and its divider appear only when at least one cashier loan exists; a
        // null or empty list hides them.
        if (list != null && list.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, llHeader, view);
            // The count label embeds list.size(), so three loans give the count 3 inside the
            // bracketed text.
            tvNum.setText("(共".concat(String.valueOf(list.size())).concat("笔)"));
            ArrayList<String> moneyList = new ArrayList<>();
            for (ResultOffsetAccountDetailBean.CashierLoanBean bean : list) {
                moneyList.add(bean.getPutOutMoney());
            }
            // All putOutMoney strings are summed by Func.calculationAdd and printed with
            // toPlainString, so large totals do not fall into exponent notation.
            String money = Func.calculationAdd(moneyList).toPlainString();
            int color = 0xffc78f20;
            String total = "总计  ";
            String element;
            String unit;
            // The total is scaled by strict greater-than checks. For example, 250000 is above
            // 10000, so it is divided to 25 and given the ten-thousand unit. Exactly 10000 stays
            // in plain units, and only totals above 100000000 use the hundred-million unit.
            if (Func.compareTo(money, "100000000") == 1) {
                money = Func.calculationDivide(money, "100000000").toPlainString();
                element = TvUtils.numberStrHandle(money);
                unit = " 亿元";
            } else if (Func.compareTo(money, "10000") == 1) {
                money = Func.calculationDivide(money, "10000").toPlainString();
                element = TvUtils.numberStrHandle(money);
                unit = " 万元";
            } else {
                element = TvUtils.numberStrHandle(money);
                unit = " 元";
            }
            // The colour span runs from total.length() to total.length()+element.length(), so only
            // the number is tinted. With the 4-character prefix and element "25", characters 4 to
            // 6 are coloured and the unit keeps the default colour.
            tvCount.setText(UIUtils.getSpannableString(total.concat(element).concat(unit), color, total.length(), total.length() + element.length()));
        } else {
            UIUtils.setVisibility(View.GONE, llHeader, view);
        }

    }
}
