/*
 * Renders one row of a selectable sale-unit list. onLayoutAfter builds a four-row SameViewsLayout,
 * hides the row at index 2 and installs a click listener. bindData fills the name, the approval
 * status and the row values from the item at a position. A click toggles the last-bound item in
 * the adapter's check data and refreshes the adapter, and bindData sets iv selected when the item
 * is in that collection. getProcessStatusLabel maps the approval code to tvType's text, and
 * bindData colours that text from the same code.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewBatchOhProjectDataListBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class BatchOhDeptProjectListWrapper extends BaseRecyclerViewWrapper<ViewBatchOhProjectDataListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Set by each bindData call and read by the click listener.
     */
    private ViewBatchOhProjectDataListBean item;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public BatchOhDeptProjectListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchOhDeptProjectListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_oh_dept_project_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The row names fix the value order in bindData: area, status, contact, end date. The
        // third name colours its fifth character, indices 4 to 5, with 0xffffffff.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("归属区域：", "项目状态：", UIUtils.getSpannableString("负责人：人", 0xffffffff, 4, 5), "到期时间：")
                .create();
        // Hides the row at index 2 of svL, although bindData still passes a value for it.
        svL.setVisibility(View.GONE, 2);

        // Flips the item's membership in the shared check data; notifyDataSetChanged then rebinds
        // all rows so each iv matches.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvName.setText(item.getSaleUnitName());
        // Text and colour both key off processStatus. Pass gets 0xffc78f20, refused or cancel get
        // 0xfffe5b29, and every other code, including empty, gets 0xff253747.
        tvType.setText(getProcessStatusLabel(item.getProcessStatus()));
        if ("oa_status_pass".equals(item.getProcessStatus())) {
            tvType.setTextColor(0xffc78f20);
        } else if ("oa_status_refused".equals(item.getProcessStatus()) || "oa_status_cancel".equals(item.getProcessStatus())){
            tvType.setTextColor(0xfffe5b29);
        } else {
            tvType.setTextColor(0xff253747);
        }

        String statusLabel = StrOperateUtils.handleEmptyData(item.getSaleUnitInitiateStatusLabel(), "");
        String channelLabel = StrOperateUtils.handleEmptyData(item.getCooperateChannelTypeLabel(), "");
        String expandTypeLabel = StrOperateUtils.handleEmptyData(item.getExpandTypeLabel(), "");
        // Builds a bracketed suffix from the channel and expand-type labels. Both labels give
        // "（channel    expand）", either one alone gives "（label）", and neither gives "".
        String concat = "";
        if (!TextUtils.isEmpty(channelLabel) || !TextUtils.isEmpty(expandTypeLabel)) {
            if (!TextUtils.isEmpty(channelLabel)) {
                concat = concat.concat("（").concat(channelLabel);
            }
            if (!TextUtils.isEmpty(expandTypeLabel)) {
                if (concat.length() > 0) {
                    concat = concat.concat("    ").concat(expandTypeLabel).concat("）");
                } else {
                    concat = concat.concat("（").concat(expandTypeLabel).concat("）");
                }
            } else if (concat.length() > 0) {
                concat = concat.concat("）");
            }
        }
        // Only the status label part is coloured: 0xffc78f20 when initiate status is "1",
        // otherwise 0xfffe5b29. The bracketed suffix keeps the value colour. The end date is
        // passed through DateUtil.convertDate with DateUtil.yyyyMMdd.
        svL.setItemValues(item.getSaleUnitAscriptionArea(),
                UIUtils.getSpannableString(
                        statusLabel.concat(concat),
                        "1".equals(item.getSaleUnitInitiateStatus()) ? 0xffc78f20 : 0xfffe5b29, 0, statusLabel.length()),
                item.getContactName(),
                DateUtil.convertDate(item.getCooperationEnd(), DateUtil.yyyyMMdd)
        );

        iv.setSelected(adapter.getCheckData().contains(item));
    }

    /**
     * An empty or null code returns "". The pass, refused and cancel codes get their own labels,
     * and any other non-empty code falls to the default label.
     */
    private String getProcessStatusLabel(String processStatus) {
        String label = "";
        if (TextUtils.isEmpty(processStatus)) {
            return label;
        }
        switch (processStatus) {
            case "oa_status_pass":
                label = "已通过";
                break;
            case "oa_status_refused":
                label = "已驳回";
                break;
            case "oa_status_cancel":
                label = "已撤回";
                break;
            default:
                label = "审核中";
                break;
        }
        return label;
    }
}
