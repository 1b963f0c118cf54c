/*
 * Represents a role title row of view type 0 in a performance split list; it owns a lazily created
 * list of that role's content rows and a show flag. Its equals lets two titles match on role name,
 * on role id, or on both, depending on which of them are non-empty.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPerformanceSplitInfoTitleBean implements SimpleBaseListBean {
    /**
     * 角色名称
     */
    private String roleName;

    private String roleId;

    /**
     * Starts false; the class only stores it and never changes it on its own.
     */
    private boolean isShow;

    private List<ViewPerformanceSplitInfoContentBean> contentBeans;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public List<ViewPerformanceSplitInfoContentBean> getContentBeans() {
        // Created on first access, so callers can add rows without a null check; the list set
        // through setContentBeans may still be null until this getter runs.
        if (contentBeans == null){
            contentBeans = new ArrayList<>();
        }
        return contentBeans;
    }

    public void setContentBeans(List<ViewPerformanceSplitInfoContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    @Override
    public boolean equals(Object obj) {
        // Example: {name "", id "7"} equals {name "Agent", id "7"} because one name is empty, so
        // only the ids are compared. {name "Agent", id ""} equals {name "Agent", id "9"} on names
        // alone, because an id is empty.
        if (obj instanceof ViewPerformanceSplitInfoTitleBean){
            ViewPerformanceSplitInfoTitleBean info = (ViewPerformanceSplitInfoTitleBean) obj;
            if (TextUtils.isEmpty(this.roleName)
                    || TextUtils.isEmpty(info.roleName)) {
                //如果任意一个为空 比较roleId
                if (!TextUtils.isEmpty(this.roleId)
                        && !TextUtils.isEmpty(info.roleId)){
                    return this.roleId.equals(info.roleId);
                }
            } else {
                if (!TextUtils.isEmpty(this.roleId)
                        && !TextUtils.isEmpty(info.roleId)) {
                    return this.roleName.equals(info.roleName)
                            && this.roleId.equals(info.roleId);
                } else {
                    return this.roleName.equals(info.roleName);
                }
            }
        }
        // Reached for other types, or when a name is empty and an id is empty too; then
        // Object.equals matches only the same instance.
        return super.equals(obj);
    }

    /**
     * Equal titles may share only roleId or only roleName, so a constant keeps them in one bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
