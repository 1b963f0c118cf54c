/*
 * Binds one project row in a project data list: the name, a hidden approval state, and a
 * three-line name/value block for area, initiate status and contact. onLayoutAfter styles the
 * block and installs a row click listener. bindData refreshes the texts and stores the bound item
 * in a field that the listener reads. A click opens the project detail with flags derived from the
 * user's company and from the state text.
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
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 项目资料表
 */

public class OhProjectDataListWrapper extends BaseRecyclerViewWrapper<ResultOhProjectDynamicListBean.ListBean> {
    @BindView(R.id.llHeaderContent) LinearLayout llHeaderContent;
    @BindView(R.id.tvName) CustomTextView tvName;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.tvShowDetail) TextView tvShowDetail;
    @BindView(R.id.svL) SameViewsLayout svL;

    /**
     * Holds the last bound list entry; the row click listener reads it to pick the project id and
     * company.
     */
    private ResultOhProjectDynamicListBean.ListBean item;

    public OhProjectDataListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhProjectDataListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_data_list;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Styles the name/value rows with grey names and dark values that take the remaining
        // weight, and registers three names. In the third name, characters 4 to 5 (the trailing
        // "人") are drawn in 0xffffffff.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT | Gravity.CENTER_HORIZONTAL)
                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT | Gravity.CENTER_HORIZONTAL)
                        .create()
                )
                .addItemNames("归属区域：", "项目状态：",
                        UIUtils.getSpannableString("负责人：人", 0xffffffff, 4, 5))
                .create();
        svL.setVisibility(View.GONE, 2);

        root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The action flag is true only when the stored user companyId equals the project's
                // company id. A missing company compares as "", so it matches a user with no
                // stored companyId. Edit and share are turned off while the state text is "审核中".
                UIHelper.showOhProjectDetail(_activity, new ViewOhProjectDetailBundleBean()
                        .setProjectId(item.getId())
                        .setIsShowAction(SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(item.getCompany() == null ? "" : item.getCompany().getId()))
                        .setIsProjectDataList(true)
                        .setEdit(!"审核中".equals(tvState.getText().toString().trim()))
                        .setShare(!"审核中".equals(tvState.getText().toString().trim())));
            }
        });
        // The state label stays hidden, yet bindData still sets its text, because the click
        // listener reads it.
        tvState.setVisibility(View.GONE);
    }

    @Override public void bindData(int position) {
        item = getItem(position);

        tvName.setText(item.getName());
        tvState.setText(getProcessStatusLabel(item.getProcessStatus()));
        // The colour follows the raw status: pass is 0xffc78f20, refused or cancel is 0xfffe5b29,
        // and anything else, including empty, is 0xff253747.
        if("oa_status_pass".equals(item.getProcessStatus())){
            tvState.setTextColor(0xffc78f20);
        }else if("oa_status_refused".equals(item.getProcessStatus()) || "oa_status_cancel".equals(item.getProcessStatus())){
            tvState.setTextColor(0xfffe5b29);
        }else{
            tvState.setTextColor(0xff253747);
        }

        String statusLabel = StrOperateUtils.handleEmptyData(item.getInitiateStatusLabel(), "");
        // Values fill the three rows in order. The whole status label uses the theme colour when
        // initiateStatus is "1" and 0xfffe5b29 otherwise. A missing contact gives "".
        svL.setItemValues(
                item.getAscriptionArea(),
                UIUtils.getSpannableString(statusLabel, "1".equals(item.getInitiateStatus()) ? _activity.getResources().getColor(R.color.theme_color) : 0xfffe5b29, 0, statusLabel.length()),
                item.getContact() == null ? "" : item.getContact().getName()
        );
    }

    /**
     * 获取流程状态名称
     * @param processStatus 流程状态
     * @return 流程状态名称，流程状态为空时返回空字符串
     */
    private String getProcessStatusLabel(String processStatus) {
        String processStatusLabel;
        if (TextUtils.isEmpty(processStatus)) {
            processStatusLabel = "";
        } else {
            // Any non-empty code other than the three known ones maps to "审核中", so such rows have
            // edit and share off when clicked.
            switch (processStatus) {
                case "oa_status_pass":
                    processStatusLabel = "已通过";
                    break;
                case "oa_status_refused":
                    processStatusLabel = "已驳回";
                    break;
                case "oa_status_cancel":
                    processStatusLabel = "已撤回";
                    break;
                default:
                    processStatusLabel = "审核中";
                    break;
            }
        }
        return processStatusLabel;
    }
}
