/*
 * Turns one sale-deal report into a flat, read-only list of rows for a multi-view-type
 * RecyclerView, grouped under three titled sections: deal info, customer info and commission
 * split. bindData stores the report, the two role lists and the company id, and renders at once
 * only if the fragment is visible; otherwise onFragmentVisibleChange renders when it becomes
 * visible. renderData builds header beans that each own their item beans, then flattens them into
 * the adapter's list. It does this at most once per fragment instance because of the isInit latch.
 * Commission rows are split into own-company and other-company groups, and handleCommissionData
 * groups each set by role.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.SaleDealBean;
import com.cyleto.erp.bean.SaleDealCustomerBean;
import com.cyleto.erp.bean.SaleDealDistributorBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionEmptyDataBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleItemBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionTitleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCustomerInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordHeaderBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordRealCustomerBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDealInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDealPicBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDistributorInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportEditRecordBean;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionEmptyDataWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionRoleItemWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionRoleWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionTitleWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCustomerInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordHeaderWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordRealCustomerWrapper;
import com.cyleto.erp.wrapper.OhDealDetailReportDealInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailReportDealPicWrapper;
import com.cyleto.erp.wrapper.OhDealDetailReportDistributorInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailReportEditRecordWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：报备信息
 */

public class OhDealDetailReportFragment extends BaseFragment{
    /**
     * Filled by ButterKnife from the layout given by onLayoutId; onLayoutAfter dereferences it, so
     * binding must be done by then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last value passed to onFragmentVisibleChange; bindData reads it to choose between rendering
     * now and waiting until the fragment becomes visible.
     */
    private boolean isVisible;
    /**
     * Latch set on the first renderData call and never cleared here, so later bindData calls with
     * new data do not rebuild the list.
     */
    private boolean isInit;
    /**
     * Report stored by bindData; it stays null until the first call, and onFragmentVisibleChange
     * renders only when it is non-null.
     */
    private SaleDealBean.ReportListBean reportListBean;
    /**
     * Section headers in display order; each one carries its own rows in getItems(), and
     * renderData flattens them.
     */
    private ArrayList<ViewOhDealDetailRecordHeaderBean> headerBeans;
    private String dealStatus;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Roles for the user's own company; handleCommissionData uses them to name and order the
     * own-company commission rows.
     */
    private List<SaleRolesBean> saleRoles;
    /**
     * Roles for other companies, used the same way for the other-company commission rows.
     */
    private List<SaleRolesBean> otherSaleRoles;
    /**
     * Compared with each allocation model's company id to decide which commission group the model
     * belongs to.
     */
    private String companyId;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        headerBeans = new ArrayList<>();
        dealStatus = getIntentStr("status");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_deal_detail_case_report;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,
                new int[]{
                        //成交信息列表头Title
                        0,
                        //成交信息
                        1,
                        //分销商信息
                        2,
                        //操作记录
                        9,
                        //客户信息
                        3,
                        //真实客户
                        4,
                        //业绩分成标题
                        5,
                        //分成角色
                        6,
                        //分成人列表
                        7,
                        //空数据
                        8,
                        //拍照列表
                        10,
                },
                OhDealDetailRecordHeaderWrapper.class,
                OhDealDetailReportDealInfoWrapper.class,
                OhDealDetailReportDistributorInfoWrapper.class,
                OhDealDetailReportEditRecordWrapper.class,
                OhDealDetailRecordCustomerInfoWrapper.class,
                OhDealDetailRecordRealCustomerWrapper.class,
                OhDealDetailRecordCommissionTitleWrapper.class,
                OhDealDetailRecordCommissionRoleWrapper.class,
                OhDealDetailRecordCommissionRoleItemWrapper.class,
                OhDealDetailRecordCommissionEmptyDataWrapper.class,
                OhDealDetailReportDealPicWrapper.class
        );
        // The adapter holds no rows until renderData calls setDataAndRefresh.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores all inputs in fields so a deferred render can use them later, and renders right away
     * only when visible. Because of isInit, only the first render that actually runs fills the
     * list.
     */
    public void bindData(SaleDealBean.ReportListBean reportListBean, List<SaleRolesBean> saleRoles,
                         List<SaleRolesBean> otherSaleRoles, String companyId) {
        this.reportListBean = reportListBean;
        this.saleRoles = saleRoles;
        this.otherSaleRoles = otherSaleRoles;
        this.companyId = companyId;
        if (isVisible) {
            renderData(reportListBean);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            if (reportListBean != null) {
                renderData(reportListBean);
            }
        }
    }

    /**
     * Called with the stored field as its argument, so the parameter and the field hold the same
     * report. The latch is set before any work is done.
     */
    private void renderData(SaleDealBean.ReportListBean reportListBean) {
        if (!isInit) {
            isInit = true;
            if (headerBeans.size() > 0) {
                headerBeans.clear();
            }
            // With a null report, no sections are built and the adapter gets an empty list.
            // bindData passes its argument on without a null check, and isInit is already true, so
            // that empty list stays.
            if (reportListBean != null) {
                // First section: deal info. Its rows are the deal-info bean, one bean per
                // distributor, the edit record and the photo bean, in that order.
                ViewOhDealDetailRecordHeaderBean headerBean = ViewOhDealDetailRecordHeaderBean.create();
                headerBean.setTitle("成交信息");
                headerBeans.add(headerBean);
                //1.成交信息数据
                ViewOhDealDetailReportDealInfoBean dealInfoBean = ViewOhDealDetailReportDealInfoBean.create();
                dealInfoBean.setDealStatus(reportListBean.getStatus());
                dealInfoBean.setRefuseNote(reportListBean.getRefuseNote());
                dealInfoBean.setReturnNote(reportListBean.getReturnNote());
                dealInfoBean.setStatusLabel(reportListBean.getStatusLabel());
                dealInfoBean.setSn(reportListBean.getSn());
                dealInfoBean.setTypeLabel(reportListBean.getTypeLabel());
                dealInfoBean.setType(reportListBean.getType());
                // A missing office or unit becomes an empty string rather than null for the row.
                dealInfoBean.setOfficeName(reportListBean.getOffice() == null ? "" : reportListBean.getOffice().getFullName());
                dealInfoBean.setUnitName(reportListBean.getUnit() == null ? "" : reportListBean.getUnit().getName());
                dealInfoBean.setHouseNo(reportListBean.getWeakFullName());
                dealInfoBean.setDealDate(reportListBean.getDealDate());
                dealInfoBean.setArea(reportListBean.getArea());
                dealInfoBean.setUnitPrice(reportListBean.getUnitPrice());
                dealInfoBean.setTotalPrice(reportListBean.getTotalPrice());
                dealInfoBean.setPayTypeLabel(reportListBean.getPayTypeLabel());
                dealInfoBean.setDiscountMoney(reportListBean.getDiscountMoney());
                dealInfoBean.setDiscountUnitPrice(reportListBean.getDiscountUnitPrice());
                dealInfoBean.setDiscountTotalPrice(reportListBean.getDiscountTotalPrice());
                dealInfoBean.setSubscription(reportListBean.getSubscription());
                dealInfoBean.setDealPremium(reportListBean.getDealPremium());
                dealInfoBean.setPreDealPremium(reportListBean.getPreDealPremium());
                dealInfoBean.setPreDealBack(reportListBean.getPreDealBack());
                dealInfoBean.setDealBack(reportListBean.getDealBack());
                dealInfoBean.setCustomerTypeLabel(reportListBean.getCustomerTypeLabel());
                dealInfoBean.setRaiseFlag(reportListBean.getRaiseFlag());
                // Only the raise date is reformatted here, through DateUtil.convertDate with its
                // yyyyMMdd pattern constant. The other dates are passed through unchanged.
                dealInfoBean.setRaiseDate(
                        DateUtil.convertDate(reportListBean.getRaiseDate(), DateUtil.yyyyMMdd)
                );
                dealInfoBean.setRaiseMoney(reportListBean.getRaiseMoney());
                headerBean.getItems().add(dealInfoBean);
                //2.添加分销商信息
                if (reportListBean.getSaleDealDistributorList() != null) {
                    for (SaleDealDistributorBean bean : reportListBean.getSaleDealDistributorList()) {
                        //分销商信息
                        ViewOhDealDetailReportDistributorInfoBean distributorInfoBean = ViewOhDealDetailReportDistributorInfoBean.create();
                        //判断分销类型
                        distributorInfoBean.setReportType(reportListBean.getType());
                        distributorInfoBean.setDistributorName(bean.getDistributorName());
                        // Shows "-" when the code is empty or equals the company entity's simple
                        // name. For example, code "ABC" with simple name "ABC" gives "-", and
                        // "ABC" with "XYZ" gives "ABC". isEmpty runs first, so equals is never
                        // called on a null code.
                        distributorInfoBean.setDistributorCode(
                                (
                                        TextUtils.isEmpty(bean.getDistributorCode())
                                                || (
                                                reportListBean.getCompanyEntity() != null
                                                        && bean.getDistributorCode().equals(reportListBean.getCompanyEntity().getSimpleName())
                                        )
                                ) ? "-" : bean.getDistributorCode()
                        );
                        distributorInfoBean.setDistributorPayPoint(bean.getDistributorPayPoint());
                        distributorInfoBean.setDistributorPayMoney(bean.getDistributorPayMoney());
                        distributorInfoBean.setDistributorPremium(bean.getDistributorPremium());
                        distributorInfoBean.setDistributorPayDate(bean.getDistributorPayDate());
                        distributorInfoBean.setDistriBackPrice(bean.getDistriBackPrice());
                        distributorInfoBean.setPayToalDate(bean.getPayToalDate());
                        distributorInfoBean.setDistributorSeeingPeople(bean.getDistributorSeeingPeople());
                        distributorInfoBean.setDistributorPhone(bean.getDistributorPhone());
                        headerBean.getItems().add(distributorInfoBean);
                    }
                }
                //3.添加操作记录
                ViewOhDealDetailReportEditRecordBean editRecordBean = ViewOhDealDetailReportEditRecordBean.create();
                // A missing creator or updater gives an empty name, and the dates are passed
                // through as they are.
                editRecordBean.setCreateName(
                        reportListBean.getCreateBy() == null ? "" : reportListBean.getCreateBy().getName()
                );
                editRecordBean.setCreateDate(reportListBean.getCreateDate());
                editRecordBean.setUpdateUserName(
                        reportListBean.getUpdateUserTemporary() == null ? "" : reportListBean.getUpdateUserTemporary().getName()
                );
                editRecordBean.setUpdateDate(reportListBean.getUpdateDate());
                headerBean.getItems().add(editRecordBean);
                //4.添加拍照栏目
                ViewOhDealDetailReportDealPicBean dealPicBean = ViewOhDealDetailReportDealPicBean.create();
                dealPicBean.setRemarks(reportListBean.getRemarks());
                dealPicBean.setIsDealBill(reportListBean.getIsDealBill());
                dealPicBean.setDealBillDetail(reportListBean.getDealBillDetail());
                dealPicBean.setDealPhoto(reportListBean.getDealPhoto());
                dealPicBean.setOtherPhoto(reportListBean.getOtherPhoto());
                headerBean.getItems().add(dealPicBean);
                //客户信息
                headerBean = ViewOhDealDetailRecordHeaderBean.create();
                headerBean.setTitle("客户信息");
                headerBeans.add(headerBean);
                // userId comes from stored user properties with "" as the default; createId is ""
                // when the report has no creator. The phone-visibility checks below compare these
                // two values.
                String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                String createId = reportListBean.getCreateBy() == null ? "" : reportListBean.getCreateBy().getId();
                //1.添加客户信息
                if (reportListBean.getSaleDealCustomerList() != null && reportListBean.getSaleDealCustomerList().size() > 0) {
                    for (SaleDealCustomerBean bean : reportListBean.getSaleDealCustomerList()) {
                        ViewOhDealDetailRecordCustomerInfoBean customerInfoBean = ViewOhDealDetailRecordCustomerInfoBean.create();
                        customerInfoBean.setCustomerName(bean.getCustomerName());
                        if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view")) {
                            customerInfoBean.setCustomerMobile(bean.getCustomerMobile());
                        } else {
                            //判断创建人是否登录用户
                            if (userId.equals(createId)) {
                                customerInfoBean.setCustomerMobile(bean.getCustomerMobile());
                            } else {
                                customerInfoBean.setCustomerMobile(bean.getCustomerMobileHide());
                            }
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
                        // These deal-level flags are copied into every customer row, so every row
                        // of one report carries the same values.
                        customerInfoBean.setPersonal(reportListBean.getPersonal());
                        customerInfoBean.setDepartment(reportListBean.getDepartment());
                        customerInfoBean.setHideNumber(reportListBean.getHideNumber());
                        customerInfoBean.setDept(reportListBean.isDept());
                        headerBean.getItems().add(customerInfoBean);
                    }
                }
                //2.添加真实客户内容
                ViewOhDealDetailRecordRealCustomerBean realCustomerBean = ViewOhDealDetailRecordRealCustomerBean.create();
                realCustomerBean.setPersonal(reportListBean.getPersonal());
                realCustomerBean.setDepartment(reportListBean.getDepartment());
                realCustomerBean.setDept(reportListBean.isDept());
                realCustomerBean.setRealName(
                        "1".equals(reportListBean.getIsSame()) ?
                                StrOperateUtils.handleEmptyData(reportListBean.getCustomerName(), reportListBean.getBuyerName())
                                : StrOperateUtils.handleEmptyData(reportListBean.getBuyerName(), reportListBean.getCustomerName())
                );
                // The phone follows the same three-way rule as the customer rows and the same
                // isSame argument order. The last branch uses the hidden customer and buyer phone
                // variants.
                if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view")) {
                    realCustomerBean.setRealPhone(
                            "1".equals(reportListBean.getIsSame()) ?
                                    StrOperateUtils.handleEmptyData(reportListBean.getCustomerMobile(), reportListBean.getBuyerPhone())
                                    : StrOperateUtils.handleEmptyData(reportListBean.getBuyerPhone(), reportListBean.getCustomerMobile())
                    );
                } else {
                    //判断创建人是否登录用户
                    if (userId.equals(createId)) {
                        realCustomerBean.setRealPhone(
                                "1".equals(reportListBean.getIsSame()) ?
                                        StrOperateUtils.handleEmptyData(reportListBean.getCustomerMobile(), reportListBean.getBuyerPhone())
                                        : StrOperateUtils.handleEmptyData(reportListBean.getBuyerPhone(), reportListBean.getCustomerMobile())
                        );
                    } else {
                        realCustomerBean.setRealPhone(
                                "1".equals(reportListBean.getIsSame()) ?
                                        StrOperateUtils.handleEmptyData(reportListBean.getCustomerMobileHide(), reportListBean.getBuyerPhoneHide())
                                        : StrOperateUtils.handleEmptyData(reportListBean.getBuyerPhoneHide(), reportListBean.getCustomerMobileHide())
                        );
                    }
                }
                headerBean.getItems().add(realCustomerBean);
                //角色标题
                headerBean = ViewOhDealDetailRecordHeaderBean.create();
                headerBean.setTitle("业绩分成");
                headerBeans.add(headerBean);
                //添加业绩分成标题
                ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = ViewOhDealDetailRecordCommissionTitleBean.create();
                headerBean.getItems().add(commissionTitleBean);
                //分类
                ArrayList<AllocationModelsBean> allocationModels = new ArrayList<>();
                ArrayList<AllocationModelsBean> otherAllocationModels = new ArrayList<>();
                for (AllocationModelsBean allocationModel : reportListBean.getAllocationModels()) {
                    if (TextUtils.isEmpty(allocationModel.getCompanyId())) {
                        allocationModels.add(allocationModel);
                    } else {
                        if (allocationModel.getCompanyId().equals(companyId)) {
                            allocationModels.add(allocationModel);
                        } else {
                            otherAllocationModels.add(allocationModel);
                        }
                    }
                }
                // Fills both lists held by the title bean. Each list ends up with at least one
                // row, since handleCommissionData adds an empty-data row when nothing else is
                // produced.
                handleCommissionData(saleRoles, allocationModels, commissionTitleBean.getCommission());
                handleCommissionData(otherSaleRoles, otherAllocationModels, commissionTitleBean.getOtherCompanyCommission());
            }
            //装载列表
            ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
            for (ViewOhDealDetailRecordHeaderBean headerBean : headerBeans) {
                listBeans.add(headerBean);
                if (headerBean.isShow()) {
                    listBeans.addAll(headerBean.getItems());
                    //展开角色数据
                    if (headerBean.getItems().size() > 0 && headerBean.getItems().get(0) instanceof ViewOhDealDetailRecordCommissionTitleBean) {
                        ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = (ViewOhDealDetailRecordCommissionTitleBean) headerBean.getItems().get(0);
                        if (commissionTitleBean.isShowOtherCompany()) {
                            listBeans.addAll(commissionTitleBean.getOtherCompanyCommission());
                        } else {
                            listBeans.addAll(commissionTitleBean.getCommission());
                        }
                    }
                }
            }
            // Replaces the adapter's data with the flattened rows.
            adapter.setDataAndRefresh(listBeans);
        }
    }

    /**
     * Groups allocation models by role id and appends to beans a role header followed by that
     * role's item rows for each non-empty group. Roles from saleRoles come first in their list
     * order; role ids not found there follow in the order they first appear.
     */
    private void handleCommissionData(List<SaleRolesBean> saleRoles, List<AllocationModelsBean> allocationModels, ArrayList<SimpleBaseListBean> beans) {
        // Looks up roles by id. The linked map is pre-seeded with an empty list for every known
        // role, in saleRoles order, so the output follows role order rather than allocation order.
        ArrayMap<String, SaleRolesBean> map = new ArrayMap<String, SaleRolesBean>();
        LinkedHashMap<String, ArrayList<AllocationModelsBean>> allocationModelsMap = new LinkedHashMap<>();
        if (saleRoles != null) {
            for (SaleRolesBean saleRole : saleRoles) {
                map.put(saleRole.getId(), saleRole);
                allocationModelsMap.put(saleRole.getId(), new ArrayList<AllocationModelsBean>());
            }
        }
        if (allocationModels != null) {
            for (AllocationModelsBean modelsBean : allocationModels) {
                SaleRolesBean bean = map.get(modelsBean.getRole());
                // The alias name wins when it is non-empty, otherwise the plain name is used.
                // Models whose role is not in the map keep whatever roleName they already had.
                if (bean != null) {
                    modelsBean.setRoleName(
                            TextUtils.isEmpty(bean.getAliasName()) ? bean.getName() : bean.getAliasName()
                    );
                }
                ArrayList<AllocationModelsBean> modelsBeans = allocationModelsMap.get(modelsBean.getRole());
                // Unknown role ids get a fresh list appended after the seeded ones. For example,
                // roles [R1, R2] and models with roles R2, X, R1 produce the groups R1, R2, X.
                if (modelsBeans == null) {
                    modelsBeans = new ArrayList<>();
                    allocationModelsMap.put(modelsBean.getRole(), modelsBeans);
                }
                modelsBeans.add(modelsBean);
            }
        }

        //判断哪一种角色列表items
        for (Map.Entry<String, ArrayList<AllocationModelsBean>> entry : allocationModelsMap.entrySet()) {
            ArrayList<AllocationModelsBean> value = entry.getValue();
            // Roles that received no models are skipped, so no header row appears for them.
            if (value != null && value.size() > 0) {
                for (int i = 0; i < value.size(); i++) {
                    AllocationModelsBean bean = value.get(i);
                    // The header is added only before the first item and takes its label from that
                    // first model's roleName.
                    if (i == 0) {
                        ViewOhDealDetailRecordCommissionRoleBean roleBean = ViewOhDealDetailRecordCommissionRoleBean.create();
                        roleBean.setRoleName(bean.getRoleName());
                        beans.add(roleBean);
                    }
                    ViewOhDealDetailRecordCommissionRoleItemBean itemBean = ViewOhDealDetailRecordCommissionRoleItemBean.create();
                    itemBean.setModelsBean(bean);
                    beans.add(itemBean);
                }
            }
        }

        // If the target list is still empty, meaning no role had any model, a single empty-data
        // row is added so the section still shows a row.
        if (beans.size() == 0) {
            beans.add(ViewOhDealDetailRecordCommissionEmptyDataBean.create());
        }
    }
}
