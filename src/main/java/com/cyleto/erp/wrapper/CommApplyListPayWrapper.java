/*
 * Renders one row of the payment (付款) application list. onLayoutAfter configures a three-row
 * SameViewsLayout and a row click that opens the payment detail with a bundle of flags. bindData
 * colors the state, fills the values, and decides whether to show the second row and the tvSize
 * link to the related offset records. item holds the entry from the last bindData and is shared by
 * the row click and by onClick for tvSize, so both act on the most recently bound entry.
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
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultPayApplyListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommApplyListBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * description：审核列表-付款申请列表包装类
 */

public class CommApplyListPayWrapper extends BaseRecyclerViewWrapper<ResultPayApplyListBean.ListBean> {
    /**
     * Template for the offset-record link. There are 13 characters after %s, and bindData ends its
     * highlight at length minus 11, which is just after the two spaces that follow the count.
     * Editing the text after the placeholder shifts that span.
     */
    private String sizeStr = "共有  %s  条冲账记录，点击查看>";
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    /**
     * Last bound entry, read by both click paths.
     */
    private ResultPayApplyListBean.ListBean item;

    public CommApplyListPayWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListPayWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_pay;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Three names, in the order bindData passes values. Index 1, 已冲账金额, is the row that
        // bindData hides when there is no already-reversed amount.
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
                        .create()
                )
                .addItemNames("付款总金额：", "已冲账金额：", UIUtils.getSpannableString("申请时间：人", -1, 5, 6))
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs id, process instance id, both reverse flags and the task id into the
                // bundle. The task id falls back to an empty string when act is null.
                UIHelper.showPayApplyDetail(_activity, new ViewPayApplyDetailBundleBean()
                        .setItemId(item.getId())
                        .setProcessInstanceId(item.getProcessInstanceId())
                        .setAllowReverse(item.getAllowReverse())
                        .setReverseRecordFlag(item.getReverseRecordFlag())
                        .setTaskId(item.getAct() == null ? "" : item.getAct().getTaskId()));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // oa_status_pass gets the first color and oa_status_refuse the second. Any other status
        // gets the default, and a null status does not throw because equals is called on the
        // literal.
        if ("oa_status_pass".equals(item.getStatus())) {
            tvState.setTextColor(0xFFC78F20);
        } else if ("oa_status_refuse".equals(item.getStatus())) {
            tvState.setTextColor(0xFFFE5B29);
        } else {
            tvState.setTextColor(0xFF253747);
        }
        tvState.setText(item.getStatusLabel());

        // The count is formatted into the template, with "0" given to handleEmptyData as the
        // fallback for an empty count.
        String records = String.format(sizeStr, StrOperateUtils.handleEmptyData(item.getReverseListCount(),"0"));
        // The range starts at 2 and ends at length - 11. For count "3" the text has 18 characters,
        // so indices 2 to 7 cover "  3  ", the count with its padding. The color is the same one
        // used for the passed state.
        tvSize.setText(UIUtils.getSpannableString(records, 0xFFC78F20, 2, records.length() - 11));

        // 需要冲账记录、审核通过且有相应权限时才展示冲账记录入口
        UIUtils.setVisibility("1".equals(item.getReverseRecordFlag()) && "oa_status_pass".equals(item.getStatus())
                && UserPermissionUtils.getInstance().checkPermission("work:apply:finance") && UserPermissionUtils.getInstance().checkPermission("work:apply:reverse:list") ? View.VISIBLE : View.GONE, tvSize);

        // Shows or hides row index 1, the already-reversed amount, depending only on whether that
        // amount is empty.
        svL.setVisibility(!TextUtils.isEmpty(item.getAlreadyReverseAmount()) ? View.VISIBLE : View.GONE, 1);

        // Values follow the names' order: total amount with 元, already-reversed amount with 元,
        // then apply date. The getter names are used as they stand.
        svL.setItemValues(TvUtils.numberStrHandle(item.getTotleAmount(), "-", true).concat("元"), TvUtils.numberStrHandle(item.getAlreadyReverseAmount(), "-", true).concat("元"), item.getAppliDate());
    }

    /**
     * Butter Knife routes taps on tvSize here. The list opens in offsetAccount mode, scoped by the
     * bound entry's id.
     */
    @OnClick({R.id.tvSize})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSize:
                UIHelper.showCommApplyList(_activity, CommApprovalType.offsetAccount, new ViewCommApplyListBundleBean()
                        .setApplyId(item.getId()));
                break;
            // Other ids are ignored; only tvSize is registered for this handler.
            default:
                break;
        }
    }
}
