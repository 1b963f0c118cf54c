/*
 * Renders one payment line of the detail list as a single six-row SameViewsLayout table: two
 * payment-type variants, amount, customer, project/room and commission. onLayoutAfter gives rows 0
 * and 1 a bold style with a bottom-line background and gives the rest the common grey-label style.
 * bindData picks the background from the neighbouring view type and sets row visibility from the
 * line's type id and the hosting activity. It then fills the values; row 0 gets a span whose click
 * turns applyList into ViewReturnCommissionRecordBean entries and opens the record screen.
 */
package com.cyleto.erp.wrapper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ApplyListBean;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailItemBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.ViewReturnCommissionRecordBean;

import java.util.ArrayList;

public class PayApplyDetailItemWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailItemBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public PayApplyDetailItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public PayApplyDetailItemWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Rows 0 and 1 share the label "付款类型". At most one of them is visible after bindData: row
        // 0 carries the clickable records link, and row 1 is plain.
        svL.setDefaultValue("-").setSpecialStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12))
                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)

                .setItemNameSize(15)
                .setItemNameColor(0xFF253747)
                .setItemNameIsBOLD(true)
                .setItemNameWidth(-2)
                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15)
                .setItemValueColor(0xFF253747)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.RIGHT)
                .create(), 0, 1)
                .setCommonStyle(new SameViewsStyleBean.Builder()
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
                .addItemNames("付款类型", "付款类型", "付款金额（元）", "客户姓名", "项目/房号", "预计返佣（元）")
                .create();
    }

    /**
     * Set on each bindData and read later by the span's click handler, so a click uses the list
     * from the most recent bind.
     */
    private ArrayList<ApplyListBean> applyList;

    @Override
    public void bindData(int position) {
        // The first item, or the first after an item of another view type, gets plain white.
        // Consecutive items of this type get the top-line drawable, so adjacent rows show a
        // separator.
        if (position == 0) {
            svL.setBackgroundColor(0xFFFFFFFF);
        } else if (adapter.getItemViewType(position - 1) != adapter.getItemViewType(position)) {
            svL.setBackgroundColor(0xFFFFFFFF);
        } else {
            svL.setBackgroundResource(R.drawable.base_bg_with_top_line_dcdee0);
        }

        ResultPayApplyDetailBean.ItemListBean item = getItem(position).getData();
        applyList = item.getApplyList();
        // A null type counts as id "" and takes the else branch. Only a line whose type id equals
        // this fixed value shows the project and commission rows.
        if ("hc8d337aa538468db6aa35e38ddad523".equals(item.getType() == null ? "" : item.getType().getId())) {
            svL.setVisibility(View.VISIBLE, 3, 4, 5);
            // Linked row 0 appears only inside CommWaitApprovalDetailActivity and only when
            // applyList has entries; in every other case row 1 stands in.
            if (_activity instanceof CommWaitApprovalDetailActivity) {
                if (applyList != null && applyList.size() > 0) {
                    svL.setVisibility(View.VISIBLE, 0);
                    svL.setVisibility(View.GONE, 1);
                } else {
                    svL.setVisibility(View.VISIBLE, 1);
                    svL.setVisibility(View.GONE, 0);
                }
            } else {
                svL.setVisibility(View.VISIBLE, 1);
                svL.setVisibility(View.GONE, 0);
            }

        } else {
            svL.setVisibility(View.VISIBLE, 1);
            svL.setVisibility(View.GONE, 0, 3, 4, 5);
        }
        // This runs after every branch, so row 3 (customer name) is always hidden once bindData
        // ends.
        svL.setVisibility(View.GONE, 3);

        // The suffix "（相关记录）" has six characters. With a four-character type name, redStr has 10
        // characters and the span covers indices 4 to 10, so only the suffix is coloured and
        // clickable.
        String oRed = item.getType() == null ? "" : item.getType().getName();
        String redStr = oRed.concat("（相关记录）");
        // The commission value is the predicted amount formatted by numberStrHandle, then the paid
        // amount from handleMoney in parentheses after "已返佣". A null saleDeal feeds "" to both.
        String backStr = TvUtils.numberStrHandle(item.getSaleDeal() == null ? "" : item.getSaleDeal().getPreDealBack(), "-", true);
        backStr = backStr.concat("(已返佣").concat(StrOperateUtils.handleMoney(item.getSaleDeal() == null ? "" : item.getSaleDeal().getDealBack())).concat(")");
        // Values must follow the order of the six names registered in onLayoutAfter.
        svL.setItemValues(
                getSpannableString(svL.getItemValue(0), redStr, _activity.getResources().getColor(R.color.theme_color), oRed.length(), redStr.length()),
                oRed,
                TvUtils.numberStrHandle(item.getNumber(), "-", true),
                item.getSaleDeal() == null ? "" : item.getSaleDeal().getCustomerName(),
                item.getSaleDeal() == null ? "" : item.getSaleDeal().getFullName(),
                backStr
        );
    }

    /**
     * Wraps str in a SpannableString with a ClickableSpan over [s, e), drawn in color without
     * underline. It sets LinkMovementMethod on tv because a TextView needs it before its spans
     * receive clicks.
     */
    public SpannableString getSpannableString(TextView tv, String str, final int color, int s, int e) {
        SpannableString spanableInfo = new SpannableString(str);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ArrayList<ViewReturnCommissionRecordBean> list = new ArrayList<>();
                // A null applyList still opens the record screen, with an empty list.
                if (applyList != null)
                    for (ApplyListBean ralb : applyList) {
                        BankBean bb = ralb.getBeneficiaryBank();
                        ViewReturnCommissionRecordBean vbb = new ViewReturnCommissionRecordBean();
                        vbb.setPayeeName(ralb.getPayeeName());
                        vbb.setBackNumber(ralb.getBackNumber());
                        // Same mapping as in the header: "1" gives the public-account label,
                        // anything else gives the personal label.
                        vbb.setAccountType("1".equals(ralb.getAccountType()) ? "公账转账" : "个人账户");
                        vbb.setType(ralb.getType());
                        vbb.setTypeLabel(ralb.getTypeLabel());
                        vbb.setAccountInformation(ralb.getAccountInformation());
                        // A missing beneficiary bank leaves name, card and branch as "".
                        vbb.setName(bb == null ? "" : bb.getName());
                        vbb.setCard(bb == null ? "" : bb.getCard());
                        vbb.setBranch(bb == null ? "" : bb.getBranch());
                        list.add(vbb);
                    }
                UIHelper.showReturnCommissionRecord(_activity, list);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return spanableInfo;
    }
}
