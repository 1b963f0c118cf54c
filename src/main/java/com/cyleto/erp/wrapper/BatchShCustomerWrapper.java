/*
 * Renders one row of a selectable customer list, and lets the user tick it, with tags, state, two
 * labelled rows, owner, referral receiver and follow-up details. onLayoutAfter styles a two-row
 * name/value layout and attaches a tap handler. The handler toggles the bean last stored by
 * bindData in the adapter's shared check data and redraws the list. bindData fills each view from
 * the bean at a position, hides views whose data is empty, and sets the tick from that same check
 * data.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class BatchShCustomerWrapper
        extends BaseRecyclerViewWrapper<ViewBatchAllocationCustomerListBundleBean> {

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
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.tvChangeUser)
    CustomTextView tvChangeUser;

    /**
     * The bean bound last; the tap handler acts on it, so bindData must run before any tap.
     */
    private ViewBatchAllocationCustomerListBundleBean item;
    /**
     * Format template for the demand count; the two spaces on each side of %s fall inside the
     * highlighted span built in bindData.
     */
    private String needSizeStr = "共有  %s  条需求信息";

    public BatchShCustomerWrapper(SubBaseActivity mContext) {
        super(mContext);
    }

    public BatchShCustomerWrapper(SubBaseActivity mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_sh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Both rows share one style: 14-size text, grey names sized to content, and dark values
        // taking the remaining width by weight 1. "-" is set as the layout's default value.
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
                .addItemNames("来自城市：", "客资来源：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contains test keeps each bean in the check data at most once; tapping again
                // removes it.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                // A full refresh rebinds all visible rows so each row's iv reflects the changed
                // check data.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = StrOperateUtils.handleEmptyData(item.getName(), "");
        // Names of six or more characters are cut to four plus "...", so "ABCDEF" shows "ABCD..."
        // while a 5-character name is shown whole.
        tvName.setText(name.length() > 5 ? name.substring(0, 4).concat("...") : name);
        tvSex.setText("男".equals(item.getSexLabel()) ? "(先生)" : "(女士)");
        String text = item.getCustomerTypeLabel();
        // Type tag is hidden both for a missing label and for the placeholder "-".
        if (TextUtils.isEmpty(text) || "-".equals(text)) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(text.concat("类"));
        }
        // mainType "2" or empty hides the tag. "0" shows "符合购房" with the selected look, "1" shows
        // "不符合购房", and any other value shows "待标识".
        if (TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(item.getMainType()) ? "符合购房"
                    : "1".equals(item.getMainType()) ? "不符合购房" : "待标识");
            tvType2.setSelected("0".equals(item.getMainType()));
        }
        if (TextUtils.isEmpty(item.getTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType3);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType3);
            tvType3.setText(item.getTypeLabel());
        }
        // The state comes only from whether a newest deal date exists: empty means "潜在", anything
        // else means "成交".
        tvState.setText(TextUtils.isEmpty(item.getNewestDealDate()) ? "潜在" : "成交");
        // Selection is read back from the text just set, so it is on exactly when a deal date
        // exists.
        tvState.setSelected("成交".equals(tvState.getText().toString()));
        String anchor = StrOperateUtils.handleEmptyData(item.getAnchorName(), "");
        // A referral status becomes "(label)"; without one it is "", so the span below is empty.
        String status = TextUtils.isEmpty(item.getReferralStatusLabel()) ? ""
                : "(".concat(item.getReferralStatusLabel()).concat(")");

        // The grey span covers the bracketed status after the anchor: anchor "AB" and status "(X)"
        // give "AB(X)", span 2..5.
        svL.setItemValues(item.getCity(),
                UIUtils.getSpannableString(anchor.concat(status)
                        , 0xff899097
                        , anchor.length(), anchor.length() + status.length()));
        // The third argument is true when the request office is empty.
        tvOwner.setText(StrOperateUtils.getUserWithStatus(item.getOwnerName(), item.getOwnerStatus()
                , TextUtils.isEmpty(item.getRequestOffice())));
        // The receiving user is shown only when the referral label is exactly "已转介" and a receiver
        // name exists; every other path hides the view.
        if ("已转介".equals(item.getReferralStatusLabel())) {
            if (!TextUtils.isEmpty(item.getAcceptUserName())) {
                UIUtils.setVisibility(View.VISIBLE, tvChangeUser);
                tvChangeUser.setConcatText(item.getAcceptUserName(), 0xff253747);
            } else {
                UIUtils.setVisibility(View.GONE, tvChangeUser);
            }
        } else {
            UIUtils.setVisibility(View.GONE, tvChangeUser);
        }

        // The count line is hidden for an empty size or "0".
        if (TextUtils.isEmpty(item.getSize()) || "0".equals(item.getSize())) {
            UIUtils.setVisibility(View.GONE, tvNeedSize);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvNeedSize);
            // With size "12", the text is "共有  12  条需求信息", 13 characters long. The highlighted
            // range 2..8 is then the number with its padding spaces, since the 5-character tail is
            // left out.
            status = String.format(needSizeStr, item.getSize());
            tvNeedSize.setText(UIUtils.getSpannableString(status, 0xffc78f20
                    , 2, status.length() - 5));
        }

        tvDate.setConcatText(StrOperateUtils.handleEmptyData(item.getOwnerLastFollowDate(), "-"));
        // Missing follow days read as "0", giving "（未维护0天）".
        tvUnFollowDay.setText("（未维护".concat(StrOperateUtils.handleEmptyData(item.getFollowDays(), "0").concat("天）")));
        // The tick mirrors membership in the shared check data, so a recycled row view shows the
        // state of its current bean.
        iv.setSelected(adapter.getCheckData().contains(item));
    }


}
