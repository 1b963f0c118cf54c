/*
 * Renders one customer card in the awaiting-follow-up list and opens that customer's detail screen
 * on tap. onLayoutAfter sets up the three label/value rows in svL and the whole-card click once.
 * bindData maps coded string fields to display labels and computes how many days have passed since
 * the last follow-up. The whole card and the demand-count text open the same detail screen,
 * differing only in the final boolean argument. Both click paths read the item field, which
 * bindData overwrites for each position.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class WaitFollowCustomerListWrapper extends BaseRecyclerViewWrapper<ResultCustomerListBean.ListBean> {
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
    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;
    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;
    /**
     * Bean from the most recent bindData call; both click handlers read its id and type, so a
     * click always acts on the customer currently shown.
     */
    private ResultCustomerListBean.ListBean item;

    private String needSizeStr = "共有  %s  条需求信息，点击查看>";

    public WaitFollowCustomerListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public WaitFollowCustomerListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_wait_follow_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Rows show "-" when a value is empty. The third label's fifth character is colored opaque
        // white, which pads it to the same five-character length as the other two labels so the
        // value columns line up.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create()
                )
                .addItemNames(
                        "来自城市：",
                        "客户来源：",
                        UIUtils.getSpannableString("归属人：人", 0xFFFFFFFF,4,5)
                )
                .create();

        // A tap anywhere on the card opens detail with false as the last argument, while the
        // tvNeedSize handler passes true.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerDetail(_activity, item.getId(), item.getType(), CustomerType.typeWaitFollow, false);
            }
        });
    }



    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Only "1" shows the male label; any other value, including null or empty, shows the
        // female label.
        tvSex.setText("1".equals(item.getSex()) ? "(男士)" : "(女士)");
        // A main type that is empty or "2" hides the tag. Otherwise "0" and "1" get their own
        // labels, and any other value shows the pending-mark label.
        if (TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(item.getMainType()) ? "符合购房" : "1".equals(item.getMainType())
                    ? "不符合购房" : "待标识");
            // Only "0" sets the selected state, so the view's selector can style that tag
            // differently from the other two.
            tvType2.setSelected("0".equals(item.getMainType()));
        }
        tvName.setText(item.getName());

        // Grades "1" to "5" become the A to E class labels; any other grade returns an empty label
        // and the tag is hidden.
        String grade = getTypeLabel(item.getGrade());
        tvType1.setText(grade);
        UIUtils.setVisibility(TextUtils.isEmpty(grade) ? View.GONE : View.VISIBLE, tvType1);

        String type = getDealType(item.getType(), item.getCusDemandType());
        tvType3.setText(type);
        UIUtils.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE, tvType3);

        // The customer counts as dealt once any latest deal date is present, and the selected
        // state mirrors that text.
        tvState.setText(!TextUtils.isEmpty(item.getNewestDealDate()) ?
                "成交" : "潜在");
        tvState.setSelected("成交".equals(tvState.getText().toString()));
        String sourceLabel = StrOperateUtils.handleEmptyData(item.getSourceLabel(), "");
        // The referral suffix is appended to the source label and grayed by the span; for a
        // two-character label and the five-character suffix, the span covers characters 2 to 7.
        String referral = getReferral(item.getReferralStatus());

        svL.setItemValues(item.getCity(),
                UIUtils.getSpannableString(sourceLabel.concat(referral), 0xFF899097, sourceLabel.length(), sourceLabel.length() + referral.length()),
                item.getOwner() == null ? "" : item.getOwner().getName());
        // The date comes from needFollowDate or maintainDate through handleEmptyData; an empty
        // result takes the else branch, which counts from the creation date instead.
        String maintainDate = StrOperateUtils.handleEmptyData(item.getNeedFollowDate(), item.getMaintainDate());
        if (!TextUtils.isEmpty(maintainDate)) {
            Long time;
            // A value with the full formatted length that contains a colon is parsed with the date
            // pattern; anything else is read by Func.toLong as a raw millisecond timestamp.
            if (maintainDate.length() == DateUtil.yyyyMMddHHmmss.length()
                    && maintainDate.contains(":")) {
                time = DateUtil.convertTimeToLong(maintainDate, DateUtil.yyyyMMddHHmmss);
            } else {
                time = Func.toLong(maintainDate);
            }
            // milliseconds per day
            long day = (System.currentTimeMillis() - time) / 86400000L;
            // The day count uses integer division, so 36 hours since the date shows 1 day, and a
            // date in the future gives zero or a negative count.
            tvFollowDate.setConcatText(DateUtil.convertDate(time, DateUtil.yyyyMMddHHmmss));
            tvUnFollowDay.setText("（未维护".concat(String.valueOf(day).concat("天）")));
        } else {
            // With no follow-up date, the date shows "-" and the day count runs from the
            // customer's creation date.
            tvFollowDate.setConcatText("-");
            long day = (System.currentTimeMillis() - DateUtil.convertTimeToLong(item.getCreateDate(), DateUtil.yyyyMMddHHmmss)) / 86400000L;
            tvUnFollowDay.setText("（未维护".concat(String.valueOf(day).concat("天）")));
        }
    }

    /**
     * "0" means not yet referred, "1" and "2" both mean referred, and anything else, including
     * empty, adds no suffix.
     */
    private String getReferral(String referralStatus) {
        if (TextUtils.isEmpty(referralStatus)) {
            return "";
        }
        if ("0".equals(referralStatus)) {
            return "（未转介）";
        } else if ("1".equals(referralStatus) || "2".equals(referralStatus)) {
            return "（已转介）";
        }
        return "";
    }

    /**
     * A type of "1" always shows the buy label. Otherwise cusDemandType "1" means buy and "2"
     * means rent, and any other value falls back to the combined rent-or-buy label.
     */
    private String getDealType(String type, String cusDemandType) {
        return "1".equals(type) ? "求购" : "1".equals(cusDemandType) ? "求购" : "2".equals(cusDemandType) ? "求租" : "租购";
    }

    /**
     * Codes outside "1" to "5", and null, return an empty string, which bindData uses to hide the
     * tag.
     */
    private String getTypeLabel(String grade) {
        if (!TextUtils.isEmpty(grade)) {
            switch (grade) {
                case "1":
                    return "A类";
                case "2":
                    return "B类";
                case "3":
                    return "C类";
                case "4":
                    return "D类";
                case "5":
                    return "E类";
            }
        }
        return "";
    }

    /**
     * Reached through the binding's click listener on tvNeedSize; no other id is wired to it, so
     * the default branch does nothing.
     */
    @OnClick(R.id.tvNeedSize)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNeedSize:
                UIHelper.showCustomerDetail(_activity, item.getId(), item.getType(), CustomerType.typeWaitFollow, true);
                break;
            default:
                break;
        }
    }
}
