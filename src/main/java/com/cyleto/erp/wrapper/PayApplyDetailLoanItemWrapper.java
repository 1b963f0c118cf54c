/*
 * Renders one loan disbursement entry in a payment application detail list. onLayoutAfter builds a
 * five-row label/value layout and two attachment holders once, and bindData fills them for each
 * position. A header with the entry count and the cumulative disbursed amount appears only on the
 * first item of a run of this view type, decided from the adapter's view types at neighbouring
 * positions. The cumulative amount is scaled to 亿元, 万元 or 元 and highlighted. Row values come from
 * the bean's ResultClListBean, and its certificate string is split into pictures and files for the
 * two holders.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailLoanItemBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class PayApplyDetailLoanItemWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailLoanItemBean> {

    @BindView(R.id.tvTicketDetailSize)
    TextView tvTicketDetailSize;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llLoanDetail)
    LinearLayout llLoanDetail;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;

    /**
     * Both holders are created in onLayoutAfter and used in bindData, so that setup must run
     * before any bind. They share llFileContent as their container.
     */
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;


    public PayApplyDetailLoanItemWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public PayApplyDetailLoanItemWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_loan_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Item names and the values passed in bindData line up by index, so the two lists must
        // keep the same order and count. Row 0, the loan amount, gets the bold special style and
        // the other rows get the common style. "-" is the layout's default value.
        svL.setDefaultValue("-").setSpecialStyle(0,
                new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
        ).setCommonStyle(new SameViewsStyleBean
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
                .create()
        ).addItemNames("放款金额（元）", "放款时间", "放款银行", "放款卡号", "开户支行")
                .create();
        // The picture holder is added first and carries the 放款凭证 title. The file holder hides its
        // own header and adds a small top padding, so it reads as a continuation of the picture
        // section.
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("放款凭证");
        fileHolder = new ShowFileHolder(_activity, llFileContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        picHolder.getRecyclerView().setFocusableInTouchMode(false);
        picHolder.getRecyclerView().requestFocus();
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();
    }

    @Override
    public void bindData(int position) {
        // The loan header is shown only on the first item of a run of the same view type
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, llLoanDetail);
        } else {
            // This neighbour lookup is only safe for position > 0, which is why position 0 is
            // handled in its own branch.
            int previousViewType = adapter.getItemViewType(position - 1);
            int currentViewType = adapter.getItemViewType(position);
            if (previousViewType != currentViewType) {
                UIUtils.setVisibility(View.VISIBLE, llLoanDetail);
            } else {
                UIUtils.setVisibility(View.GONE, llLoanDetail);
            }

        }
        ViewPayApplyDetailLoanItemBean bean = getItem(position);
        // An empty list size falls back to "0", giving "(共0笔)".
        tvTicketDetailSize.setText("(共".concat(StrOperateUtils.handleEmptyData(bean.getListSize()
                , "0")).concat("笔)"));
        String tvCountStr = "出纳放款累计金额 ";
        // An empty cumulative amount becomes "0", which lands in the plain 元 branch.
        String loanMoneyStr = StrOperateUtils.handleEmptyData(bean.getPutOutMoney(),"0");
        String loanMoneyType;
        // A comparison result of 1 means the amount ranks above the threshold. Equality does not
        // qualify: exactly 100000000 falls to the next branch and shows as 10000 万元.
        if (Func.compareTo(loanMoneyStr,"100000000") == 1 ){
            loanMoneyStr = TvUtils.numberStrHandle(
                    Func.calculationDivide(loanMoneyStr,"100000000").toPlainString()
            );
            loanMoneyType = " 亿元";
        } else if (Func.compareTo(loanMoneyStr,"10000") == 1 ) {
            loanMoneyStr = TvUtils.numberStrHandle(
                    Func.calculationDivide(loanMoneyStr,"10000").toPlainString()
            );
            loanMoneyType = " 万元";
        } else {
            loanMoneyStr = TvUtils.numberStrHandle(loanMoneyStr);
            loanMoneyType = " 元";
        }
        // The coloured span runs from the end of the prefix to the end of the formatted number.
        // Only the amount is highlighted, not the prefix or the unit.
        tvCount.setText(UIUtils.getSpannableString(tvCountStr
                        .concat(loanMoneyStr)
                        .concat(loanMoneyType)
                , 0xFFC78F20,tvCountStr.length()
                ,tvCountStr.length() + loanMoneyStr.length()));
        ResultClListBean dataBean = bean.getData();
        // When the beneficiary bank is null, its three rows get "". An empty out-time becomes ""
        // before the split, so index 0 always exists. Otherwise only the text before the first
        // space is kept.
        svL.setItemValues(
                TvUtils.numberStrHandle(dataBean.getPutOutMoney())
                , StrOperateUtils.handleEmptyData(dataBean.getOutTime(),"").split(" ")[0]
                , dataBean.getBeneficiaryBank() == null ? "" : dataBean.getBeneficiaryBank().getName()
                , dataBean.getBeneficiaryBank() == null ? "" : dataBean.getBeneficiaryBank().getCard()
                , dataBean.getBeneficiaryBank() == null ? "" : dataBean.getBeneficiaryBank().getBranch()
        );

        String fileLoanTicket = dataBean.getCertificate();
        // Index 0 holds the picture entries and index 1 the other files. Each list is rejoined
        // with "|" for its holder.
        ArrayList<ArrayList<String>> listFile = StrOperateUtils.splitPicAndFile(fileLoanTicket);
        String picFile = TextUtils.join("|", listFile.get(0));
        String file = TextUtils.join("|", listFile.get(1));
        picHolder.setPic(picFile);
        fileHolder.setFile(file);
        // The tip is set in both branches so an earlier "暂无" does not persist after a bind that
        // has attachments. It shows only when there are neither pictures nor files.
        if (TextUtils.isEmpty(picFile) && TextUtils.isEmpty(file)) {
            picHolder.setRightTip(0xFF253747, "暂无");
        } else {
            picHolder.setRightTip(0xFF253747, "");
        }
    }
}
