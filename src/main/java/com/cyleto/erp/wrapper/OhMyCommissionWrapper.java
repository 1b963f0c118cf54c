/*
 * Binds one deal-report list entry to a recycler row and turns taps on its buttons into navigation
 * or action events. bindData reads the entry at a position and stores it in item. It fills the
 * text fields with "-" for missing values, rebuilds the tag row through createTv, and picks which
 * of tv1–tv4 to show and what label each carries from the entry's status and the host activity's
 * report data. onClick sends tvShow to the detail screen and tv1–tv4 to handleAction, which
 * chooses the action from the tapped button's current label. bindData must therefore run before
 * any click, so that item and the labels are set.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.OhDealReportListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.event.OhDealReportActionEvent;
import com.cyleto.erp.inter.OhDealReportActionType;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class OhMyCommissionWrapper extends BaseRecyclerViewWrapper<OhDealReportListBean.ListBean> {

    @BindView(R.id.tvProjectName)
    CustomTextView tvProjectName;
    @BindView(R.id.tvState)
    CustomTextView tvState;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvDistributorName)
    CustomTextView tvDistributorName;
    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvPayType)
    CustomTextView tvPayType;
    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;
    @BindView(R.id.tvDealDate)
    CustomTextView tvDealDate;
    @BindView(R.id.tvCreateDate)
    CustomTextView tvCreateDate;
    @BindView(R.id.tvSubmitDate)
    CustomTextView tvSubmitDate;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    /**
     * Entry last bound by bindData; onClick and handleAction act on it, so a tap always targets
     * whatever entry this row shows now.
     */
    private OhDealReportListBean.ListBean item;
    /**
     * One LayoutParams shared by every tag view createTv makes, built lazily on first use;
     * changing it would alter the spacing of all tags already added.
     */
    private LinearLayout.LayoutParams llParams;

    public OhMyCommissionWrapper(final SubBaseActivity activity) {
        super(activity);
    }

    public OhMyCommissionWrapper(final SubBaseActivity activity, final ViewGroup parent) {
        super(activity, parent);
    }


    @Override
    protected int onItemLayoutId() {
        // The layout must contain every id bound to this class's fields, or the view lookups for
        // this row fail.
        return R.layout.item_oh_my_commission;
    }

    @Override
    public void bindData(final int position) {
        // Rows are recycled, so each bind replaces item and overwrites the views below for the new
        // entry.
        item = getItem(position);
        tvProjectName.setText(TextUtils.isEmpty(item.getFullName()) ? "" : item.getFullName());
        // A missing status label shows "-", while a missing project name shows empty text.
        tvState.setText(TextUtils.isEmpty(item.getStatusLabel()) ? "-" : item.getStatusLabel());

        // Removes the tags of the previous entry shown in this recycled row; without it the tags
        // would pile up on each rebind.
        if (llTag.getChildCount() > 0) {
            llTag.removeAllViews();
        }
        if (!TextUtils.isEmpty(item.getTypeLabel())) {
            llTag.addView(createTv(item.getTypeLabel(), Color.parseColor("#E87771")));
        }
        if (item.getOffice() != null && !TextUtils.isEmpty(item.getOffice().getName())) {
            llTag.addView(createTv(item.getOffice().getName(), Color.parseColor("#5CA9FE")));
        }
        // The bill flag is compared with the string "1", so null or any other value adds the 没有成交单
        // tag; one of the two bill tags is added on every bind.
        if ("1".equals(item.getIsDealBill())) {
            llTag.addView(createTv("有成交单", Color.parseColor("#59C64D")));
        } else {
            llTag.addView(createTv("没有成交单", Color.parseColor("#59C64D")));
        }
        tvCustomerName.setConcatText(TextUtils.isEmpty(item.getCustomerName()) ? "-" : item.getCustomerName());
        tvDistributorName.setConcatText(TextUtils.isEmpty(item.getDistributorName()) ? "-" : item.getDistributorName());
        tvPhone.setConcatText(TextUtils.isEmpty(item.getBuyerPhoneHide()) ? "-" : item.getBuyerPhoneHide());
        // Area and total price go through TvUtils.numberStrHandle with "-" as its placeholder
        // argument, unlike the other fields, whose emptiness is tested here.
        tvHouseSize.setConcatText(TvUtils.numberStrHandle(item.getArea(), "-", true));
        tvPayType.setConcatText(TextUtils.isEmpty(item.getPayTypeLabel()) ? "-" : item.getPayTypeLabel());
        tvTotalPrice.setConcatText(TvUtils.numberStrHandle(item.getTotalPrice(), "-", true));
        // The deal date is reformatted to date only and the submit date to date and time, while
        // the create date is shown as received.
        tvDealDate.setConcatText(TextUtils.isEmpty(item.getDealDate()) ? "-" : DateUtil.convertDate(item.getDealDate(), "yyyy-MM-dd"));
        tvCreateDate.setConcatText(TextUtils.isEmpty(item.getCreateDate()) ? "-" : item.getCreateDate());
        tvSubmitDate.setConcatText(TextUtils.isEmpty(item.getSubmitDate()) ? "-" : DateUtil.convertDate(item.getSubmitDate(), "yyyy-MM-dd HH:mm:ss"));

        // Drafts show edit and delete whatever the host activity is, and hide the detail link
        // tvShow; every other status shows tvShow.
        if (OhSaleDealReportStatus.draft.equals(item.getStatus())) {
            UIUtils.setVisibility(View.GONE, tvShow, tv3, tv4);
            UIUtils.setVisibility(View.VISIBLE, tv1, tv2);
            tv1.setText("编辑");
            tv2.setText("删除");
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvShow);
            // For non-draft entries, buttons are offered only inside OhDealReportListActivity,
            // whose list data decides whether they appear.
            if (_activity instanceof OhDealReportListActivity) {
                OhDealReportListBean reportListBean = ((OhDealReportListActivity) _activity).getReportListBean();
                // If the report data is missing at any level, or its saleDealReport has a
                // non-empty fallIntoUser, all four buttons are hidden; only an empty fallIntoUser
                // leads to the per-status labels below.
                if (reportListBean == null || reportListBean.getData() == null || reportListBean.getData().getSaleDealReport() == null
                        || !TextUtils.isEmpty(reportListBean.getData().getSaleDealReport().getFallIntoUser())) {
                    UIUtils.setVisibility(View.GONE, tv1, tv2, tv3, tv4);
                } else {
                    // Each branch writes labels that handleAction matches exactly, so a label
                    // changed here must change there too; for example, an edit-status entry shows
                    // 提交 on tv2, which handleAction maps to submitAction.
                    if (OhSaleDealReportStatus.waitEdit.equals(item.getStatus()) || OhSaleDealReportStatus.refuse.equals(item.getStatus()) || OhSaleDealReportStatus.isReturn.equals(item.getStatus())) {
                        //编辑 删除
                        UIUtils.setVisibility(View.VISIBLE, tv1, tv2);
                        UIUtils.setVisibility(View.GONE, tv3, tv4);
                        tv1.setText("编辑");
                        tv2.setText("删除");
                    } else if (OhSaleDealReportStatus.edit.equals(item.getStatus())) {
                        //提交 编辑 删除
                        UIUtils.setVisibility(View.VISIBLE, tv2, tv3, tv4);
                        // tv1 is hidden here so the three actions sit on tv2–tv4.
                        UIUtils.setVisibility(View.GONE, tv1);
                        tv2.setText("提交");
                        tv3.setText("编辑");
                        tv4.setText("删除");
                    } else if (OhSaleDealReportStatus.verification.equals(item.getStatus())) {
                        //撤回
                        UIUtils.setVisibility(View.VISIBLE, tv1);
                        UIUtils.setVisibility(View.GONE, tv2, tv3, tv4);
                        tv1.setText("撤回");
                    } else if (OhSaleDealReportStatus.verified.equals(item.getStatus())) {
                        //退回
                        UIUtils.setVisibility(View.VISIBLE, tv1);
                        UIUtils.setVisibility(View.GONE, tv2, tv3, tv4);
                        tv1.setText("退回");
                    } else if (OhSaleDealReportStatus.waitReturn.equals(item.getStatus())) {
                        //取消退回
                        UIUtils.setVisibility(View.VISIBLE, tv1);
                        UIUtils.setVisibility(View.GONE, tv2, tv3, tv4);
                        tv1.setText("取消退回");

                    }
                }
            } else {
                UIUtils.setVisibility(View.GONE, tv1, tv2, tv3, tv4);
            }

        }
    }

    @Override
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tvShow})
    public void onClick(View v) {
        // tv1–tv4 share one path because their meaning comes from the label bindData gave them,
        // not from which view was tapped; tv1 means edit for a waitEdit entry but retract for a
        // verification entry.
        switch (v.getId()) {
            case R.id.tv1:
            case R.id.tv2:
            case R.id.tv3:
            case R.id.tv4:
                // trim() strips any whitespace around the label before handleAction's exact string
                // match.
                handleAction(((TextView) v).getText().toString().trim());
                break;
            case R.id.tvShow:
                // Opens the detail screen with the id, type and status of the last bound entry.
                UIHelper.showOhDealReportDetail(_activity, item.getId(), item.getType(), item.getStatus());
                break;
        }
    }

    private void handleAction(String text) {
        // A label not listed here does nothing. 编辑 opens the add/edit screen for the entry's id
        // instead of sending an event; each other label posts the entry with its matching
        // OhDealReportActionType through the shared OhDealReportActionEvent instance.
        switch (text) {
            case "编辑":
                UIHelper.showAddOhDealReport(_activity, item.getId());
                break;
            case "删除":
                OhDealReportActionEvent.getInstance().send(false, item, OhDealReportActionType.deleteAction);
                break;
            case "提交":
                OhDealReportActionEvent.getInstance().send(false, item, OhDealReportActionType.submitAction);
                break;
            case "撤回":
                OhDealReportActionEvent.getInstance().send(false, item, OhDealReportActionType.retractAction);
                break;
            case "退回":
                OhDealReportActionEvent.getInstance().send(false, item, OhDealReportActionType.returnAction);
                break;
            case "取消退回":
                OhDealReportActionEvent.getInstance().send(false, item, OhDealReportActionType.cancelReturnAction);
                break;
        }
    }

    /**
     * Builds one tag label: 12 sp text in the given color, sized to wrap its content, with a 10 dp
     * right margin from llParams that spaces it from the next tag.
     */
    private TextView createTv(String text, int textColor) {
        TextView textView = new TextView(_activity);
        if (llParams == null) {
            llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(0, 0, TDevice.dpToPixel(10), 0);
        }
        textView.setLayoutParams(llParams);
        textView.setTextSize(12);
        textView.setTextColor(textColor);
        textView.setText(text);
        return textView;
    }

}
