/*
 * Shows one rebate record per list row: the house name, a receipt-status label whose color follows
 * the status, and four label rows for customer name, deal type, rebate received and deal date.
 * onLayoutAfter builds the rows and their styles and sets a row tap to open the detail screen for
 * the bound record. bindData stores the record in the item field that the tap listener reads, so a
 * bind must come before a tap.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShRebateRecordListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

import java.math.BigDecimal;

public class ShRebateRecordWrapper extends BaseRecyclerViewWrapper<ResultShRebateRecordListBean.ListBean> {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    private ResultShRebateRecordListBean.ListBean item;

    public ShRebateRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShRebateRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_rebate_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        SameViewsStyleBean commonStyle = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT)
                .create();
        // Differs from the common style only in the value color.
        SameViewsStyleBean specialStyle1 = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(-3698912).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT)
                .create();
        // Same as the common style but with the value shown in bold.
        SameViewsStyleBean specialStyle2 = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueIsBOLD(true).setItemValueGravity(Gravity.LEFT)
                .create();
        String itemName_1 = "客户姓名：";
        String itemName_2 = "交易类型：";
        String itemName_3 = "已回佣金：";
        String itemName_4 = "成交时间：";


        // The two special styles are registered under keys 1 and 2; the other rows keep the common
        // style.
        svL.setDefaultValue("-")
                .setCommonStyle(commonStyle)
                .setSpecialStyle(1, specialStyle1)
                .setSpecialStyle(2, specialStyle2)
                .addItemNames(itemName_1, itemName_2, itemName_3, itemName_4)
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so it opens whichever record was bound last,
                // passing its id and deal type.
                UIHelper.showShRebateRecordDetail(_activity, item.getId(), item.getDealType());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getHouseName());

        // The status code wins when present. "1" gets the same color as the label "未收齐", "2" the
        // same as "已收齐", and any other code gets the default value color.
        if (!TextUtils.isEmpty(item.getReceiptStatus())) {
            if ("1".equals(item.getReceiptStatus())) {
                tvType.setTextColor(-107735);

            } else if ("2".equals(item.getReceiptStatus())) {
                tvType.setTextColor(-3698912);

            } else {
                tvType.setTextColor(-14338233);
            }
        } else {
            // The text label decides the color only when the status code is empty. An empty label,
            // or one that matches neither value, falls back to the same default.
            if (!TextUtils.isEmpty(item.getReceiptStatusLabel())) {
                if ("已收齐".equals(item.getReceiptStatusLabel())) {
                    tvType.setTextColor(-3698912);
                } else if ("未收齐".equals(item.getReceiptStatusLabel())) {
                    tvType.setTextColor(-107735);
                } else {
                    tvType.setTextColor(-14338233);
                }
            } else {
                tvType.setTextColor(-14338233);
            }
        }
        // The label text is shown as it is, whichever branch chose the color.
        tvType.setText(item.getReceiptStatusLabel());
        // Adds the pay money of the two receipts given as strings. "0" stands in for a missing
        // receipt and is also the fallback for an empty amount. For example, "1500.50" from
        // getBuReceipt and a null getLaReceipt add up to 1500.50.
        BigDecimal temp = Func.calculationAdd(item.getBuReceipt() == null ? "0"
                : StrOperateUtils.handleEmptyData(item.getBuReceipt().getPayMoney(), "0"), item.getLaReceipt() == null ? "0"
                : StrOperateUtils.handleEmptyData(item.getLaReceipt().getPayMoney(), "0"));

        // toPlainString keeps the sum out of exponent notation before it is formatted and given
        // the 元 suffix. The four values follow the order of the four names.
        svL.setItemValues(item.getBuName(), item.getDealTypeLabel(), TvUtils.numberStrHandle(temp.toPlainString(), true).concat("元"), item.getDealDate());


    }

}
