/*
 * Renders the payee and payment-method section of a payment application detail. onLayoutAfter
 * configures an eight-row label/value layout plus picture and file holders, and bindData fills
 * every row and then hides the rows that do not match the payment type. The bean's files string is
 * split into pictures and other files for the two holders.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailPayBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

public class PayApplyDetailPayWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailPayBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;

    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;

    public PayApplyDetailPayWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public PayApplyDetailPayWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_pay;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The eight names map by index to the eight values in bindData, so the index sets in the
        // visibility calls depend on this order: 0 account, 1 method, 2 payee, 3–5 bank, 6 Alipay,
        // 7 WeChat.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean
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
        ).addItemNames("收款账户", "付款方式", "收款人/收款单位", "收款银行", "收款卡号", "开户支行", "支付宝账号", "微信账号")
                .create();
        // Both holders share llFileContent. The picture holder owns the 附件 title, and the file
        // holder hides its header.
        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("附件");
        picHolder.getRecyclerView().setFocusableInTouchMode(false);
        picHolder.getRecyclerView().requestFocus();
        fileHolder = new ShowFileHolder(_activity, llFileContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();
    }

    @Override
    public void bindData(int position) {
        ViewPayApplyDetailPayBean bean = getItem(position);
        ResultPayApplyDetailBean.PaymentApplyBean dataBean = bean.getData();
        // Only "1" maps to the corporate-transfer label; every other value, including null, shows
        // 个人账户.
        String accountType = "1".equals(dataBean.getAccountType()) ? "公账转账" : "个人账户";
        // The same account-information value fills rows 4, 6 and 7. The type check below decides
        // which of those rows remains visible.
        svL.setItemValues(
                accountType
                , dataBean.getTypeLabel()
                , dataBean.getPayeeName()
                , dataBean.getBank()
                , dataBean.getAccountInformation()
                , dataBean.getBankBranch()
                , dataBean.getAccountInformation()
                , dataBean.getAccountInformation());

        // Rows 3-5 are bank details, row 6 is the Alipay account, row 7 is the WeChat account
        if ("5".equals(dataBean.getType())) {
            svL.setVisibility(View.VISIBLE, 3, 4, 5);
            svL.setVisibility(View.GONE, 6, 7);
        } else if ("1".equals(dataBean.getType())) {
            svL.setVisibility(View.VISIBLE, 7);
            svL.setVisibility(View.GONE, 3, 4, 5, 6);
        } else if ("2".equals(dataBean.getType())) {
            svL.setVisibility(View.VISIBLE, 6);
            svL.setVisibility(View.GONE, 3, 4, 5, 7);
        } else {
            // Any other type, including null, hides rows 3–7 and leaves only the account, method
            // and payee rows.
            svL.setVisibility(View.GONE, 3, 4, 5, 6, 7);
        }

        String fileTicket = dataBean.getFiles();
        // Index 0 holds the pictures and index 1 the other files, each rejoined with "|".
        ArrayList<ArrayList<String>> listFile = StrOperateUtils.splitPicAndFile(fileTicket);
        String picFile = TextUtils.join("|", listFile.get(0));
        String file = TextUtils.join("|", listFile.get(1));
        picHolder.setPic(picFile);
        fileHolder.setFile(file);
        // The tip is set in both branches so an earlier "暂无" is cleared when attachments exist.
        if (TextUtils.isEmpty(picFile) && TextUtils.isEmpty(file)) {
            picHolder.setRightTip(0xFF253747, "暂无");
        } else {
            picHolder.setRightTip(0xFF253747, "");
        }
    }
}
