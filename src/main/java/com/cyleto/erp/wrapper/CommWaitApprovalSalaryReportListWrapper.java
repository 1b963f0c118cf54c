/*
 * Renders one pending salary-report approval as a list row and opens its approval detail on tap.
 * onLayoutAfter styles four labelled rows and registers a single click handler. bindData stores
 * the item for a position, derives a company name from the "-"-split name and fills the values.
 * The handler sends the task and process ids with history=false, using the item from the latest
 * bind.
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
import com.cyleto.erp.bean.ResultSalaryReportApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalSalaryReportListWrapper extends BaseRecyclerViewWrapper<ResultSalaryReportApprovalListBean.DataBean> {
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
     * Written in bindData and read later by the click listener; it is null before any bind.
     */
    private ResultSalaryReportApprovalListBean.DataBean item;

    public CommWaitApprovalSalaryReportListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalSalaryReportListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }


    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_salary_report_list;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String strApplicant = "申请人：面";
        String strNum = "人数：人数";
        // Four labels in this order: applicant, company, count, time. The count label "人数：人数" is 5
        // characters long, and its span covers indexes 3 to 5, which are the last two characters.
        // The applicant span covers only its last character.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7)).setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(UIUtils.getSpannableString(strApplicant, -1, strApplicant.length() - 1, strApplicant.length())
                        , "申请公司：", UIUtils.getSpannableString(strNum, -1, strNum.length() - 2, strNum.length()), "申请时间：")
                .create();
        // The listener is attached once in onLayoutAfter but reads item when clicked, so it opens
        // whichever entry is currently bound. Unlike the history list, it passes the task id and
        // status.
        root.setOnClickListener(v -> {
            UIHelper.showCommWaitApprovalDetail(this._activity,
                    new ViewCommWaitApprovalBundleBean().setType(CommApprovalType.salaryReport)
                            .setViewId(item.getId())
                            .setProcessInstanceId(item.getProcessInstanceId())
                            .setActTaskId(item.getTaskId())
                            .setApprovalStateLabel(item.getStatus())
                            .setItemTitle(item.getName())
                            .setHistory(false));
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
        // Guards the second index for names that contain no "-".
        if (arr.length>1 && !TextUtils.isEmpty(arr[1])) {
            itemTitle = arr[1];
        }
        tvName.setText(item.getName());
        tvState.setText(item.getStatus());

        final String ssCompanyName = SpUtil.getProperty(SpHelper.getUser(), "companyId", "");
        // Applied on each bind with View.GONE and index 1, before the four values are written.
        svL.setVisibility(View.GONE, 1);
        // Values follow the label order from onLayoutAfter: approval user, company, number,
        // creation date.
        svL.setItemValues(item.getApprovalUser(), companyName
                , item.getNumber()
                , item.getCreateDate());
    }

}
