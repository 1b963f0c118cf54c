/*
 * Renders the header card of a salary report. It shows the title, a colour-coded status, an
 * optional record count, a three-row summary of headcount, gross pay and net pay, and a show-more
 * link. bindData stores the bound item in a field because the click handler later reads it. The
 * handler uses it to open the per-employee detail screen for the same report.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSalaryReportGetSumItemBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewSalaryReportDetailHeaderBean;
import com.cyleto.erp.view.SameViewsLayout;

public class SalaryReportDetailHeaderWrapper extends BaseRecyclerViewWrapper<ViewSalaryReportDetailHeaderBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDetailSize)
    TextView tvDetailSize;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.llShowDetail)
    LinearLayout llShowDetail;

    public SalaryReportDetailHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SalaryReportDetailHeaderWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_salary_report_detail_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The order of these three names must match the three values passed in bindData: number,
        // gross pay, then real wages.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames(
                        "员工人数",
                        "应发工资（元）",
                        "实发工资（元）")
                .create();
    }

    /**
     * bindData sets this field and onClick reads it. It stays null until the first bind, so the
     * click path depends on a bind having happened first.
     */
    private ViewSalaryReportDetailHeaderBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        ResultSalaryReportGetSumItemBean.DataBean sumBean = item.getData();

        tvName.setText(item.getTitle());
        tvStatus.setText(item.getStatusLabel());
        // The status is matched by substring. A label containing "通过" or "同意" turns gold, and one
        // containing "驳回" turns orange-red. An empty or other label uses the default dark colour.
        // The approval test runs first, so a label containing both kinds of word is gold.
        if (!TextUtils.isEmpty(item.getStatusLabel()) && (item.getStatusLabel().contains("通过") || item.getStatusLabel().contains("同意"))) {
            tvStatus.setTextColor(0xffc78f20);
        } else if (!TextUtils.isEmpty(item.getStatusLabel()) && item.getStatusLabel().contains("驳回")) {
            tvStatus.setTextColor(0xfffe5b29);
        } else {
            tvStatus.setTextColor(0xff253747);
        }

        // The count view is hidden when size is empty. Its text is still set below with "" as the
        // fallback, which would read "(共条)" if the view were shown.
        if (!TextUtils.isEmpty(item.getSize())) {
            UIUtils.setVisibility(View.VISIBLE, tvDetailSize);
        } else {
            UIUtils.setVisibility(View.GONE, tvDetailSize);
        }

        svL.setItemValues(
                sumBean.getNumber(),
                sumBean.getGrossPay(),
                sumBean.getRealWages()
        );

        // For example, size "12" gives "(共12条)".
        tvDetailSize.setText("(共".concat(StrOperateUtils.handleEmptyData(item.getSize(), "")).concat("条)"));

        // isShowMore alone decides whether the link to the full list appears.
        UIUtils.setVisibility(item.isShowMore() ? View.VISIBLE : View.GONE, tvShowMore);
    }

    @Override
    @OnClick({R.id.tvShowMore})
    public void onClick(View v) {
        // Only tvShowMore is wired through @OnClick, and the switch ignores any other id. The
        // detail screen receives the stored item's id, office id and title.
        switch (v.getId()) {
            case R.id.tvShowMore:
                UIHelper.showSalaryReportForUserDetail(
                        _activity,
                        item.getItemId(),
                        item.getOfficeId(),
                        item.getTitle());
                break;
        }
    }
}
