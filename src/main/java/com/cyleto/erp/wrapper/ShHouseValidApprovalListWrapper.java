/*
 * Shows one pending house-validation approval entry as a RecyclerView row. onLayoutAfter adds
 * three labelled rows to svL (applicant, house source name, application time), repaints the
 * applicant label and forwards taps on the whole row to onClick as if tvShowDetail were tapped.
 * bindData keeps the bound entry in item and fills the state text and values. onClick uses that
 * stored item to open the approval screen for the houseValid type.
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
import com.cyleto.erp.bean.ResultHouseValidApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShHouseValidApprovalListWrapper extends BaseRecyclerViewWrapper<ResultHouseValidApprovalListBean.ListBean> {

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
     * Written by bindData and read by onClick, so a tap always works on the entry most recently
     * bound to this row view.
     */
    private ResultHouseValidApprovalListBean.ListBean item;

    public ShHouseValidApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseValidApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_valid_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Its length fixes the span painted below, so changing the text also moves the recolored
        // character.
        final String applicantLabel = "申请人：面";
        // The three names here line up one-to-one, by position, with the three values bindData
        // passes to setItemValues.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))//7dp
                        .setPaddingTop(TDevice.dpToPixel(7))//7dp
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        applicantLabel,
                        "房源名称：",
                        "申请时间："
                )
                .create();
        TextView name = svL.getItemName(0);
        // Paints only the last of the label's five characters opaque white, from index 4 to 5.
        UIUtils.setSpannableStringColor(name, applicantLabel, 0xffffffff, applicantLabel.length() - 1, applicantLabel.length());
        // Routes a tap anywhere on the row through onClick with tvShowDetail, so the row and the
        // link open the same screen.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShHouseValidApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The state text is the act's task name; a null act, or the "-" fallback given to
        // handleEmptyData, shows a dash. No text color is set here, so tvState keeps the color
        // from its layout.
        tvState.setText(item.getAct() == null ? "-" : StrOperateUtils.handleEmptyData(item.getAct().getTaskName(), "-"));
        // The applicant falls back to an empty string when act or its start user is null, the
        // house name when shHouse is null; createDate is taken as it is.
        svL.setItemValues(
                item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName(),
                item.getShHouse() == null ? "" : item.getShHouse().getSourceName(),
                item.getCreateDate()
        );
    }

    @Override
    @OnClick({ R.id.tvShowDetail})
    public void onClick(View view) {
        // Any id other than tvShowDetail is ignored by the switch.
        switch (view.getId()) {
            case R.id.tvShowDetail:
                // This request carries only the type, item id, process instance id and task id;
                // the act ids become empty strings when act is null, and no history or detail-only
                // flag is set.
                UIHelper.showShBusinessCommApproval(_activity,
                        new ViewShBusinessCommApprovalBundleBean()
                                .setType(ShBusinessApprovalType.houseValid)
                                .setItemId(item.getId())
                                .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                                .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                );
                break;
        }
    }
}
