/*
 * Builds the read-only customer section of a deal report detail screen: one row per deal customer,
 * then one row for the real buyer, all shown in a single RecyclerView. Data arrives through
 * bindData and is kept in resultDetail, while onFragmentVisibleChange tracks visibility, and
 * renderData runs only once both are present, whichever comes first. Phone numbers are shown in
 * full only to users with the customer-view permission or to the report's creator; everyone else
 * gets the hidden variants.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.bean.SaleDealCustomerBean;
import com.cyleto.erp.bean.ViewNewOhDealReportCustomerInfoBean;
import com.cyleto.erp.bean.ViewNewOhDealReportRealCustomerBean;
import com.cyleto.erp.wrapper.NewOhDealReportCustomerInfoWrapper;
import com.cyleto.erp.wrapper.NewOhDealReportRealCustomerWrapper;

import java.util.ArrayList;

public class NewOhDealReportDetailCustomerInfoFrag extends BaseFragment<OhDealReportDetailBean.DataBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onLayoutAfter, so renderData must not run before the layout step has finished.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private OhDealReportDetailBean.DataBean resultDetail;
    /**
     * Set on the first renderData call and never cleared, so rows are built once per fragment
     * instance.
     */
    private boolean isInit;
    /**
     * Last visibility reported by onFragmentVisibleChange; bindData uses it to decide whether to
     * render right away or wait.
     */
    private boolean isVisible;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_oh_deal_report_detail_customer_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Two view-type numbers are passed in the same order as the two wrapper classes, one per
        // row bean type this fragment adds.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{3, 4},
                NewOhDealReportCustomerInfoWrapper.class,
                NewOhDealReportRealCustomerWrapper.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(OhDealReportDetailBean.DataBean data) {
        super.bindData(data);
        // Kept so a later visibility change can render it when the data arrived while the fragment
        // was hidden.
        resultDetail = data;
        if (isVisible) {
            renderData(resultDetail);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Rendering also needs stored data, because onFragmentVisibleChange may fire before
        // bindData; the first call that has both builds the list.
        if (isVisible && resultDetail != null) {
            renderData(resultDetail);
        }
    }

    private void renderData(OhDealReportDetailBean.DataBean data) {
        // Only the first call gets past this point, so any later bindData with new data leaves the
        // shown rows unchanged. A first call with null data sets the flag and shows an empty list.
        if (!isInit) {
            isInit = true;
        } else {
            return;
        }
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        if (data != null) {
            OhDealReportDetailBean.SaleDealReportBean saleDealReport = data.getSaleDealReport();
            if (saleDealReport != null) {
                // Both ids default to an empty string rather than null, so the equals checks below
                // never throw when the user or the creator is missing.
                final String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                final String createId = saleDealReport.getCreateBy() == null ? "" : saleDealReport.getCreateBy().getId();
                // A null or empty customer list adds no customer rows, and that in turn suppresses
                // the real-customer row below.
                if (saleDealReport.getSaleDealCustomerList() != null
                        && saleDealReport.getSaleDealCustomerList().size() > 0) {
                    for (SaleDealCustomerBean bean : saleDealReport.getSaleDealCustomerList()) { // 成交客户信息
                        ViewNewOhDealReportCustomerInfoBean customerInfoBean = ViewNewOhDealReportCustomerInfoBean.create();
                        customerInfoBean.setPersonal(data.getPersonal());
                        customerInfoBean.setDepartment(data.getDepartment());
                        customerInfoBean.setDept(data.isDepd());
                        customerInfoBean.setCustomerId(bean.getCustomerId());
                        customerInfoBean.setCustomerName(bean.getCustomerName());
                        // Full mobile numbers are shown when the user has the permission or
                        // created the report; otherwise the hidden form is used.
                        if (!(UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view")
                                || userId.equals(createId))) {
                            customerInfoBean.setCustomerMobile(bean.getCustomerMobileHide());
                        } else {
                            customerInfoBean.setCustomerMobile(bean.getCustomerMobile());
                        }
                        customerInfoBean.setCustomerTypeLabel(bean.getCustomerTypeLabel());
                        customerInfoBean.setCustomerSex(bean.getCustomerSex());
                        customerInfoBean.setCustomerAge(bean.getCustomerAge());
                        customerInfoBean.setCustomerIdNumber(bean.getCustomerIdNumber());
                        customerInfoBean.setCustomerSource(bean.getCustomerSource());
                        customerInfoBean.setCustomerSourceLabel(bean.getCustomerSourceLabel());
                        customerInfoBean.setCustomerSourceDetail(bean.getSourceSubsidiaryLabel());
                        customerInfoBean.setCustomerCity(bean.getCustomerCity());
                        customerInfoBean.setCustomerPurchaseWill(bean.getCustomerPurchaseWill());
                        listBeans.add(customerInfoBean);
                    }
                }
                // The buyer row is added only after at least one customer row, so it always comes
                // last.
                if (listBeans.size() > 0) {
                    ViewNewOhDealReportRealCustomerBean realCustomerBean = ViewNewOhDealReportRealCustomerBean.create();
                    // When isSame is "1", the customer name is passed first and the buyer name
                    // second; any other value, including null, swaps that order.
                    realCustomerBean.setRealName(
                            "1".equals(saleDealReport.getIsSame()) ? StrOperateUtils
                                    .handleEmptyData(saleDealReport.getCustomerName(), saleDealReport.getBuyerName())
                                    : StrOperateUtils
                                    .handleEmptyData(saleDealReport.getBuyerName(), saleDealReport.getCustomerName()));
                    // Same visibility rule as the per-customer mobile: the hidden customer or
                    // buyer phone fields are used unless the user has the permission or is the
                    // creator.
                    if (!(UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view")
                            || userId.equals(createId))) {
                        // With isSame "1" the hidden customer mobile is passed first; otherwise
                        // the hidden buyer phone comes first.
                        realCustomerBean.setRealPhone("1".equals(saleDealReport.getIsSame())
                                ? StrOperateUtils.handleEmptyData(saleDealReport.getCustomerMobileHide(),
                                saleDealReport.getBuyerPhoneHide())
                                : StrOperateUtils.handleEmptyData(saleDealReport.getBuyerPhoneHide(),
                                saleDealReport.getCustomerMobileHide()));
                    } else {
                        realCustomerBean.setRealPhone("1".equals(saleDealReport.getIsSame())
                                ? StrOperateUtils.handleEmptyData(saleDealReport.getCustomerMobile(),
                                saleDealReport.getBuyerPhone())
                                : StrOperateUtils.handleEmptyData(saleDealReport.getBuyerPhone(),
                                saleDealReport.getCustomerMobile()));
                    }
                    realCustomerBean.setPersonal(data.getPersonal());
                    realCustomerBean.setDepartment(data.getDepartment());
                    realCustomerBean.setDept(data.isDepd());
                    listBeans.add(realCustomerBean);
                }
            }
        }
        // Called even when the list is empty, so a report without customers shows an empty list.
        adapter.setDataAndRefresh(listBeans);
    }

}
