/*
 * Binds one pending approval row into a SameViewsLayout of three labeled values plus a state label
 * showing the current task name. Tapping the row opens the approval detail unless the item's
 * status calls for handling on PC. onLayoutAfter builds the labels and the row-wide click
 * forwarding once per view. bindData stores the bean and fills the values for each position, and
 * onClick uses that stored bean.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseAuthApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseAuthApprovalListWrapper extends BaseRecyclerViewWrapper<ResultHouseAuthApprovalListBean.ListBean> {
    /**
     * Bean from the latest bindData; onClick reads its status and ids.
     */
    private ResultHouseAuthApprovalListBean.ListBean item;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;

    public ShHouseAuthApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseAuthApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_auth_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String applicantStr = "申请人：面";
        // The names set the value order for setItemValues: applicant, house source name,
        // application time.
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
                        .create())
                .addItemNames(applicantStr, "房源名称：", "申请时间：")
                .create();
        TextView tvItemName = svL.getItemName(0);
        // The trailing placeholder character is painted white so the labels line up
        UIUtils.setSpannableStringColor(tvItemName, applicantStr, Color.WHITE, applicantStr.length() - 1, applicantStr.length());
        // Row taps are forwarded to onClick as if tvShowDetail itself had been tapped.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseAuthApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Shows the task name, with "-" when act is null or when handleEmptyData substitutes its
        // fallback.
        tvState.setText(item.getAct() == null ? "-" : StrOperateUtils.handleEmptyData(item.getAct().getTaskName(), "-"));

        // The applicant is "" when act or its start user is null; the source name is "" when
        // getShHouse() returns null.
        svL.setItemValues((item.getAct() != null && item.getAct().getStartUser() != null) ? item.getAct().getStartUser().getName() : "",
                item.getShHouse() == null ? "" : item.getShHouse().getSourceName(),
                item.getCreateDate());

    }

    @Override
    @OnClick({R.id.tvShowDetail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                //查看详情
                if ("beginuser_audit".equals(item.getStatus())) {
                    ToastUtil.showToast("请在PC端上操作");
                } else {
                    // The bundle carries the item status and sets neither the history flag nor the
                    // detail-only flag; the act ids fall back to "" when act is null.
                    UIHelper.showShBusinessCommApproval(_activity,
                            new ViewShBusinessCommApprovalBundleBean()
                                    .setType(ShBusinessApprovalType.houseAuth)
                                    .setItemId(item.getId())
                                    .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                    .setStatus(item.getStatus())
                                    .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId()));
                }

                break;
        }
    }
}
