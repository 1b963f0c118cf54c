/*
 * Displays one commission payout record as a nine-row name/value list. onLayoutAfter fixes the row
 * names and styles once. Row 0 is a bold header with a bottom-line background, and the other rows
 * share a grey-name style. bindData numbers the header by position and shows only the account rows
 * that match the record's type code. It then fills all nine values in row order, with the amount
 * coloured inside the header value.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.ViewReturnCommissionRecordBean;

public class ReturnCommissionRecordWrapper extends BaseRecyclerViewWrapper<ViewReturnCommissionRecordBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public ReturnCommissionRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ReturnCommissionRecordWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_return_commission_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Row 0 gets its own style through setSpecialStyle, and every other row falls back to the
        // common style. Both styles right-align values and pad names by 30dp on the right.
        svL
                .setDefaultValue("-")
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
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
                        .create()
                )
                .addItemNames(
                        "返佣记录",
                        "收款人/收款单位",
                        "收款账户",
                        "付款方式",
                        "收款银行",
                        "银行卡号",
                        "开户支行",
                        "支付宝账号",
                        "微信账号")
                .create();
    }

    @Override
    public void bindData(int position) {
        // The header number is 1-based, so position 0 shows "返佣记录1".
        svL.getItemName(0).setText("返佣记录" + (position + 1));

        ViewReturnCommissionRecordBean item = getItem(position);

        String prefix = "金额：";
        // The amount goes through numberStrHandle with "-" as its fallback, and then "元" is
        // appended. The span below therefore covers both the number and its unit.
        String money = TvUtils.numberStrHandle(item.getBackNumber(), "-", true).concat("元");
        // Rows 4 to 8 are bank, card number, branch, Alipay account and WeChat account. Type "5"
        // shows the three bank rows, "1" only row 8 and "2" only row 7. Any other type, including
        // null, hides all five. Each branch sets both VISIBLE and GONE, so a row bound earlier
        // with another type keeps none of its old visibility.
        if ("5".equals(item.getType())) {
            svL.setVisibility(View.VISIBLE, 4, 5, 6);
            svL.setVisibility(View.GONE, 7, 8);
        } else if ("1".equals(item.getType())) {
            svL.setVisibility(View.VISIBLE, 8);
            svL.setVisibility(View.GONE, 4, 5, 6, 7);
        } else if ("2".equals(item.getType())) {
            svL.setVisibility(View.VISIBLE, 7);
            svL.setVisibility(View.GONE, 4, 5, 6, 8);
        } else {
            svL.setVisibility(View.GONE, 4, 5, 6, 7, 8);
        }
        // Value 0 is "金额：" followed by the amount, coloured 0xffc78f20 from prefix.length() to the
        // end. For money "100元", the text has length 7 and the span runs from 3 to 7. Rows 7 and 8
        // both receive getAccountInformation, and the type switch above decides which one is seen.
        svL.setItemValues(
                UIUtils.getSpannableString(
                        prefix.concat(money),
                        0xffc78f20,
                        prefix.length(),
                        prefix.length() + money.length()),
                item.getPayeeName(),
                item.getAccountType(),
                item.getTypeLabel(),
                item.getName(),
                item.getCard(),
                item.getBranch(),
                item.getAccountInformation(),
                item.getAccountInformation()
        );
    }
}
