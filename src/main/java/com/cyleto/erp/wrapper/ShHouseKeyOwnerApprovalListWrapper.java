/*
 * Renders one row of the pending house key-owner approval list and opens the shared approval
 * detail screen for it. onLayoutAfter runs once for each inflated row, styling a SameViewsLayout
 * with three labelled lines and routing row taps to onClick. bindData fills the row for a position
 * and remembers the bean in item. onClick turns item into a keyOwner
 * ViewShBusinessCommApprovalBundleBean, so a row must be bound before it is tapped.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.bean.ResultHouseKeyOwnerApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseKeyOwnerApprovalListWrapper extends BaseRecyclerViewWrapper<ResultHouseKeyOwnerApprovalListBean.ListBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;

    /**
     * Bean from the latest bindData call, used by onClick to build the detail bundle. It is null
     * until bindData runs.
     */
    private ResultHouseKeyOwnerApprovalListBean.ListBean item;

    public ShHouseKeyOwnerApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseKeyOwnerApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_key_owner_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String approvalPerson = "申请人：面";
        String housesName = "房源名称：";
        String applicationTime = "申请时间：";
        // Names are positional. bindData supplies applicant, property name and application time in
        // exactly this order.
        svL
                .setDefaultValue("-")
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
                        .create()
                )
                .addItemNames(
                        approvalPerson, housesName,
                        applicationTime
                )
                .create();

        TextView name = svL.getItemName(0);
        // With the label's length of 5, the range 4 to 5 selects only the padding character and
        // colors it 0xffffffff.
        UIUtils.setSpannableStringColor(name, approvalPerson, 0xffffffff, approvalPerson.length() - 1, approvalPerson.length());

        // Row taps are treated as taps on tvShowDetail, so the whole row opens the same detail
        // screen.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseKeyOwnerApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The state shows the current task name. It shows "-" when there is no act, or when
        // handleEmptyData treats the task name as empty.
        tvState.setText(item.getAct() != null ? StrOperateUtils.handleEmptyData(item.getAct().getTaskName(), "-") : "-");

        // The property name comes from getShHouse. Any missing act, start user or house yields an
        // empty string rather than a null dereference.
        svL
                .setItemValues(
                        item.getAct() != null && item.getAct().getStartUser() != null ? item.getAct().getStartUser().getName() : "",
                        item.getShHouse() != null ? item.getShHouse().getSourceName() : "",
                        item.getCreateDate()
                );
    }

    @OnClick({
            R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        // tvShowDetail is the only case handled. The row listener reaches it by passing that view.
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // This pending bundle carries only the type, item id, process instance id and task
                // id. The last two become empty strings when there is no act.
                UIHelper.showShBusinessCommApproval(
                        _activity,
                        new ViewShBusinessCommApprovalBundleBean()
                                .setType(ShBusinessApprovalType.keyOwner)
                                .setItemId(item.getId())
                                .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                );
                break;
        }
    }

}
