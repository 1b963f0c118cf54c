/*
 * Holds the sales roles list and converts it into commission title rows. Hidden roles are dropped,
 * and each remaining role becomes one title bean with one child item attached.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售专员-获取营销角色:
 */
public class ResultSaleRoleGetListBean extends BaseBean {
    private List<SaleRolesBean> data;

    public List<SaleRolesBean> getData() {
        return data;
    }

    public void setData(List<SaleRolesBean> data) {
        this.data = data;
    }

    /**转换到 OhCommissionTitleBeans
     */
    public ArrayList<OhCommissionTitleBean> convertToOhCommissionTitleBeans() {
        ArrayList<OhCommissionTitleBean> titleBeans = new ArrayList<>();
        // A null or empty list yields an empty, non-null ArrayList, so callers can iterate the
        // result without a null check.
        if (data != null && data.size() > 0) {
            for (SaleRolesBean saleRolesBean : data) {

                // Only an isShow of exactly "0" hides a role. Null, "1" or any other value keeps
                // it, because the literal is the receiver of equals.
                if (!"0".equals(saleRolesBean.getIsShow())) {
                    OhCommissionTitleBean ohCommissionTitleBean = OhCommissionTitleBean.create();
                    ohCommissionTitleBean.setId(saleRolesBean.getId());
                    ohCommissionTitleBean.setIsShFlag(saleRolesBean.getIsShFlag());
                    // The alias wins when it is non-empty. For a null or "" alias the name is used
                    // instead, and the chosen value passes through handleEmptyData with "" as its
                    // second argument.
                    ohCommissionTitleBean.setTitle(StrOperateUtils.handleEmptyData(TextUtils.isEmpty(saleRolesBean.getAliasName()) ? saleRolesBean.getName() : saleRolesBean.getAliasName(), ""));
                    ohCommissionTitleBean.setType(StrOperateUtils.handleEmptyData(saleRolesBean.getTypeLabel(), ""));
                    ohCommissionTitleBean.setPointLimit(saleRolesBean.getPointLimit());
                    ohCommissionTitleBean.setSaleRole(saleRolesBean);
                    //子类
                    OhCommissionContentItemBean ohCommissionContentItemBean = OhCommissionContentItemBean.create();
                    // The hint is read back from the title after setPointLimit above, so it
                    // matches the title's limit. Moving this line before that call would change
                    // the copied value.
                    ohCommissionContentItemBean.setHintPointLimit(ohCommissionTitleBean.getPointLimit());
                    ohCommissionTitleBean.getChildBeans().add(ohCommissionContentItemBean);

                    titleBeans.add(ohCommissionTitleBean);
                }
            }
        }

        return titleBeans;
    }
}
