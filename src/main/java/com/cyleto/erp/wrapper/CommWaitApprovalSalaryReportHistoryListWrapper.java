/*
 * Renders one past salary-report approval as a list row and opens its history detail on tap.
 * onLayoutAfter sets up five labelled rows and one click handler per row view. bindData takes the
 * item for a position, splits its name into company and title parts, colours the state text by its
 * content and fills the five values. The handler reads the item field, so it reflects the last
 * binding.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSalaryReportApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalSalaryReportHistoryListWrapper extends BaseRecyclerViewWrapper<ResultSalaryReportApprovalHistoryListBean.DataBean> {
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;


    /**
     * Set by bindData and read by the click listener; it stays null until the first bind.
     */
    private ResultSalaryReportApprovalHistoryListBean.DataBean item;

    public CommWaitApprovalSalaryReportHistoryListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalSalaryReportHistoryListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }


    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_salary_report_history_list;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String strApplicant = "申请人：面";
        // Same row style as the other approval lists. Here there are five labels in a fixed order
        // (applicant, company, step, application time, approval time), and bindData's
        // setItemValues must match that order.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7)).setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(UIUtils.getSpannableString(strApplicant, -1, strApplicant.length() - 1, strApplicant.length())
                        , "申请公司：", "审批环节：", "申请时间：", "审批时间：")
                .create();
        // Sends history=true and passes the comment and state text. No task id is set, unlike the
        // pending-list wrappers.
        root.setOnClickListener(v -> {
            UIHelper.showCommWaitApprovalDetail(this._activity,
                    new ViewCommWaitApprovalBundleBean().setType(CommApprovalType.salaryReport)
                            .setViewId(item.getId())
                            .setProcessInstanceId(item.getProcInsId())
                            .setHistory(true)
                            .setApprovalStateLabel(item.getOtherParameter())
                            .setItemTitle(item.getName())
                            .setApprovalHistoryOther(item.getComment()));
        });
    }

    @Override
    public void bindData(final int pos) {
        item = getItem(pos);
        // name is expected as "company-title"
        String[] arr = StrOperateUtils.handleEmptyData(item.getName(),"").split("-");
        String companyName = "";
        String itemTitle = item.getName();
        if (!TextUtils.isEmpty(arr[0])) {
            companyName = arr[0];
        }
        // The length check keeps a name without "-" from reading past the array.
        if (arr.length>1 && !TextUtils.isEmpty(arr[1])) {
            itemTitle = arr[1];
        }
        tvName.setText(item.getName());
        // Passes the state through handleEmptyData before it reaches the text view and the
        // contains check.
        String stateStr = StrOperateUtils.handleEmptyData(item.getOtherParameter(),"");
        tvState.setText(stateStr);
        // The state text gets the first colour when it contains 驳回 (rejected) and the second
        // colour otherwise. The colour is reset on every bind, so a recycled row never keeps the
        // previous item's colour.
        tvState.setTextColor(stateStr.contains("驳回") ? 0xfffe5b29 : 0xffc78f20);

        final String ssCompanyName = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");
        // Called with View.GONE and index 1 on every bind, before the values are set.
        svL.setVisibility(View.GONE, 1);
        // Five values, matching the five labels set in onLayoutAfter.
        svL.setItemValues(item.getStartUser(), companyName
                , item.getTaskName()
                , item.getBeginDate()
                , item.getEndDate());
    }

}
