/*
 * Fills the header card of a payment-application detail list: a status line, two label/value
 * tables and an attachment area. onLayoutAfter must run first, because it gives both
 * SameViewsLayout tables their row names and style and creates the picture and file holders inside
 * llFileContent. bindData then reads the PaymentApplyBean of the bound item, colours and sets the
 * status, and fills both tables in row-name order. It also hides payee rows that do not match the
 * payment type. The attachment string is split into pictures and other files, and each part goes
 * to its own holder.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailHeaderBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class PayApplyDetailHeaderWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailHeaderBean> {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;

    public PayApplyDetailHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public PayApplyDetailHeaderWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Row names fix the order that setItemValues in bindData must follow: apply time,
        // applicant, department, total amount, reason. Both tables share one style: grey names at
        // the left, and dark right-aligned values that take the remaining width through weight 1.
        // The name width -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameSize(15)
                .setItemNameColor(0xFF899097)
                .setItemNameWidth(-2)
                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15)
                .setItemValueColor(0xFF253747)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.RIGHT)
                .create())
                .addItemNames("申请时间", "申请人", "申请部门", "付款总金额", "付款事由")
                .create();
        // Eight rows, indices 0 to 7: account kind, payment method, payee, bank, card number,
        // branch, Alipay account, WeChat account. bindData toggles indices 3 to 7 by payment type.
        svL2.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemNameSize(15)
                .setItemNameColor(0xFF899097)
                .setItemNameWidth(-2)
                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15)
                .setItemValueColor(0xFF253747)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.RIGHT)
                .create())
                .addItemNames("收款账户", "付款方式", "收款人/收款单位", "收款银行", "收款卡号", "开户支行", "支付宝账号", "微信账号")
                .create();
        // Both holders are added to the same llFileContent container. The picture holder's "附件"
        // title serves as the one heading, since the file holder hides its own header.
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("附件");
        picHolder.getRecyclerView().setFocusableInTouchMode(false);
        picHolder.getRecyclerView().requestFocus();

        fileHolder = new ShowFileHolder(_activity, llFileContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();
    }

    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;

    @Override
    public void bindData(int position) {
        ResultPayApplyDetailBean.PaymentApplyBean item = getItem(position).getApplyBean();
        if ("oa_status_pass".equals(item.getStatus())) {
            tvStatus.setTextColor(0xFFC78F20);//金色
        } else if ("oa_status_refuse".equals(item.getStatus())) {
            tvStatus.setTextColor(0xFFFE5B29);//红色
        } else {
            tvStatus.setTextColor(0xFF253747);//黑色
        }

        tvStatus.setText(item.getStatusLabel());
        // A null creator yields an empty name and office. The amount is formatted by
        // numberStrHandle with "-" as fallback and then suffixed with the unit "元".
        svL.setItemValues(item.getAppliDate(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getOfficeName(),
                TvUtils.numberStrHandle(item.getTotleAmount(), "-", true).concat("元"),
                item.getReason()
        );

        String accountType;
        // Only "1" gives the public-account label; any other value, null included, falls to the
        // personal-account label.
        if ("1".equals(item.getAccountType())) {//对公转账
            accountType = "公账转账";
        } else {
            accountType = "个人账户";
        }
        // The same account information string fills rows 4, 6 and 7; the type branch below decides
        // which of them stays visible.
        svL2.setItemValues(accountType,
                item.getTypeLabel(),
                item.getPayeeName(),
                item.getBank(),
                item.getAccountInformation(),
                item.getBankBranch(),
                item.getAccountInformation(),
                item.getAccountInformation()
        );
        // Type "5" shows bank, card and branch (rows 3 to 5), "1" shows only the WeChat row, "2"
        // shows only the Alipay row, and any other type hides rows 3 to 7. Each branch sets both
        // VISIBLE and GONE because visibility set by an earlier bind of the same view would
        // otherwise persist.
        if ("5".equals(item.getType())) {
            svL2.setVisibility(View.VISIBLE, 3, 4, 5);
            svL2.setVisibility(View.GONE, 6, 7);
        } else if ("1".equals(item.getType())) {
            svL2.setVisibility(View.VISIBLE, 7);
            svL2.setVisibility(View.GONE, 3, 4, 5, 6);
        } else if ("2".equals(item.getType())) {
            svL2.setVisibility(View.VISIBLE, 6);
            svL2.setVisibility(View.GONE, 3, 4, 5, 7);
        } else {
            svL2.setVisibility(View.GONE, 3, 4, 5, 6, 7);
        }

        String files = item.getFiles();
        // splitPicAndFile yields two lists, index 0 for pictures and index 1 for other files; each
        // is joined with "|" into one string for its holder.
        ArrayList<ArrayList<String>> splitPicAndFile = StrOperateUtils.splitPicAndFile(files);
        String pics = TextUtils.join("|", splitPicAndFile.get(0));
        String otherF = TextUtils.join("|", splitPicAndFile.get(1));
        picHolder.setPic(pics);
        fileHolder.setFile(otherF);

        // With no attachments of either kind the picture holder's right tip reads "暂无". Otherwise
        // it is set to "" so a tip from an earlier bind does not linger.
        if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(otherF)) {
            picHolder.setRightTip(0xFF253747, "暂无");
        } else {
            picHolder.setRightTip(0xFF253747, "");
        }
    }
}
