package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOhRebateRecordListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * Shows one row of the rebate record list, using ResultOhRebateRecordListBean.ListBean items.
 * onLayoutAfter configures the three-row list and a row click once per wrapper. bindData stores
 * the item and fills the house name, type and values. The click reads the stored item, so it opens
 * the detail for whichever row was bound last, using that row's commission id.
 */
public class OhRebateRecordWrapper extends BaseRecyclerViewWrapper<ResultOhRebateRecordListBean.ListBean> {

    /**
     * Assigned only in bindData; the root click listener depends on it and would fail if clicked
     * before any bind.
     */
    private ResultOhRebateRecordListBean.ListBean item;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;

    public OhRebateRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhRebateRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_rebate_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Values are left-aligned and there is 7 dp vertical padding here. Index 1, the rebate
        // amount, has the same style except for a bold value, so the amount stands out among
        // customer name, amount and time.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(7))
                                .setPaddingTop(TDevice.dpToPixel(7))
                                .setItemNameSize(14)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(14)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.LEFT)
                                .create()
                )
                .setSpecialStyle(1,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(7))
                                .setPaddingTop(TDevice.dpToPixel(7))
                                .setItemNameSize(14)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(14)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueIsBOLD(true)
                                .setItemValueGravity(Gravity.LEFT)
                                .create()
                )
                .addItemNames("客户姓名：", "回佣金额：", "回佣时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOhRebateRecordDetail(_activity, item.getCommissionId());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The house name falls back to an empty string when there is no deal. Because setText is
        // always called, a recycled row never keeps an old name.
        String houseName = "";
        if (item.getDeal() != null) {
            houseName = item.getDeal().getFullName();
        }
        tvHouseName.setText(houseName);
        tvType.setText(item.getTypeLabel());
        // The customer name is passed as "" when there is no deal, which the list may replace with
        // its "-" default. The amount is sent to numberStrHandle as "0" when empty, and 元 is
        // appended to the result.
        svL.setItemValues(
                item.getDeal() == null ? "" : item.getDeal().getCustomerName(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getMoney(), "0"), true).concat("元"),
                item.getRevTime()
        );
    }
}
