/*
 * Renders one invoicing row as two label/value groups: a nine-row summary (svL3) and a three-row
 * money breakdown (svL4). onLayoutAfter sets up labels, styles and the room-number click once per
 * inflated view. bindData then fills values for each row. bindData also stores the bound bean in a
 * field, and the click listener set up earlier reads that field. The "type" intent extra of the
 * hosting activity decides which money rows are visible, and the "name" extra supplies the project
 * name shown on every row.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;
import com.cyleto.erp.event.ShowMsgHolderEvent;
import com.cyleto.erp.view.SameViewsLayout;

import java.math.BigDecimal;

public class MakeOutInvoiceWrapper extends BaseRecyclerViewWrapper<ViewMakeOutInvoiceBean> {

    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.svL4)
    SameViewsLayout svL4;

    public MakeOutInvoiceWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MakeOutInvoiceWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_make_out_invoice;
    }

    /**
     * Label order here fixes the order of values in bindData, because setItemValues matches values
     * to labels by position; adding or removing a label means changing both lists in step.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        int padding = TDevice.dpToPixel(10);
        svL3.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(padding)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(padding)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(-13593602)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .setSpecialClick(1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a commission id there is nothing to show, so the user gets a
                        // toast. Otherwise the current item is sent on ShowMsgHolderEvent, tagged
                        // with the hosting activity's simple class name.
                        if (TextUtils.isEmpty(item.getCommissionId()))
                            ToastUtil.showToast("暂时获取不到改房号信息，请稍后重试");
                        else
                            ShowMsgHolderEvent
                                    .getInstance()
                                    .send(_activity.getClass().getSimpleName(), item);
                    }
                })
                .addItemNames(
                        "项目名称：",
                        "房号：",
                        "成交日期：",
                        "合同总价：",
                        "应收佣金（元）：",
                        "已开票（元）：",
                        "成交奖（元）：",
                        "已开票（元）：",
                        "收佣状态："
                ).create();
        // The three labels are at indices 0, 1 and 2, the indices bindData uses to show or hide
        // them per type.
        svL4.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(padding)
                        .setItemNameSize(15)
                        .setItemNameColor(Color.DKGRAY)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.DKGRAY)
                        .setGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "佣金（元）：",
                        "奖金（元）：",
                        "服务费（元）："
                ).create();
    }

    /**
     * Written by bindData and read by the room-number click listener, so a click acts on the item
     * most recently bound to this view.
     */
    private ViewMakeOutInvoiceBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Both extras are read from the activity, not from the item, so every row in the list
        // shares the same type and project name.
        String type = _activity.getIntentStr("type");
        String projectName = _activity.getIntentStr("name");

        // Type "1" or any unmatched value, null included, shows commission and bonus and hides the
        // service fee. Types "2", "3" and "4" each show only index 0, 1 or 2 respectively.
        if ("1".equals(type)) {
            svL4.setVisibility(View.GONE, 2);
            svL4.setVisibility(View.VISIBLE, 0, 1);
        } else if ("2".equals(type)) {
            svL4.setVisibility(View.VISIBLE, 0);
            svL4.setVisibility(View.GONE, 1, 2);
        } else if ("3".equals(type)) {
            svL4.setVisibility(View.VISIBLE, 1);
            svL4.setVisibility(View.GONE, 0, 2);
        } else if ("4".equals(type)) {
            svL4.setVisibility(View.VISIBLE, 2);
            svL4.setVisibility(View.GONE, 0, 1);
        } else {
            svL4.setVisibility(View.GONE, 2);
            svL4.setVisibility(View.VISIBLE, 0, 1);
        }

        String premium;// 奖金
        // The bonus is deal premium minus the previously counted premium, done in BigDecimal so
        // the text keeps exact decimals. For example, "1200.50" minus "200.25" gives "1000.25".
        try {
            premium = new BigDecimal(item.getDealPremium()).subtract(new BigDecimal(item.getPreDealPremium())).toPlainString();
        } catch (Exception e) {
            premium = Func.toDouble(item.getDealPremium()) - Func.toDouble(item.getPreDealPremium()) + "";
        }

        // The nine values must follow the label order set in onLayoutAfter. The computed bonus
        // goes in slot 6, after the invoiced-commission value.
        svL3.setItemValues(
                projectName,
                item.getCommissionWeakFullName(),
                item.getCommissionDealDate(),
                item.getTotalPrice(),
                item.getShoutReceiveMoney(),
                item.getHasCommissionTicket(),
                premium,
                item.getHasPremiumTicket(),
                item.getStatusStr()
        );

        svL4.setItemValues(
                item.getCommissionMoney(),
                item.getPremiumMoney(),
                item.getServeMoney()
        );
    }
}
