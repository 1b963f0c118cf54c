/*
 * Binds one customer row in a customer list, and picks the labels and the detail screen by whether
 * the list shows transferred customers. onLayoutAfter styles the two-row table, installs a row
 * click listener and caches the adapter's request object in otherData. bindData fills the views
 * from a ResultCustomerListBean.ListBean and stores it in item, which both click paths read. A
 * click on the row or on the demand-count text opens one of two detail activities with the same
 * extras, and the count click adds a "scroll" flag. Both click paths set the static
 * UserPermiSsionConstant.type to 3 before starting the activity.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewZJCustomerDetailActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerListOhWrapper extends BaseRecyclerViewWrapper<ResultCustomerListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvType3)
    TextView tvType3;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    /**
     * bindData highlights the count using fixed offsets into this template, so changing the
     * wording moves the highlighted range.
     */
    private String needSizeStr = "共有  %s  条需求信息，点击查看>";
    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.tvChangeUser)
    CustomTextView tvChangeUser;
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;
    /**
     * Read from the adapter once in onLayoutAfter, then used by bindData and both click paths, so
     * the adapter must hold it before rows are built.
     */
    private RequestCustomerListBean otherData;
    /**
     * Holds the most recently bound item, so the click handlers act on the row's current data
     * after the view is recycled.
     */
    private ResultCustomerListBean.ListBean item;

    public CustomerListOhWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerListOhWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_list_oh;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Two labels here match the two values that bindData passes, in the same order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("来自城市：", "客资来源：")
                .create();
        // For transferred lists this opens NewZJCustomerDetailActivity, with the record id as
        // "customerTransferId" and the nested customer's id as "id" only when a customer is
        // present. Otherwise it opens NweOhCustomerDetailActivity with the item's own id.
        // "customertype" is "2" when the request has no office and "3" otherwise.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("1".equals(otherData.getIsTransferCustomer())) {
                    intent = new Intent(_activity, NewZJCustomerDetailActivity.class);
                    intent.putExtra("customerTransferId", item.getId());
                    if (item.getCustomer() != null)
                        intent.putExtra("id", item.getCustomer().getId());
                } else {
                    intent = new Intent(_activity, NweOhCustomerDetailActivity.class);
                    intent.putExtra("id", item.getId());
                }
                intent.putExtra("type", CustomerTag.TYPE_MY);
                intent.putExtra("customertype", TextUtils.isEmpty(otherData.getOffice()) ? "2" : "3");
                intent.putExtra("saleCustomerIsContainProVisitInfo", item.getSaleCustomerIsContainProVisitInfo());
                intent.putExtra("Status", item.getTransferStatus());
                UserPermiSsionConstant.type = 3;
                intent.putExtra("tag", "kehu");
                intent.putExtra("booleanKey", true);
                _activity.startActivity(intent);
            }
        });
        // The listener above reads otherData only at click time, so assigning it after the
        // listener is set still happens before any click.
        otherData = (RequestCustomerListBean) adapter.getOtherData();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = StrOperateUtils.handleEmptyData(item.getName(), "");
        // Names longer than five characters keep their first four plus "...", so "ABCDEF" shows as
        // "ABCD...", while a five-character name is shown whole.
        tvName.setText(name.length() > 5 ? name.substring(0, 4).concat("...") : name);
        // Only "1" shows 先生, and any other value, including null, shows 女士.
        tvSex.setText("1".equals(item.getSex()) ? "(先生)" : "(女士)");
        String customerTypeLabel = item.getCustomerTypeLabel();
        // The type tag is hidden when empty or "-"; otherwise "A" shows as "A类".
        if (TextUtils.isEmpty(customerTypeLabel) || "-".equals(customerTypeLabel)) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(customerTypeLabel.concat("类"));
        }

        // Empty or "2" hides the tag. "0" shows 符合购房 and is selected, "1" shows 不符合购房, and any
        // other value shows 待标识.
        if (TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(item.getMainType()) ? "符合购房" : "1".equals(item.getMainType()) ? "不符合购房" : "待标识");
            tvType2.setSelected("0".equals(item.getMainType()));
        }
        // Made visible on every bind because the transferred branch may hide it, and the row view
        // is reused.
        UIUtils.setVisibility(View.VISIBLE, tvState);
        // Transferred lists show the type-label tag and take the deal state from saleDealStatus,
        // hiding it for values other than "0" or "1". Other lists show 潜在 when there is no
        // newestDealDate and 成交 otherwise.
        if ("1".equals(otherData.getIsTransferCustomer())) {
            if (TextUtils.isEmpty(item.getTypeLabel())) {
                UIUtils.setVisibility(View.GONE, tvType3);
            } else {
                UIUtils.setVisibility(View.VISIBLE, tvType3);
                tvType3.setText(item.getTypeLabel());
            }
            if ("0".equals(item.getSaleDealStatus())) {
                tvState.setText("未成交");
            } else if ("1".equals(item.getSaleDealStatus())) {
                tvState.setText("已成交");
            } else {
                UIUtils.setVisibility(View.GONE, tvState);
            }
            tvOwnerTitle.setText("接收人：");
        } else {
            UIUtils.setVisibility(View.GONE, tvType3);
            tvState.setText(TextUtils.isEmpty(item.getNewestDealDate()) ? "潜在" : "成交");
            tvOwnerTitle.setText("归属人：");
        }

        // The selected state follows the displayed text, so both 成交 and 已成交 mark it selected.
        tvState.setSelected("成交".equals(tvState.getText().toString()) || "已成交".equals(tvState.getText().toString()));

        // Only the parenthesised referral part gets the grey span. Source "X" with referral "(Y)"
        // colours indices 1 to 4, and an empty referral gives an empty range.
        String sourceLabel = StrOperateUtils.handleEmptyData(item.getAnchor() == null ? "" : item.getAnchor().getName(), "");
        String referral = TextUtils.isEmpty(item.getReferralStatusLabel()) ? "" : "(".concat(item.getReferralStatusLabel()).concat(")");
        svL.setItemValues(
                item.getCity(),
                UIUtils.getSpannableString(sourceLabel.concat(referral), 0xff899097,
                        sourceLabel.length(), sourceLabel.length() + referral.length()));

        // A null agent passes empty name and status, and the last argument is true when the
        // request has no office.
        tvOwner.setText(StrOperateUtils.getUserWithStatus(item.getAgent() == null ? "" : item.getAgent().getName(),
                item.getAgent() == null ? "" : item.getAgent().getStatus(),
                TextUtils.isEmpty(otherData.getOffice())));

        // The previous holder is shown only for transferred lists that have a non-empty
        // fromUserName.
        if ("1".equals(otherData.getIsTransferCustomer()) && !TextUtils.isEmpty(item.getFromUserName())) {
            UIUtils.setVisibility(View.VISIBLE, tvChangeUser);
            tvChangeUser.setConcatText(item.getFromUserName(), 0xff253747);
        } else {
            UIUtils.setVisibility(View.GONE, tvChangeUser);
        }

        // With size "3" the text is "共有  3  条需求信息，点击查看>", 18 characters long. The span runs from 2
        // to 18 - 11 = 7, which covers the number and its surrounding spaces.
        if (TextUtils.isEmpty(item.getSize()) || "0".equals(item.getSize())) {
            UIUtils.setVisibility(View.GONE, tvNeedSize);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvNeedSize);
            String needSize = String.format(needSizeStr, item.getSize());
            tvNeedSize.setText(UIUtils.getSpannableString(needSize, 0xffC78F20,
                    2, needSize.length() - 11));

        }

        // The date falls back to "-" and the day count to "0", so a count of "5" reads "（未维护5天）".
        tvDate.setConcatText(StrOperateUtils.handleEmptyData(item.getOwnerLastFollowDate(), "-"));
        tvUnFollowDay.setText("（未维护".concat(StrOperateUtils.handleEmptyData(item.getFollowDays(), "0").concat("天）")));

    }

    /**
     * Builds the same intent as the row click plus "scroll" set to true. Only the tvNeedSize id is
     * handled.
     */
    @OnClick(R.id.tvNeedSize)
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tvNeedSize:
                if ("1".equals(otherData.getIsTransferCustomer())) {
                    intent = new Intent(_activity, NewZJCustomerDetailActivity.class);
                    intent.putExtra("customerTransferId", item.getId());
                    if (item.getCustomer() != null)
                        intent.putExtra("id", item.getCustomer().getId());
                } else {
                    intent = new Intent(_activity, NweOhCustomerDetailActivity.class);
                    intent.putExtra("id", item.getId());
                }
                intent.putExtra("type", CustomerTag.TYPE_MY);
                intent.putExtra("customertype", TextUtils.isEmpty(otherData.getOffice()) ? "2" : "3");
                intent.putExtra("saleCustomerIsContainProVisitInfo", item.getSaleCustomerIsContainProVisitInfo());
                intent.putExtra("Status", item.getTransferStatus());
                UserPermiSsionConstant.type = 3;
                intent.putExtra("tag", "kehu");
                intent.putExtra("scroll", true);
                intent.putExtra("booleanKey", true);
                _activity.startActivity(intent);
                break;
        }
    }
}
