/*
 * Shows read-only details of one deal: a label and value list of 22 rows, seven photo sections and
 * a remarks text. bindData renders at once when the fragment is visible; otherwise it keeps the
 * data, and onFragmentVisibleChange renders it later. renderData fills the rows and photos from
 * the deal report, then uses the deal type to choose which rows are shown and how three photo
 * sections are titled.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShDealDetailBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

public class ShDealDetailFragment extends BaseFragment {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvOther)
    TextView tvOther;
    /**
     * Updated by onFragmentVisibleChange; bindData uses it to choose between rendering now and
     * storing the data.
     */
    private boolean isVisible;
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;
    private ShowPicHolder holder3;
    private ShowPicHolder holder4;
    private ShowPicHolder holder5;
    private ShowPicHolder holder6;
    private ShowPicHolder holder7;
    /**
     * Holds a bean that arrived while the fragment was hidden; it is typed as Object and cast back
     * when rendered.
     */
    private Object initData;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_deal_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The item names fix the row order, and setItemValues in renderData must pass its values
        // in that same order; rows without a value show "-".
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("合同编号", "房源编号",
                        "交易房产", "房产证号",
                        "交易类型", "合同签署日期",
                        "成交金额（元）", "月租金（元）",
                        "面积（㎡）", "付款方式",
                        "税费缴交", "是否按揭",
                        "是否赎楼", "租赁周期",
                        "租赁到期日", "状态",
                        "详细地址", "应收双方佣金（元）",
                        "预计双方佣金（元）", "成交人",
                        "签约确认人", "录入时间")
                .create();
        // Before any data arrives, the rows that renderData switches by deal type are hidden (the
        // union of both sets), so neither set shows yet.
        svL1.setVisibility(View.GONE, 6, 7, 10, 11, 12, 13, 14);
        // Each holder adds its own section to llPicContent, so the sections appear in creation
        // order, each with a tip when it has no picture.
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("成交合同")
                .setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent).setTitle("房产证")
                .setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity, llPicContent).setTitle("客户身份证")
                .setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity, llPicContent).setTitle("业主身份证")
                .setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity, llPicContent).setTitle("查档证明")
                .setHasShowTipWithEmptyData(true);
        holder6 = new ShowPicHolder(_activity, llPicContent).setTitle("委托书")
                .setHasShowTipWithEmptyData(true);
        holder7 = new ShowPicHolder(_activity, llPicContent).setTitle("委托人身份证")
                .setHasShowTipWithEmptyData(true);
    }

    /**
     * Only the latest hidden bind is kept. A visible bind clears initData; until then it is rendered
     * again on every later visible change.
     */
    public void bindData(ShDealDetailBean.DataBean data) {
        if (isVisible) {
            initData = null;
            renderData(data);
        } else {
            initData = data;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData((ShDealDetailBean.DataBean) initData);
        }
    }

    /**
     * 渲染数据
     */
    private void renderData(ShDealDetailBean.DataBean data) {
        String dealType = null;
        // When the deal or its report is missing, every photo is cleared, the rows keep their
        // earlier values, and dealType stays null, so the non-"2" layout is applied below.
        if (data.getShDeal() != null && data.getShDeal().getReport() != null) {
            ResultShDealReportBean report = data.getShDeal().getReport();
            dealType = report.getDealType();
            // The first row gets the authentication drawable only when the flag is exactly the
            // string "true".
            if ("true".equals(data.getIsAuthentication())) {
                svL1.putItemValueDrawable(0, 0, R.drawable.img_house_size_auth, 0, View.GONE);
            }
            // Two yes/no rows are derived from the report: a value of "1" shows the yes label and
            // anything else, including null, shows no; a missing deal or sign user shows "-".
            svL1.setItemValues(
                    report.getContractSn(),
                    report.getHouseSn(),
                    report.getHouseName(),
                    report.getHouseIdNumber(),
                    report.getDealTypeLabel(),
                    report.getDealDate(),
                    report.getDealPrice(),
                    report.getDealPrice(),
                    report.getArea(),
                    report.getPayTypeLabel(),
                    report.getAdjustTaxesLabel(),
                    "1".equals(report.getIsMortgage()) ? "是" : "否",
                    "1".equals(report.getIsNotarization()) ? "是" : "否",
                    report.getLeasingPeriodLabel(),
                    report.getRentExpireDate(),
                    report.getStatusLabel(),
                    report.getAddress(),
                    report.getShoutBrokerage(),
                    report.getExpectBrokerage(),
                    data.getShDeal().getDealUser() == null ? "-" : data.getShDeal().getDealUser().getName(),
                    data.getShDeal().getSignUser() == null ? "-" : data.getShDeal().getSignUser().getName(),
                    data.getShDeal().getCreateDate()
            );
            holder1.setPic(report.getContractPhoto());
            holder2.setPic(report.getPropertyPhoto());
            holder3.setPic(report.getBuIdentityPhoto());
            holder4.setPic(report.getLaIdentityPhoto());
            holder5.setPic(report.getCertifyDetailPhoto());
            holder6.setPic(report.getProxyPhoto());
            holder7.setPic(report.getAssigneeIdPhoto());
            tvOther.setText(StrOperateUtils.handleEmptyData(report.getRemarks(), "-"));
        } else {
            holder1.setPic("");
            holder2.setPic("");
            holder3.setPic("");
            holder4.setPic("");
            holder5.setPic("");
            holder6.setPic("");
            holder7.setPic("");
        }
        // Deal type "2" shows positions 7, 13 and 14 and hides 6, 10, 11 and 12, and renames the
        // first, second and fifth photo sections. Any other type, including null, does the
        // reverse.
        if ("2".equals(dealType)) {
            svL1.setVisibility(View.GONE, 6, 10, 11, 12);
            svL1.setVisibility(View.VISIBLE, 7, 13, 14);
            holder1.setTitle("成交合同");
            holder2.setTitle("房产证(购房合同/业务证明)");
            holder5.setTitle("物品清单");
        } else {
            svL1.setVisibility(View.VISIBLE, 6, 10, 11, 12);
            svL1.setVisibility(View.GONE, 7, 13, 14);
            holder1.setTitle("成交合同及补充协议");
            holder2.setTitle("房产证");
            holder5.setTitle("查档证明");
        }
    }
}
