/*
 * Renders one deposit refund record as a list row, following the same layout as the loan list.
 * onLayoutAfter sets up four labelled rows (owner name, refund amount, refund time, initiator),
 * and a root click opens the deposit detail. bindData fills the header and the values from the
 * refund bean. The item field links them: bindData stores the bound record, and the click listener
 * reads it.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.SpannableString;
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultDepositRefundListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 保证金退回
 */
public class DepositRefundListWrapper extends BaseRecyclerViewWrapper<ResultDepositRefundListBean.ListBean> {


    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Written by bindData and read by the root click listener, so a tap acts on the latest bound
     * record.
     */
    private ResultDepositRefundListBean.ListBean item;

    public DepositRefundListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DepositRefundListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_deposit_refund_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Same style pair as the loan list: index 1 gets bold values, and the fourth label colours
        // its trailing 人 (characters 4–5) white.
        svL.setDefaultValue("-")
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
                        .setItemValueIsBOLD(true)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("业主姓名：", "退回金额：", "退回时间：", UIUtils.getSpannableString("发起人：人",
                        Color.WHITE, 4, 5))
                .create();
        // Opens the detail by the main flow instance id with an empty status. The last flag is
        // true here, while the loan list passes false.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showDepositDetail(_activity, "", item.getMainFlowInstId(),
                        "", true);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = this.getItem(position);
        tvHouseName.setText(item.getHouseFullName());
        tvType.setText(item.getConfirmStatusLabel());
        // The colour is chosen by exact label text. Confirmed gets 0xffc78f20, rejected gets
        // 0xfffe5b29, and anything else, including null, gets 0xff253747.
        if ("已确认".equals(item.getConfirmStatusLabel())) {
            tvType.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(item.getConfirmStatusLabel())) {
            tvType.setTextColor(0xfffe5b29);
        } else {
            tvType.setTextColor(0xff253747);
        }
        // Unlike the loan list, the initiator name comes straight from the process creator's user
        // name, with "" when it is empty.
        String createName = StrOperateUtils.handleEmptyData(item.getProcCreateUserName(), "");
        // Produces " (date)" only for a non-empty date. For example, "Bo" and "D" give "Bo (D)",
        // with grey covering positions 2 to 6.
        String createDate = TextUtils.isEmpty(item.getProcCreateDate()) ? "" : " ("
                .concat(item.getProcCreateDate()).concat(")");
        SpannableString s1 = UIUtils.getSpannableString(createName.concat(createDate),
                0xff899097, createName.length(), createName.length() + createDate.length());

        // An empty amount shows as "0" plus the 元 suffix after formatting. The pay date is cut at
        // its first space, and an empty date yields "".
        svL.setItemValues(
                item.getCustomerName(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getPayMoney(), "0"), true).concat("元"),
                StrOperateUtils.handleEmptyData(item.getPayDate(), "").split(" ")[0],
                s1);
    }
}
