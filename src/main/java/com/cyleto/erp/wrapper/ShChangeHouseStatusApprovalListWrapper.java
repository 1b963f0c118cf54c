/*
 * Binds one row of a house-status-change approval list. onLayoutAfter builds a three-label column
 * once per inflated row, and bindData fills the state text and those labels from the bean at a
 * given position. Clicks open the shared business-approval screen. The item field holds the last
 * bound bean, and onClick reads it, so a click acts on the row's current data. A tap anywhere on
 * the row goes through onClick as if the detail text had been tapped.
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
import com.cyleto.erp.bean.ResultHouseStatusChangeApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShChangeHouseStatusApprovalListWrapper extends BaseRecyclerViewWrapper<ResultHouseStatusChangeApprovalListBean.ListBean>{
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Set by bindData and read by the click handlers; a reused row overwrites it on every rebind.
     */
    private ResultHouseStatusChangeApprovalListBean.ListBean item;

    public ShChangeHouseStatusApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShChangeHouseStatusApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_change_house_status_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        //svl
        String applyUser = "申请人：面";
        // The three labels map by index to the three values bindData passes: 0 applicant, 1
        // listing name, 2 application time. The item name width of -2 equals Android's
        // WRAP_CONTENT constant.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(applyUser,"房源名称：", "申请时间：")
                .create();
        TextView item = svL.getItemName(0);
        // The label string has 5 characters, so the span from length-1 to length (4 to 5) covers
        // only the trailing character. It paints that character opaque white while the rest keeps
        // the grey label colour 0xff899097.
        UIUtils.setSpannableStringColor(item,applyUser,0xffffffff,applyUser.length()-1,applyUser.length());

        // Makes the whole row act like the detail link by calling onClick with tvShowDetail, so
        // both paths open the same screen with the same arguments.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShChangeHouseStatusApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Caches the bean for the click handlers. The state text below comes from the act's task
        // name, with "-" when act is null.
        item = getItem(position);

        //object的状态(来自流程的task)
        tvState.setText(item.getAct() != null ? StrOperateUtils.handleEmptyData(item.getAct().getTaskName(),"-") : "-");

        // Values must stay in label order. The null checks on act, its start user and shHouse fall
        // back to empty strings instead of throwing.
        svL.setItemValues(
                item.getAct() != null && item.getAct().getStartUser() != null? item.getAct().getStartUser().getName() : ""
                ,item.getShHouse() != null ? item.getShHouse().getSourceName():""
                ,item.getCreateDate()
        );
    }

    @OnClick({R.id.tvShowDetail})
    @Override
    public void onClick(View v) {
        // Only tvShowDetail's id is handled; any other id passes through without doing anything.
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // Passes the type houseStatusChange plus the item id and the act's
                // process-instance and task ids, which become empty strings when act is null.
                UIHelper.showShBusinessCommApproval(_activity,new ViewShBusinessCommApprovalBundleBean()
                        .setType(ShBusinessApprovalType.houseStatusChange)//房源状态变更
                        .setItemId(item.getId())
                        .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                );
                break;
        }
    }
}
