/*
 * Renders one customer row in a batch-selection list. onLayoutAfter runs once per holder: it
 * builds a two-row SameViewsLayout and installs a root click listener. bindData then fills every
 * view from the item at a position. Selection lives in the adapter's check data: a click toggles
 * the last-bound item in it and refreshes the adapter, and bindData marks iv selected when the
 * item is in that collection. The adapter's other data picks one of two display modes ("1" or
 * anything else), which change the third tag, the state text and the owner title.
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

public class BatchOhCustomerWrapper extends BaseRecyclerViewWrapper<ViewBatchAllocationCustomerListBundleBean> {

    /**
     * Set at the start of each bindData call and read by the click listener, so a click toggles
     * whichever item this holder showed last.
     */
    private ViewBatchAllocationCustomerListBundleBean item;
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
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.tvChangeUser)
    CustomTextView tvChangeUser;
    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;

    /**
     * Format string for the demand count. The span in bindData starts at index 2, right after the
     * two leading characters, and ends 5 characters before the end. For size "12" the text is 13
     * characters long, so the span covers indices 2 to 8, which are the number and its padding
     * spaces.
     */
    private String needSizeStr = "共有  %s  条需求信息";

    public BatchOhCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchOhCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_oh_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The row names set here fix the order of values in bindData's setItemValues: city first,
        // then source. "-" is set as the default value, and a name width of -2 equals
        // LayoutParams.WRAP_CONTENT.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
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
        // Flips the bound item's membership in the adapter's shared check data.
        // notifyDataSetChanged then rebinds every row, so each iv is refreshed through bindData.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = StrOperateUtils.handleEmptyData(item.getName(), "");
        // A name longer than 5 characters is cut to its first 4 plus "...". A 6-character name
        // therefore shows 4 characters and the dots, while a 5-character name is shown whole.
        tvName.setText(name.length() > 5 ? name.substring(0, 4).concat("...") : name);
        // Anything other than "男", including null, shows "(女士)".
        tvSex.setText("男".equals(item.getSexLabel()) ? "(先生)" : "(女士)");
        String customerTypeLabel = item.getCustomerTypeLabel();
        // The customer type tag is hidden for an empty label or "-"; otherwise "类" is appended to
        // the label.
        if (TextUtils.isEmpty(customerTypeLabel) || "-".equals(customerTypeLabel)) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(customerTypeLabel.concat("类"));
        }

        // mainType empty or "2" hides tvType2. "0" shows one label and sets the view selected, "1"
        // shows a second label, and any other value shows a third label, unselected.
        if (TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(item.getMainType()) ? "符合购房" : ("1".equals(item.getMainType()) ? "不符合购房" : "待标识"));
            tvType2.setSelected("0".equals(item.getMainType()));
        }

        // Reset to visible on every bind because the mode-"1" branch hides it for sale statuses
        // other than "0" and "1". Without this reset a reused row would stay hidden.
        UIUtils.setVisibility(View.VISIBLE, tvState);
        // Mode "1" shows the type label and the sale deal status and uses one owner title. Any
        // other mode hides tvType3, chooses between two state texts by whether a newest deal date
        // exists, and uses the other owner title.
        if ("1".equals(adapter.getOtherData())) {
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
        // Selection is derived from the text just set, so it is true only for "成交" or "已成交",
        // whichever branch produced it.
        tvState.setSelected("成交".equals(tvState.getText().toString()) || "已成交".equals(tvState.getText().toString()));

        String sourceLabel = StrOperateUtils.handleEmptyData(item.getAnchorName(), "");
        // The referral status is wrapped in brackets and appended to the source name, and only the
        // appended part is greyed. Source "AB" with referral "(X)" colours indices 2 to 5.
        String referral = TextUtils.isEmpty(item.getReferralStatusLabel()) ? "" : "(".concat(item.getReferralStatusLabel()).concat(")");
        svL.setItemValues(item.getCity(), UIUtils.getSpannableString(sourceLabel.concat(referral), 0xff899097, sourceLabel.length(), sourceLabel.length() + referral.length()));
        // The last argument tells getUserWithStatus whether the request office is empty.
        tvOwner.setText(StrOperateUtils.getUserWithStatus(item.getAgentName(), item.getAgentStatus(), TextUtils.isEmpty(item.getRequestOffice())));

        // The from-user line appears only in mode "1" and only when a from-user name exists.
        if ("1".equals(adapter.getOtherData()) && !TextUtils.isEmpty(item.getFromUserName())) {
            UIUtils.setVisibility(View.VISIBLE, tvChangeUser);
            tvChangeUser.setConcatText(item.getFromUserName(), 0xff253747);
        } else {
            UIUtils.setVisibility(View.GONE, tvChangeUser);
        }

        // Hidden when the size is empty or "0". See needSizeStr for how the highlighted span is
        // placed.
        if (TextUtils.isEmpty(item.getSize()) || "0".equals(item.getSize())) {
            UIUtils.setVisibility(View.GONE, tvNeedSize);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvNeedSize);
            String needSize = String.format(needSizeStr, item.getSize());
            tvNeedSize.setText(UIUtils.getSpannableString(needSize, 0xffc78f20, 2, needSize.length() - 5));
        }

        tvDate.setConcatText(StrOperateUtils.handleEmptyData(item.getOwnerLastFollowDate(), "-"));
        // "0" is passed as the fallback for the follow-day count inside the bracketed text.
        tvUnFollowDay.setText("（未维护".concat(StrOperateUtils.handleEmptyData(item.getFollowDays(), "0").concat("天）")));

        // The selection mark is restored from check data on every bind because row views are
        // reused.
        iv.setSelected(adapter.getCheckData().contains(item));
    }
}
