/*
 * Builds the deal section of a deal report detail screen as one RecyclerView. The rows are the
 * main deal figures, one row per distributor, an edit-record row and a photo row, in that order.
 * The deal status comes from a Serializable extra on the host activity's intent, read in
 * onLayoutBefore; the report itself comes through bindData. Rendering waits until the fragment is
 * visible and data is stored, and it happens at most once.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.NewOhDealReportDetailDealInfoBean;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.bean.SaleDealDistributorBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailDealPicBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailDistributorInfoBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailEditRecordBean;
import com.cyleto.erp.bean.ViewOhDealReportBundleBean;
import com.cyleto.erp.wrapper.NewOhDealReportDetailDealInfoWrapper;
import com.cyleto.erp.wrapper.NewOhDealReportDetailDealPicWrapper;
import com.cyleto.erp.wrapper.NewOhDealReportDetailDistributorInfoWrapper;
import com.cyleto.erp.wrapper.NewOhDealReportDetailEditRecordWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

public class NewOhDealReportDetailDealInfoFrag extends BaseFragment<OhDealReportDetailBean.DataBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Read from the host activity's intent before the layout is built. renderData calls
     * getDealStatus on it without a null check, so the activity must supply the
     * "serializableExtra" extra.
     */
    private ViewOhDealReportBundleBean bundleBean;
    private OhDealReportDetailBean.DataBean resultDetail;
    /**
     * Latched true by the first renderData call, so the list is built only once.
     */
    private boolean isInit;
    private boolean isVisible;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewOhDealReportBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_oh_deal_report_detail_deal_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{1, 2, 9, 10},
                NewOhDealReportDetailDealInfoWrapper.class,
                NewOhDealReportDetailDistributorInfoWrapper.class,
                NewOhDealReportDetailEditRecordWrapper.class,
                NewOhDealReportDetailDealPicWrapper.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(OhDealReportDetailBean.DataBean data) {
        super.bindData(data);
        // Stored so onFragmentVisibleChange can render it later if the fragment is hidden now.
        resultDetail = data;
        if (isVisible) {
            renderData(resultDetail);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Covers the case where visibility arrives before bindData, or where the data came while
        // the fragment was hidden.
        if (isVisible && resultDetail != null) {
            renderData(resultDetail);
        }
    }

    private void renderData(OhDealReportDetailBean.DataBean data) {
        // After the first call, later data is ignored. A null first call still sets the flag and
        // leaves an empty list.
        if (!isInit) {
            isInit = true;
        } else {
            return;
        }
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        if (data != null) {
            OhDealReportDetailBean.SaleDealReportBean saleDealReport = data.getSaleDealReport();
            if (saleDealReport != null) {
                // The deal row is built only when the report is present, so a missing report
                // yields no rows at all.
                NewOhDealReportDetailDealInfoBean dealInfoBean = NewOhDealReportDetailDealInfoBean.create();
                // The deal status is taken from the intent extra, not from the report, while the
                // status label comes from the report.
                dealInfoBean.setDealStatus(bundleBean.getDealStatus());
                dealInfoBean.setRefuseNote(saleDealReport.getRefuseNote());
                dealInfoBean.setReturnNote(saleDealReport.getReturnNote());
                dealInfoBean.setStatusLabel(saleDealReport.getStatusLabel());
                dealInfoBean.setSn(saleDealReport.getSn());
                dealInfoBean.setTypeLabel(saleDealReport.getTypeLabel());
                // A missing office or unit shows as an empty string instead of throwing.
                dealInfoBean.setOfficeName(saleDealReport.getOffice() == null ? "" : saleDealReport.getOffice().getFullName());
                dealInfoBean.setUnitName(saleDealReport.getUnit() == null ? "" : saleDealReport.getUnit().getName());
                // The weak full name is passed first and the house number second.
                dealInfoBean.setHouseNo(StrOperateUtils.handleEmptyData(saleDealReport.getWeakFullName(), saleDealReport.getHouseNo()));
                dealInfoBean.setDealDate(saleDealReport.getDealDate());
                dealInfoBean.setArea(saleDealReport.getArea());
                dealInfoBean.setUnitPrice(saleDealReport.getUnitPrice());
                dealInfoBean.setTotalPrice(saleDealReport.getTotalPrice());
                dealInfoBean.setPayTypeLabel(saleDealReport.getPayTypeLabel());
                dealInfoBean.setDiscountMoney(saleDealReport.getDiscountMoney());
                dealInfoBean.setDiscountUnitPrice(saleDealReport.getDiscountUnitPrice());
                dealInfoBean.setDiscountTotalPrice(saleDealReport.getDiscountTotalPrice());
                dealInfoBean.setSubscription(saleDealReport.getSubscription());
                dealInfoBean.setDealPremium(saleDealReport.getDealPremium());
                dealInfoBean.setPreDealPremium(saleDealReport.getPreDealPremium());
                dealInfoBean.setPreDealBack(saleDealReport.getPreDealBack());
                dealInfoBean.setCustomerTypeLabel(saleDealReport.getCustomerTypeLabel());
                // The remarks also go to the photo row below, so the same text appears in two
                // rows.
                dealInfoBean.setOther(saleDealReport.getRemarks());
                dealInfoBean.setRaiseFlag(saleDealReport.getRaiseFlag());
                dealInfoBean.setRaiseMoney(saleDealReport.getRaiseMoney());
                // Only the raise date is converted with DateUtil and its yyyyMMdd constant; the
                // deal, create and update dates are passed through unchanged.
                dealInfoBean.setRaiseDate(DateUtil.convertDate(saleDealReport.getRaiseDate(), DateUtil.yyyyMMdd));
                listBeans.add(dealInfoBean);
                // A null distributor list adds no distributor rows, but the edit-record and photo
                // rows are still added.
                if (saleDealReport.getSaleDealDistributorList() != null) {
                    for (SaleDealDistributorBean bean : saleDealReport.getSaleDealDistributorList()) {
                        ViewNewOhDealReportDetailDistributorInfoBean distributorInfoBean = ViewNewOhDealReportDetailDistributorInfoBean.create();
                        // Each distributor row carries the report's type, so its wrapper can vary
                        // the display by report type.
                        distributorInfoBean.setReportType(saleDealReport.getType());
                        distributorInfoBean.setDistributorName(bean.getDistributorName());
                        // Shows "-" when the code is null or empty, or equals the company entity's
                        // simple name. For example, code "ABC" with simple name "ABC" shows "-".
                        // The isEmpty check runs first, so equals is never called on a null code.
                        distributorInfoBean.setDistributorCode((TextUtils.isEmpty(bean.getDistributorCode())
                                || (saleDealReport.getCompanyEntity() != null && bean.getDistributorCode()
                                .equals(saleDealReport.getCompanyEntity().getSimpleName()))) ? "-"
                                : bean.getDistributorCode());
                        distributorInfoBean.setDistributorPayPoint(bean.getDistributorPayPoint());
                        distributorInfoBean.setDistributorPayMoney(bean.getDistributorPayMoney());
                        distributorInfoBean.setDistributorPremium(bean.getDistributorPremium());
                        distributorInfoBean.setDistributorPayDate(bean.getDistributorPayDate());
                        distributorInfoBean.setDistriBackPrice(bean.getDistriBackPrice());
                        distributorInfoBean.setPayToalDate(bean.getPayToalDate());
                        distributorInfoBean.setDistributorSeeingPeople(bean.getDistributorSeeingPeople());
                        distributorInfoBean.setDistributorPhone(bean.getDistributorPhone());
                        listBeans.add(distributorInfoBean);
                    }
                }
                // Added after all distributor rows. A missing creator or updater shows an empty
                // name.
                ViewNewOhDealReportDetailEditRecordBean editRecordBean = ViewNewOhDealReportDetailEditRecordBean.create();
                editRecordBean.setCreateName(saleDealReport.getCreateBy() == null ? "" : saleDealReport.getCreateBy().getName());
                editRecordBean.setCreateDate(saleDealReport.getCreateDate());
                editRecordBean.setUpdateUserName(saleDealReport.getUpdateBy() == null ? "" : saleDealReport.getUpdateBy().getName());
                editRecordBean.setUpdateDate(saleDealReport.getUpdateDate());
                listBeans.add(editRecordBean);
                // Always the last row; it holds the remarks, the deal-bill flag and detail, and
                // the deal and other photos.
                ViewNewOhDealReportDetailDealPicBean dealPicBean = ViewNewOhDealReportDetailDealPicBean.create();
                dealPicBean.setRemarks(saleDealReport.getRemarks());
                dealPicBean.setIsDealBill(saleDealReport.getIsDealBill());
                dealPicBean.setDealBillDetail(saleDealReport.getDealBillDetail());
                dealPicBean.setDealPhoto(saleDealReport.getDealPhoto());
                dealPicBean.setOtherPhoto(saleDealReport.getOtherPhoto());
                listBeans.add(dealPicBean);
            }
        }
        // Refreshes the adapter even when the list is empty.
        adapter.setDataAndRefresh(listBeans);
    }
}
