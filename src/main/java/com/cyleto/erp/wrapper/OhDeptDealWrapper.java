package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealListBean;
import com.cyleto.erp.event.OhDeptDealHandleEvent;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.inter.SaleCommissionChangStatus;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;

/**
 * Row binder for one deal in the department deal list. Action buttons depend on the user's role,
 * whether the company matches, and the deal status.
 */
public class OhDeptDealWrapper extends BaseRecyclerViewWrapper<OhDealListBean.ListBean> {

    @BindView(R.id.tvProjectName)
    CustomTextView tvProjectName;
    @BindView(R.id.tvState)
    CustomTextView tvState;
    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvDistributorName)
    CustomTextView tvDistributorName;
    @BindView(R.id.tvReturnHousePayment)
    CustomTextView tvReturnHousePayment;
    @BindView(R.id.tvDealNum)
    CustomTextView tvDealNum;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;
    @BindView(R.id.tvUnitPrice)
    CustomTextView tvUnitPrice;
    @BindView(R.id.tvPayType)
    CustomTextView tvPayType;
    @BindView(R.id.tvReturnPercent)
    CustomTextView tvReturnPercent;
    @BindView(R.id.tvDealDate)
    CustomTextView tvDealDate;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * The item from the latest bindData call, used by every onClick branch and by the confirm
     * callbacks.
     */
    private OhDealListBean.ListBean item;

    public OhDeptDealWrapper(SubBaseActivity context) {
        super(context);
    }

    public OhDeptDealWrapper(SubBaseActivity context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_dept_deal;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvProjectName.setText(TextUtils.isEmpty(item.getFullName()) ? "-" : item.getFullName());
        tvState.setText(TextUtils.isEmpty(item.getStatusLabel()) ? "-" : item.getStatusLabel());

        tvCustomerName.setConcatText(TextUtils.isEmpty(item.getCustomerName()) ? "-" : item.getCustomerName());
        tvDistributorName.setConcatText(TextUtils.isEmpty(item.getDistributorName()) ? "-" : item.getDistributorName());
        tvReturnHousePayment.setConcatText(StrOperateUtils.handleEmptyData(item.getTotalReturnHousePrice(), "0"));
        tvDealNum.setConcatText(StrOperateUtils.handleEmptyData(item.getSn(), "-"));
        // numberStrHandle is only called on non-empty strings. Empty or null values show "-".
        tvHouseSize.setConcatText(TextUtils.isEmpty(item.getArea()) ? "-" : TvUtils.numberStrHandle(item.getArea(), true));
        tvUnitPrice.setConcatText(TextUtils.isEmpty(item.getUnitPrice()) ? "-" : TvUtils.numberStrHandle(item.getUnitPrice(), true));
        tvTotalPrice.setConcatText(TextUtils.isEmpty(item.getTotalPrice()) ? "-" : TvUtils.numberStrHandle(item.getTotalPrice(), true));
        tvPayType.setConcatText(TextUtils.isEmpty(item.getPayTypeLabel()) ? "-" : item.getPayTypeLabel());
        tvReturnPercent.setConcatText(item.getHasHouseMoney());
        tvDealDate.setConcatText(TextUtils.isEmpty(item.getDealDate()) ? "-" : item.getDealDate());

        // Actions need the adapter's extra data to be an OhDealListBean. Anything else hides all
        // four buttons.
        if (adapter.getOtherData() != null && adapter.getOtherData() instanceof OhDealListBean) {
            OhDealListBean dealListBean = ((OhDealListBean) adapter.getOtherData());
            //区域经理
            if (dealListBean != null && dealListBean.getData() != null && dealListBean.getData().isAreaManager() && "1".equals(dealListBean.getData().getIsAreaManagerCanAudit()) && item.getCompany() != null && SpUtil.getProperty(SpHelper.getUser(), "companyId", "").equals(item.getCompany().getId())) {
                // Status "1" shows all four actions, tv3 labelled "退回".
                if (OhSaleDealStatus.waitSubmit.equals(item.getStatus())) {
                    UIUtils.setVisibility(View.VISIBLE, tv1, tv2, tv3, tv4);
                    if (!"退回".equals(tv3.getText().toString().trim())) {
                        tv3.setText("退回");
                    }
                } else {
                    // Status "2" hides tv4 and labels tv3 as "撤回".
                    if (OhSaleDealStatus.unReceipt.equals(item.getStatus())) {
                        UIUtils.setVisibility(View.GONE, tv4);
                        UIUtils.setVisibility(View.VISIBLE, tv1, tv2, tv3);
                        // tv3's label is the state onClick reads to choose an action code. Every
                        // branch that shows tv3 must therefore set its label, because recycled
                        // rows keep the old text.
                        if (!"撤回".equals(tv3.getText().toString().trim())) {
                            tv3.setText("撤回");
                        }
                    } else {
                        // Status "6" shows only tv1. Status "7" shows only tv3, labelled "退回".
                        if (OhSaleDealStatus.returnFinance.equals(item.getStatus())) {
                            UIUtils.setVisibility(View.VISIBLE, tv1);
                            UIUtils.setVisibility(View.GONE, tv2, tv3, tv4);
                        } else if (OhSaleDealStatus.waitReturn.equals(item.getStatus())) {
                            if (!"退回".equals(tv3.getText().toString().trim())) {
                                tv3.setText("退回");
                            }
                            UIUtils.setVisibility(View.VISIBLE, tv3);
                            UIUtils.setVisibility(View.GONE, tv2, tv1, tv4);
                        } else {
                            // Any other status hides every action.
                            UIUtils.setVisibility(View.GONE, tv1, tv2, tv3, tv4);
                        }
                    }
                }
            } else {
                UIUtils.setVisibility(View.GONE, tv1, tv2, tv3, tv4);
            }
        } else {
            UIUtils.setVisibility(View.GONE, tv1, tv2, tv3, tv4);
        }
    }

    @OnClick({R.id.tvShow, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showOhDealDetail(_activity, item.getId(), item.getStatus(), false);
                break;
            case R.id.tv1:
                // Opens the report editor for this deal's id.
                UIHelper.showAddOhDealReport(_activity, item.getId());
                break;
            case R.id.tv2:
                new ConfirmDialog(_activity).render("是否提交这个成交报告", "是", "否", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OhDeptDealHandleEvent.getInstance().send(item, SaleCommissionChangStatus.submit);
                    }
                }).show();
                break;
            case R.id.tv3:
                // The prompt is built from tv3's current label, so it matches whichever action the
                // row offers.
                new ConfirmDialog(_activity).render("是否" + tv3.getText().toString().trim() + "这个成交报告", "是", "否", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label is read when the user confirms, not when the dialog opens.
                        // "撤回" sends code "1", and any other label sends "3".
                        if ("撤回".equals(tv3.getText().toString().trim())) {
                            OhDeptDealHandleEvent.getInstance().send(item, SaleCommissionChangStatus.retract);
                        } else {
                            OhDeptDealHandleEvent.getInstance().send(item, SaleCommissionChangStatus.returnOhDeal);
                        }
                    }
                }).show();
                break;
            case R.id.tv4:
                // tv4 only shows a toast and posts no event.
                ToastUtil.showToast("分成编辑");
                break;
        }
    }
}
