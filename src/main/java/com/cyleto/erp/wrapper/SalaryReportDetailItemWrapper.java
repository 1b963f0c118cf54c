/*
 * Renders one employee row of a salary report as four name/value rows: employee, department, gross
 * pay and net pay. bindData turns the user's status code into a decorated name that marks some
 * statuses with a suffix. A missing user or office is shown as an empty string.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewSalaryReportDetailItemBean;
import com.cyleto.erp.view.SameViewsLayout;

public class SalaryReportDetailItemWrapper extends BaseRecyclerViewWrapper<ViewSalaryReportDetailItemBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public SalaryReportDetailItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SalaryReportDetailItemWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_salary_report_detail_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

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
                        "员工",
                        "部门",
                        "应发工资（元）",
                        "实发工资（元）")
                .create();
    }

    @Override
    public void bindData(int position) {
        ViewSalaryReportDetailItemBean item = getItem(position);
        ResultSalaryReportSalaryStatementItemListBean.DataBean dataBean = item.getData();

        CharSequence user;
        // The null check on the user must come first, because every later branch calls getStatus
        // on it. A null user yields "".
        if (dataBean.getUser() == null || "1 ".equals(dataBean.getUser().getStatus())) {
            user = dataBean.getUser() == null ? "" : dataBean.getUser().getName();
        } else if ("2".equals(dataBean.getUser().getStatus())) {
            // handleEmptyData supplies "" for a missing name, so concat and the span indices stay
            // valid.
            String name = StrOperateUtils.handleEmptyData(dataBean.getUser().getName(), "");
            String text = name.concat("(离)");
            // Only the suffix is coloured. For the name "AB", the text is "AB(离)" and the span
            // runs from 2 to 5.
            user = UIUtils.getSpannableString(
                    text,
                    0xfffd5b29,
                    name.length(),
                    text.length());
        } else if ("3".equals(dataBean.getUser().getStatus())) {
            // Status "3" appends "(停)" as plain text, with no colour span.
            user = StrOperateUtils.handleEmptyData(dataBean.getUser().getName(), "").concat("(停)");
        } else if ("4".equals(dataBean.getUser().getStatus())) {
            String name = StrOperateUtils.handleEmptyData(dataBean.getUser().getName(), "");
            String text = name.concat("(自离)");
            // This uses the same colouring as status "2". For the name "AB", "AB(自离)" is coloured
            // from index 2 to 6.
            user = UIUtils.getSpannableString(
                    text,
                    0xfffd5b29,
                    name.length(),
                    text.length());
        } else {
            // Any other status, including a null status, shows the name without a suffix or span.
            user = dataBean.getUser().getName();
        }

        // A null office gives "", and the two pay values are passed through unchanged.
        svL.setItemValues(
                user,
                dataBean.getOffice() == null ? "" : dataBean.getOffice().getName(),
                dataBean.getGrossPay(),
                dataBean.getRealWages()
        );
    }
}
