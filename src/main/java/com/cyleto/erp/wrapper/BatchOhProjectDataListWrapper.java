/*
 * Renders one row of a selectable project list. onLayoutAfter builds a three-row SameViewsLayout,
 * hides the row at index 2 and installs a toggle click listener. bindData shows the name, the
 * approval status and the row values for the item at a position. A click toggles the last-bound
 * item in the adapter's check data, and iv reflects that collection on every bind.
 * getProcessStatusLabel turns the approval code into tvState's text, while bindData picks the text
 * colour from the same code.
 */
package com.cyleto.erp.wrapper;

import android.support.v4.content.ContextCompat;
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
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class BatchOhProjectDataListWrapper extends BaseRecyclerViewWrapper<ViewBatchOhProjectDataListBean> {
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    /**
     * The last item bound; the click listener toggles this one.
     */
    private ViewBatchOhProjectDataListBean item;

    public BatchOhProjectDataListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BatchOhProjectDataListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_batch_oh_project_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The names fix setItemValues' order: area, status, contact. The third name colours its
        // fifth character, indices 4 to 5, with 0xffffffff.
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
                .addItemNames("归属区域：", "项目状态：", UIUtils.getSpannableString("负责人：人", 0xffffffff, 4, 5))
                .create();
        // The row at index 2 is hidden, but bindData still sets its value.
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
        tvName.setText(item.getName());
        tvState.setText(getProcessStatusLabel(item.getProcessStatus()));
        // Pass, refused-or-cancel, and every other code, including empty, map to three text
        // colours.
        if ("oa_status_pass".equals(item.getProcessStatus())) {
            tvState.setTextColor(0xffc78f20);
        } else if ("oa_status_refused".equals(item.getProcessStatus()) || "oa_status_cancel".equals(item.getProcessStatus())){
            tvState.setTextColor(0xfffe5b29);
        } else {
            tvState.setTextColor(0xff253747);
        }

        String statusLabel = StrOperateUtils.handleEmptyData(item.getInitiateStatusLabel(), "");
        // The whole status label is coloured: the theme_color resource when initiate status is
        // "1", otherwise 0xfffe5b29.
        svL.setItemValues(item.getAscriptionArea(),
                UIUtils.getSpannableString(statusLabel, "1".equals(item.getInitiateStatus()) ? ContextCompat.getColor(tvState.getContext(), R.color.theme_color) : 0xfffe5b29, 0, statusLabel.length()),
                item.getContactName()
        );

        iv.setSelected(adapter.getCheckData().contains(item));
    }

    /**
     * A null or empty code gives "". Pass, refused and cancel get their own labels, and any other
     * code gets the default label.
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
