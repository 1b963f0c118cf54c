/*
 * Turns one deal-detail response into a flat, typed row list for a RecyclerView with nine row
 * kinds. Data reaches the fragment through bindData. If the fragment is not yet visible, the data
 * is parked in initData and rendered when onFragmentVisibleChange reports visibility. renderData
 * builds three sections (deal info, customer info, commission split) as header beans with child
 * items, then flattens them into one adapter list. handleCommissionData groups allocation rows by
 * role for both the own-company list and the cross-company list, and the title bean decides which
 * of the two is shown. The isHideForType flag reaches the adapter whether it is set before or
 * after the layout is built.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.ApplyListBean;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.OhDealDealBean;
import com.cyleto.erp.bean.SaleDealBean;
import com.cyleto.erp.bean.SaleDealCustomerBean;
import com.cyleto.erp.bean.SaleDealDistributorBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionEmptyDataBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleItemBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionTitleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCustomerInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordDealInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordDistributorInfoBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordHeaderBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordRealCustomerBean;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionEmptyDataWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionRoleItemWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionRoleWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCommissionTitleWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordCustomerInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordDealInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordDistributorInfoWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordHeaderWrapper;
import com.cyleto.erp.wrapper.OhDealDetailRecordRealCustomerWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rendering happens at most once per instance, guarded by isInit, so any later bindData call does
 * not change what is displayed.
 */
public class OhDealDetailRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Section headers in display order. Each header's own items follow it directly in the
     * flattened list, and the list is rebuilt from scratch on render.
     */
    private ArrayList<ViewOhDealDetailRecordHeaderBean> headerBeans;

    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Latest data received while hidden. It is kept after rendering, so a later visibility change
     * reaches renderData again but stops at the isInit guard.
     */
    private OhDealDealBean.DataBean initData;
    /**
     * Last visibility reported by onFragmentVisibleChange. It starts false, so data bound before
     * the first visibility callback is always deferred.
     */
    private boolean isVisible;
    /**
     * Set on the first render, including a render that ends in the empty list, and never reset.
     */
    private boolean isInit;
    /**
     * Read in onLayoutAfter, because setIsHideForType cannot reach the adapter while the adapter
     * is still null.
     */
    private boolean isHideForType;
    // 业绩状态
    private String dealStatus;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        headerBeans = new ArrayList<>();

        // Status passed in through the intent extra "status". In renderData it goes as the first
        // argument to handleEmptyData, ahead of the deal's own status.
        dealStatus = getIntentStr("status");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_deal_detail_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The int array and the wrapper classes are paired by position (0 with the header wrapper
        // up to 8 with the empty-data wrapper), so any new row kind needs both a new id and a new
        // class in matching order.
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // 注册布局
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8},
                OhDealDetailRecordHeaderWrapper.class, OhDealDetailRecordDealInfoWrapper.class,
                OhDealDetailRecordDistributorInfoWrapper.class, OhDealDetailRecordCustomerInfoWrapper.class,
                OhDealDetailRecordRealCustomerWrapper.class, OhDealDetailRecordCommissionTitleWrapper.class,
                OhDealDetailRecordCommissionRoleWrapper.class, OhDealDetailRecordCommissionRoleItemWrapper.class,
                OhDealDetailRecordCommissionEmptyDataWrapper.class);
        // Applies a flag set through setIsHideForType before layout, when the adapter did not
        // exist yet.
        if (isHideForType) {
            adapter.setOtherData(true);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Renders deferred data only once the fragment is shown and something was actually bound.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    public void bindData(OhDealDealBean.DataBean data) {
        // When visible, the data renders right away without being stored; otherwise each call
        // replaces the pending data, so only the newest one is rendered.
        if (isVisible) {
            renderData(data);
        } else {
            this.initData = data;
        }
    }

    private void renderData(OhDealDealBean.DataBean data) {
        // Set before any work, so a null or empty input still consumes the single render.
        if (isInit) {
            return;
        }
        isInit = true;
        // 清空头部数据结构集合
        if (headerBeans.size() > 0) {
            headerBeans.clear();
        }
        SaleDealBean saleDeal = null;
        if (data != null) {
            saleDeal = data.getSaleDeal();
        }
        // Covers both a null response and a response without a sale deal.
        if (saleDeal == null) {
            // 无数据时刷新为空列表
            adapter.setDataAndRefresh(new ArrayList<SimpleBaseListBean>());
            return;
        }
        // 成交信息
        ViewOhDealDetailRecordHeaderBean headerBean = ViewOhDealDetailRecordHeaderBean.create();
        headerBean.setTitle("成交信息");
        headerBeans.add(headerBean);
        {
            ViewOhDealDetailRecordDealInfoBean dealInfoBean = ViewOhDealDetailRecordDealInfoBean.create();
            // 重新处理状态
            dealInfoBean.setDealStatus(StrOperateUtils.handleEmptyData(dealStatus, saleDeal.getStatus()));
            dealInfoBean.setRefuseNote(saleDeal.getRefuseNote());
            dealInfoBean.setReturnNote(saleDeal.getReturnNote());
            dealInfoBean.setStatusLabel(saleDeal.getStatusLabel());
            dealInfoBean.setSn(saleDeal.getSn());
            dealInfoBean.setCustomerType(saleDeal.getCustomerTypeLabel());
            // A missing unit gives an empty project name instead of a NullPointerException.
            dealInfoBean.setProjectName(saleDeal.getUnit() == null ? "" : saleDeal.getUnit().getName());
            dealInfoBean.setHouseNo(saleDeal.getWeakFullName());
            dealInfoBean.setDealDate(saleDeal.getDealDate());
            dealInfoBean.setArea(saleDeal.getArea());
            dealInfoBean.setUnitPrice(saleDeal.getUnitPrice());
            dealInfoBean.setTotalPrice(saleDeal.getTotalPrice());
            dealInfoBean.setPayTypeLabel(saleDeal.getPayTypeLabel());
            // 预收数据
            dealInfoBean.setPreReceivePoint(saleDeal.getPreReceivePoint());
            dealInfoBean.setPreReceiveMoney(saleDeal.getPreReceiveMoney());

            dealInfoBean.setDiscountMoney(saleDeal.getDiscountMoney());

            dealInfoBean.setBasicPoint(saleDeal.getBasicPoint());
            dealInfoBean.setBasicMoney(saleDeal.getBasicMoney());
            dealInfoBean.setAddPoint(saleDeal.getAddPoint());
            dealInfoBean.setAddMoney(saleDeal.getAddMoney());
            dealInfoBean.setRealDiscountMoney(saleDeal.getRealDiscountMoney());

            dealInfoBean.setDealPremium(saleDeal.getDealPremium());
            dealInfoBean.setPaybackerLabel(saleDeal.getPaybackerLabel());
            dealInfoBean.setPreDealPremium(saleDeal.getPreDealPremium());
            dealInfoBean.setPreDealBack(saleDeal.getPreDealBack());
            dealInfoBean.setLawsuitStatusLabel(saleDeal.getLawsuitStatusLabel());
            // 拉升数据
            dealInfoBean.setRaiseFlag(saleDeal.getRaiseFlag());
            dealInfoBean.setRaiseMoney(saleDeal.getRaiseMoney());
            // The raise date is reformatted with DateUtil's yyyyMMdd pattern before display.
            dealInfoBean.setRaiseDate(DateUtil.convertDate(saleDeal.getRaiseDate(),DateUtil.yyyyMMdd));
            // 处理佣金划扣
            if (data.getApplyList() != null && data.getApplyList().size() > 0) {
                ArrayList<String> strs = new ArrayList<>();
                for (ApplyListBean applyListBean : data.getApplyList()) {
                    strs.add(applyListBean.getBackNumber());
                }
                dealInfoBean.setDealBack(Func.calculationAdd(strs).toPlainString());
            }
            // 注册数据
            headerBean.getItems().add(dealInfoBean);
            // 分销商信息
            if (saleDeal.getSaleDealDistributorList() != null) {
                // Distributor rows go in the same section after the deal summary, keeping the
                // server's order.
                for (SaleDealDistributorBean bean : saleDeal.getSaleDealDistributorList()) {
                    ViewOhDealDetailRecordDistributorInfoBean distributorInfoBean = ViewOhDealDetailRecordDistributorInfoBean.create();
                    distributorInfoBean.setDistributorName(bean.getDistributorName());
                    distributorInfoBean.setDistributorCode(bean.getDistributorCode());
                    distributorInfoBean.setDistributorPayPoint(bean.getDistributorPayPoint());
                    distributorInfoBean.setDistributorPayTotal(bean.getDistributorPayTotal());
                    distributorInfoBean.setDistributorPayMoney(bean.getDistributorPayMoney());
                    distributorInfoBean.setDistributorPremium(bean.getDistributorPremium());
                    distributorInfoBean.setDistriBackPrice(bean.getDistriBackPrice());
                    // 绑定
                    headerBean.getItems().add(distributorInfoBean);
                }
            }
        }
        // 客户信息
        headerBean = ViewOhDealDetailRecordHeaderBean.create();
        headerBean.setTitle("客户信息");
        headerBeans.add(headerBean);
        {
            // Current user id from stored preferences, or an empty string when none is stored.
            String user = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            List<SaleDealBean.ReportListBean> list = saleDeal.getReportList();
            // "---" is a placeholder. After the loop, createId equals the user id only when a
            // report created by that user exists, so the check user.equals(createId) below means
            // "the current user filed a report for this deal".
            String createId = "---";
            // 查找当前用户创建的报备
            if (list != null) {
                for (SaleDealBean.ReportListBean bean : list) {
                    CreateByBean by = bean.getCreateBy();
                    if (by != null && user.equals(by.getId())) {
                        createId = by.getId();
                        break;
                    }
                }
            }
            if (saleDeal.getSaleDealCustomerList() != null && saleDeal.getSaleDealCustomerList().size() > 0) {
                for (SaleDealCustomerBean bean : saleDeal.getSaleDealCustomerList()) {
                    ViewOhDealDetailRecordCustomerInfoBean customerInfoBean = ViewOhDealDetailRecordCustomerInfoBean.create();
                    customerInfoBean.setCustomerName(bean.getCustomerName());
                    // The full mobile number is shown when the user holds the customer-view
                    // permission or created a report; otherwise the masked variant is used.
                    if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view") ||
                            user.equals(createId)) {
                        customerInfoBean.setCustomerMobile(bean.getCustomerMobile());
                    } else {
                        customerInfoBean.setCustomerMobile(bean.getCustomerMobileHide());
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
                    // 配置查看数据
                    customerInfoBean.setId(bean.getId());
                    customerInfoBean.setPersonal(data.getPersonal());
                    customerInfoBean.setDepartment(data.getDepartment());
                    customerInfoBean.setHideNumber(data.getHideNumber());
                    customerInfoBean.setDept(data.isDept());
                    // 注册数据
                    headerBean.getItems().add(customerInfoBean);
                }
            }
            // 重新封装实际客户
            ViewOhDealDetailRecordRealCustomerBean realCustomerBean = ViewOhDealDetailRecordRealCustomerBean.create();
            realCustomerBean.setPersonal(data.getPersonal());
            realCustomerBean.setDepartment(data.getDepartment());
            realCustomerBean.setDept(data.isDept());
            // 为"1"时优先取意向客户,否则优先取购房人
            realCustomerBean.setRealName("1".equals(saleDeal.getIsSame()) ? StrOperateUtils.handleEmptyData(saleDeal.getCustomerName(), saleDeal.getBuyerName()) :
                    StrOperateUtils.handleEmptyData(saleDeal.getBuyerName(), saleDeal.getCustomerName()));
            // The same visibility rule as the per-customer rows applies here, choosing between the
            // plain and the masked phone pairs in the same isSame order.
            if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view") ||
                    user.equals(createId)) {
                realCustomerBean.setRealPhone("1".equals(saleDeal.getIsSame()) ? StrOperateUtils.handleEmptyData(saleDeal.getCustomerMobile(), saleDeal.getBuyerPhone()) :
                        StrOperateUtils.handleEmptyData(saleDeal.getBuyerPhone(), saleDeal.getCustomerMobile()));
            } else {
                realCustomerBean.setRealPhone("1".equals(saleDeal.getIsSame()) ? StrOperateUtils.handleEmptyData(saleDeal.getCustomerMobileHide(), saleDeal.getBuyerPhoneHide()) :
                        StrOperateUtils.handleEmptyData(saleDeal.getBuyerPhoneHide(), saleDeal.getCustomerMobileHide()));
            }
            // 注册数据
            headerBean.getItems().add(realCustomerBean);
        }
        // 业绩分成
        headerBean = ViewOhDealDetailRecordHeaderBean.create();
        headerBean.setTitle("业绩分成");
        headerBeans.add(headerBean);
        {
            // The title bean must stay the first item of this section, because the flattening loop
            // finds the commission lists through getItems().get(0).
            ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = ViewOhDealDetailRecordCommissionTitleBean.create();
            headerBean.getItems().add(commissionTitleBean);
            // 先处理本公司编辑
            handleCommissionData(data.getSaleRoles(), saleDeal.getAllocationModels(), commissionTitleBean.getCommission());
            // 处理跨公司编辑
            handleCommissionData(data.getOtherSaleRoles(), saleDeal.getOtherAllocationModels(), commissionTitleBean.getOtherCompanyCommission());
        }

        // 遍历注册列表
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        // Every header is emitted. Its children are emitted only when the header is expanded
        // (isShow) and has at least one item.
        for (ViewOhDealDetailRecordHeaderBean headerBean1 : headerBeans) {
            listBeans.add(headerBean1);
            if (!headerBean1.isShow() || headerBean1.getItems().size() <= 0) {
                continue;
            }
            listBeans.addAll(headerBean1.getItems());
            // For the commission section the output is header, title bean, then exactly one of the
            // two lists. For example, with isShowOtherCompany false and one own-company role
            // holding two allocations, it is header, title, role row, item, item.
            if (headerBean1.getItems().get(0) instanceof ViewOhDealDetailRecordCommissionTitleBean) {
                ViewOhDealDetailRecordCommissionTitleBean commissionTitleBean = (ViewOhDealDetailRecordCommissionTitleBean) headerBean1.getItems().get(0);
                // 是否显示跨公司分成
                if (commissionTitleBean.isShowOtherCompany()) {
                    listBeans.addAll(commissionTitleBean.getOtherCompanyCommission());
                } else {
                    listBeans.addAll(commissionTitleBean.getCommission());
                }
            }
        }

        adapter.setDataAndRefresh(listBeans);
    }

    /**
     * 处理比例数据
     *
     * @param saleRoles        角色数据
     * @param allocationModels 分配数据
     * @param beans            生成数据
     */
    private void handleCommissionData(List<SaleRolesBean> saleRoles, List<AllocationModelsBean> allocationModels, ArrayList<SimpleBaseListBean> beans) {
        // 先根据角色分组
        LinkedHashMap<String, SaleRolesBean> map = new LinkedHashMap<>();
        LinkedHashMap<String, ArrayList<AllocationModelsBean>> allocationModelsMap = new LinkedHashMap<>();
        if (saleRoles != null) {
            for (SaleRolesBean saleRole : saleRoles) {
                map.put(saleRole.getId(), saleRole);
                allocationModelsMap.put(saleRole.getId(), new ArrayList<>());
            }
        }
        if (allocationModels != null) {
            for (AllocationModelsBean modelsBean : allocationModels) {
                // An allocation whose role is not in saleRoles keeps its existing roleName and
                // forms a new group, placed after all known roles in first-seen order.
                SaleRolesBean bean = map.get(modelsBean.getRole());
                // 重新修改名称
                if (bean != null) {
                    // A non-empty alias takes priority over the role's plain name.
                    modelsBean.setRoleName(TextUtils.isEmpty(bean.getAliasName()) ? bean.getName() : bean.getAliasName());
                }
                // 归类到同一组里
                ArrayList<AllocationModelsBean> modelsBeans = allocationModelsMap.get(modelsBean.getRole());
                if (modelsBeans == null) {
                    modelsBeans = new ArrayList<>();
                    allocationModelsMap.put(modelsBean.getRole(), modelsBeans);
                }
                modelsBeans.add(modelsBean);
            }
        }
        // 遍历注册角色名
        for (Map.Entry<String, ArrayList<AllocationModelsBean>> entry : allocationModelsMap.entrySet()) {
            ArrayList<AllocationModelsBean> value = entry.getValue();
            if (value != null && value.size() > 0) {
                // The first allocation of each group also emits a role header row. For example,
                // with roles A, B and allocations a1(B), a2(A), a3(B), the output is role A, a2,
                // role B, a1, a3; roles with no allocations emit nothing.
                for (int i = 0; i < value.size(); i++) {
                    AllocationModelsBean bean = value.get(i);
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
        // The empty-data row is added only when the target list is still empty, meaning no
        // allocations at all were grouped into it.
        if (beans.size() == 0) {
            beans.add(ViewOhDealDetailRecordCommissionEmptyDataBean.create());
        }
    }

    /**
     * Only true is pushed to the adapter, followed by a full refresh. Passing false changes only
     * the field, and the adapter keeps whatever setting it already has.
     */
    public void setIsHideForType(boolean hideForType) {
        isHideForType = hideForType;
        if (hideForType && adapter != null) {
            adapter.setOtherData(true);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isHideForType() {
        return isHideForType;
    }
}
