/*
 * Renders one row of a selectable list of customers and lets the user tick it. onLayoutAfter
 * styles a three-row name/value layout and attaches a tap handler. bindData fills every view from
 * the bean at a given position and stores that bean in the item field. Ticked beans live in the
 * adapter's check data, which every row shares. A tap adds or removes the current bean there and
 * redraws the list, and bindData reads the same collection to set the tick.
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

public class BatchRecommendCustomerWrapper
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
    @BindView(R.id.tvDate)
    CustomTextView tvDate;

    /**
     * The bean last passed to bindData; the tap handler toggles this bean, so a tap before any
     * bind would test and add null.
     */
    private ViewBatchAllocationCustomerListBundleBean item;

    public BatchRecommendCustomerWrapper(SubBaseActivity mContext) {
        super(mContext);
    }

    public BatchRecommendCustomerWrapper(SubBaseActivity mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_recommend_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // All three rows share one style: 14-size text, grey names that wrap their content, and
        // dark values that take the remaining width through weight 1. "-" is set as the layout's
        // default value. The second and third labels are spannable strings, built with -1 over the
        // character ranges 4–5 and 3–5.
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
                .addItemNames("推荐区域：", UIUtils.getSpannableString("推荐人：人", -1, 4, 5)
                        , UIUtils.getSpannableString("备注：人人", -1, 3, 5))
                .create();
        // One listener per row view serves every bean later bound to it, because it reads the item
        // field when tapped rather than capturing a bean.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contains check means a bean is never added twice: a second tap on the same
                // row removes it again.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                // A full refresh rebinds every visible row, so each row's iv picks up the new
                // check state in bindData.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = StrOperateUtils.handleEmptyData(item.getName(), "");
        // Names of five or more characters keep their first four and get "...", so a 5-character
        // "ABCDE" shows as "ABCD..."; null becomes "" first, so it never throws here.
        if (name.length() >= 5) {
            name = name.substring(0, 4).concat("...");
        }
        tvName.setText(name);
        // Any sex label other than exactly "男", including an empty or null one, shows "(女士)".
        tvSex.setText("男".equals(item.getSexLabel()) ? "(先生)" : "(女士)");
        if (TextUtils.isEmpty(item.getCustomerTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(item.getCustomerTypeLabel().concat("类"));
        }
        tvState.setText(StrOperateUtils.handleEmptyData(item.getCustomerStatusLabel(), "-"));
        // The state text falls back to "-", but the selected look depends only on the status code
        // being "2", not on the label.
        tvState.setSelected("2".equals(item.getCustomerStatus()));
        String user = StrOperateUtils.handleEmptyData(item.getRecommendUser(), "");
        String company = item.getRecommendCompanyName();
        // Non-empty company names are wrapped in full-width brackets; empty or null ones pass
        // through unchanged, so the next check still sees them as empty.
        company = TextUtils.isEmpty(company) ? company : "（".concat(company).concat("）");
        // With a company, the grey span starts after the user and covers the bracketed company:
        // user "AB" and "（XYZ）" give "AB（XYZ）" with the span over 2..7. Without one, the plain
        // user string is shown.
        svL.setItemValues(item.getRecommendAreaIdName()
                            , TextUtils.isEmpty(company) ?
                                    user
                                    : UIUtils.getSpannableString(user.concat(StrOperateUtils.handleEmptyData(company, "")),
                                                0xff899097, user.length(), user.length() + company.length())
                            , item.getRemarks());

        tvDate.setConcatText(item.getCreateDate(), 0xff253747);
        // The tick follows membership in the shared check data, so it stays correct when a
        // recycled row view gets a different bean.
        iv.setSelected(adapter.getCheckData().contains(item));
    }


}
