/*
 * Binds one dealt-customer row: a header with the name, 先生/女士 from the sex code and a city tag,
 * then a three-row SameViewsLayout with deal count and type, customer source, and latest deal
 * date. Labels are set once in onLayoutAfter, and bindData fills the values for each position in
 * the same order.
 */
package com.cyleto.erp.wrapper;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerStatisticsDealCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerStatisticsListDealCustomerWrapper extends BaseRecyclerViewWrapper<ResultCustomerStatisticsDealCustomerListBean.ListBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.rlHeaderContent)
    RelativeLayout rlHeaderContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;

    public CustomerStatisticsListDealCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStatisticsListDealCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_statistics_list_deal_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // There are three labels, so bindData must supply exactly three values in this order. Any
        // missing value shows "-". The name column wraps its content and the value column fills
        // the rest.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7)).setItemNameSize(14).setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xFF253747).setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("成交次数：", "客户来源：", "最新成交：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void bindData(int position) {

        ResultCustomerStatisticsDealCustomerListBean.ListBean item = getItem(position);

        tvName.setText(item.getName());
        // Only the code "1" gives 先生; anything else, null included, gives 女士.
        tvSex.setText("1".equals(item.getSex())?"(先生)":"(女士)");
        // A missing city becomes "" before trimming, so a blank city hides the tag below.
        String area = StrOperateUtils.handleEmptyData(item.getCity(),"").trim();
        tvArea.setText(area);

        UIUtils.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE, tvArea);
        // Set on every bind so recycled rows switch shape: text containing 国外 gets one background
        // and all other text gets the other.
        if (StrOperateUtils.handleEmptyData(area,"").contains("国外")) {
            // 国外
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33fe5b29_1);
        } else {
            // 国内
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33c78f20_1);
        }

        // 次数
        String dealCount = StrOperateUtils.handleEmptyData(item.getDealCount(),"0").concat("次");
        // A missing count becomes "0" before 次 is appended. The deal type is wrapped in full-width
        // brackets and becomes "-" when missing.
        String dealTypeLable = "（".concat(StrOperateUtils.handleEmptyData(item.getDealTypeLable(), "-")).concat("）");

        String dealTypeText = dealCount.concat(dealTypeLable);
        // The grey span starts where the count ends and runs to the end, so only the bracketed
        // type is greyed. Example: count 3 and type 首次 give 3次（首次）, with a span from 2 to 6.
        SpannableString spannableString = UIUtils.getSpannableString(dealTypeText, 0xFF899097, dealCount.length(), dealTypeText.length());

        // 成交日期
        String newestDealDate = StrOperateUtils.handleEmptyData(item.getNewestDealDate(),"").split(" ")[0];
        // newestDealDate keeps only the text before the first space, so "A B" becomes "A". A
        // missing value becomes "", and split still returns one element, so [0] does not throw.
        svL.setItemValues(spannableString
                ,item.getSourceLabel()
                ,newestDealDate
        );
    }
}
