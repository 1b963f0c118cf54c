/*
 * Renders one sale deal in a list with a name header, a deal-bill badge and five labelled detail
 * rows. Tapping the row opens the deal detail screen. onLayoutAfter configures the row styles and
 * installs the root click listener once. bindData sets the item field that the listener reads,
 * builds coloured status texts from the bean's status codes, and pushes all five values into svL.
 * Because the listener reads the field at click time, it always uses the most recently bound bean.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOmSaleDealListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class OhDealDataListWrapper extends BaseRecyclerViewWrapper<ResultOmSaleDealListBean.ListBean> {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Written by bindData and read by the root click listener, so a click opens the deal currently
     * shown in this row.
     */
    private ResultOmSaleDealListBean.ListBean item;

    public OhDealDataListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDataListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // All rows share one base style with a grey name and dark value at 14sp. Index 1 also
        // makes its value bold, and index 3 makes its value grey.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .setItemValueIsBOLD(true)
                        .create())
                .setSpecialStyle(3, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff899097)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("客户姓名：", "合同总价：", "回佣状态：", "放款状态：", "成交时间：")
                .create();

        // The id and status are read when the row is clicked, not when the listener is set up.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOhDealDataDetail(_activity, item.getId(),item.getStatus());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvUserName.setText(item.getFullName());

        // Only the exact string "1" counts as having a deal bill; null or any other value shows
        // the no-bill text.
        if ("1".equals(item.getIsDealBill())) {
            tvState.setText("有成交单");
            tvState.setTextColor(0xffc78f20);
        } else {
            tvState.setText("无成交单");
            tvState.setTextColor(0xff253747);
        }

        CharSequence status;
        // Partial commission adds the received ratio, for example label plus "（40%）", and the
        // whole string takes the theme colour.
        if (OhSaleDealStatus.partCommission.equals(item.getStatus())) {
            String s = item.getStatusLabel().concat("（").concat(item.getReceiveRatio()).concat("%）");
            status = UIUtils.getSpannableString(s, _activity.getResources().getColor(R.color.theme_color), 0, s.length());
        } else if (OhSaleDealStatus.allCommission.equals(item.getStatus())) {
            // The span length uses the label with null treated as "", so an empty label gives a
            // zero-length span.
            status = UIUtils.getSpannableString(item.getStatusLabel(), _activity.getResources().getColor(R.color.theme_color), 0, StrOperateUtils.handleEmptyData(item.getStatusLabel(), "").length());
        } else {
            status = item.getStatusLabel();
        }

        CharSequence billStatus;
        // Bill status "2" appends the paid-out percentage. That percentage is putOutMoney × 100 ÷
        // shouldPutMoney, with missing values defaulting to "0" and "1". For example, 30000 paid
        // of 100000 gives 3000000 ÷ 100000, which is 30.
        if ("2".equals(item.getBillsStatus())) {
            String s = StrOperateUtils.handleEmptyData(item.getBillsStatusLabel(), "");
            String rate = "（"
                    .concat(Func.calculationDivide(Func.calculationMultiply(StrOperateUtils.handleEmptyData(item.getPutOutMoney(), "0"), "100")
                            .toPlainString(), StrOperateUtils.handleEmptyData(item.getShouldPutMoney(), "1"))
                            .toPlainString())
                    .concat("%）");
            String str = s.concat(rate);
            // Only the label part, not the appended percentage, is coloured with the theme colour.
            billStatus = UIUtils.getSpannableString(str, _activity.getResources().getColor(R.color.theme_color), 0, StrOperateUtils.handleEmptyData(item.getBillsStatusLabel(), "").length());
        } else if ("3".equals(item.getBillsStatus())) {
            billStatus = UIUtils.getSpannableString(item.getBillsStatusLabel(), _activity.getResources().getColor(R.color.theme_color), 0, StrOperateUtils.handleEmptyData(item.getBillsStatusLabel(), "").length());
        } else {
            // Any other bill status uses the dark value colour across the whole label.
            billStatus = UIUtils.getSpannableString(item.getBillsStatusLabel(), 0xff253747, 0, StrOperateUtils.handleEmptyData(item.getBillsStatusLabel(), "").length());
        }


        // The values follow the name order set in onLayoutAfter. An empty total price becomes "0"
        // before formatting, and "元" is appended.
        svL.setItemValues(item.getCustomerName(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getTotalPrice(), "0")).concat("元"),
                status,
                billStatus,
                item.getDealDate());

    }

}
