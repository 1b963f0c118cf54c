/*
 * Shows one asset application in a list. bindData stores the item at the position in the item
 * field, writes the type label plus "申请" as the title, picks the status color from words in the
 * type and status labels, and fills in the asset name and application time. The click listener
 * installed in onLayoutAfter reads that field at tap time, so a tap acts on the most recently
 * bound item. Types "1", "2" and "3" open ApplyDetailsFollowActivity for a result, and every other
 * type goes to UIHelper.showAssetsApplyDetail.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultAssetsApplyListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplyListAssetsWrapper extends BaseRecyclerViewWrapper<ResultAssetsApplyListBean.ListBean> {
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
     * Holds the last item passed to bindData. It is null until the first bind, and the root click
     * listener dereferences it.
     */
    private ResultAssetsApplyListBean.ListBean item;

    public CommApplyListAssetsWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListAssetsWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_assets;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Names and values get 7dp top and bottom padding, size 14, fixed colors and left gravity;
        // names use WRAP_CONTENT width and values a weight of 1. The two labels match, in order,
        // the two values passed to setItemValues in bindData.
        svL.setDefaultValue("-")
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
                        .create())
                .addItemNames("资产名称：", "申请时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is compared against string codes, so a null type fails all three checks
                // and falls to the UIHelper branch.
                if("1".equals(item.getType()) ||
                        "3".equals(item.getType()) || "2".equals(item.getType())){
                    Intent intent=new Intent(_activity,ApplyDetailsFollowActivity.class);
                    intent.putExtra("TYPE", "/oa/assetsReturn/auditView");
                    intent.putExtra("id", "");
                    intent.putExtra("businessId", item.getId());
                    intent.putExtra("title", "资产申请详情");
                    intent.putExtra("status", item.getStatusLabel());
                    // applyName reuses the title text set in bindData, which is the type label
                    // followed by "申请".
                    intent.putExtra("applyName", tvName.getText().toString());
                    intent.putExtra("applyType", "资产申请");
                    intent.putExtra("assetsType", item.getType());
                    // Started for a result with request code 100, so the outcome comes back to
                    // _activity's onActivityResult.
                    _activity.startActivityForResult(intent,100);
                }else{
                    UIHelper.showAssetsApplyDetail(_activity,item.getType(), item.getId(),item.getCancelFlag());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        String name = StrOperateUtils.handleEmptyData(item.getTypeLabel(), "");
        // concat returns a new string, so name keeps the bare type label that the checks below
        // search.
        tvName.setText(name.concat("申请"));

        String status = StrOperateUtils.handleEmptyData(item.getStatusLabel(),"");
        // In the cross-company and purchase branches, the rejection test runs before the finished
        // test, so a status containing "驳回" gets 0xfffe5b29 even if it also contains "结束" and
        // "已接收". For example, a transfer with status "已接收 结束" gets 0xffc78f20, and "待审批" falls to
        // 0xff253747.
        if (name.contains("跨公司调拨")) {
            if (status.contains("未接收") || status.contains("驳回")) {
                tvState.setTextColor(0xfffe5b29);
            } else {
                if(status.contains("结束")&&status.contains("已接收")){
                    tvState.setTextColor(0xffc78f20);
                }else {
                    tvState.setTextColor(0xff253747);
                }
            }
        }else if (name.contains("采购")) {
            if (status.contains("行政拒接收处理") || status.contains("驳回")) {
                tvState.setTextColor(0xfffe5b29);
            } else {
                if(status.contains("结束")&&status.contains("已接收")){
                    tvState.setTextColor(0xffc78f20);
                }else {
                    tvState.setTextColor(0xff253747);
                }
            }
        }else {
            // Other types look for "通过" first and then "驳回", so a status containing both counts as
            // passed. An empty status matches nothing and gets 0xff253747.
            if (status.contains("通过")) {
                tvState.setTextColor(0xffc78f20);
            } else if (status.contains("驳回")) {
                tvState.setTextColor(0xfffe5b29);
            } else {
                tvState.setTextColor(0xff253747);
            }
        }
        tvState.setText(status);

        svL.setItemValues(item.getAssetsName(), item.getCreateDate());
    }
}
