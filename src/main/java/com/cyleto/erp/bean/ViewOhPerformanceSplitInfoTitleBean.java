/*
 * Title row of view type 0 in the performance split list. A title is identified by roleId and
 * roleName, has an isShow flag, and owns a list of content rows. equals chooses which identifiers
 * to compare based on which ones are non-empty on both sides.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;
import java.util.List;

public class ViewOhPerformanceSplitInfoTitleBean implements SimpleBaseListBean {
    private String roleId;
    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /*
    * 下级数据源
    * */
    private List<ViewOhPerformanceSplitInfoContentBean> contentBeans;
    /**
     * The list is created on the first call if none is set, so callers can add rows without a null
     * check. After setContentBeans(null), the next call creates a new empty list.
     */
    public List<ViewOhPerformanceSplitInfoContentBean> getContentBeans() {
        if(contentBeans==null){
            contentBeans=new ArrayList<>();
        }
        return contentBeans;
    }

    public void setContentBeans(List<ViewOhPerformanceSplitInfoContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    public static ViewOhPerformanceSplitInfoTitleBean create(){
        return new ViewOhPerformanceSplitInfoTitleBean();
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // If either roleName is empty, the two titles are equal only when both roleIds are
        // non-empty and equal. For example, names "A" and "" with ids "1" and "1" are equal. If
        // both names are present and either id is empty, the names alone decide, so "A" with no id
        // equals "A" with id "7". If all four values are present, both names and both ids must
        // match.
        if(obj instanceof ViewOhPerformanceSplitInfoTitleBean){
            ViewOhPerformanceSplitInfoTitleBean l=(ViewOhPerformanceSplitInfoTitleBean)obj;
            if(TextUtils.isEmpty(roleName)||TextUtils.isEmpty(l.roleName)){
                if(!TextUtils.isEmpty(roleId)&&!TextUtils.isEmpty(l.roleId)){
                    return roleId.equals(l.roleId);
                }
            }else{
                if(TextUtils.isEmpty(roleId)||TextUtils.isEmpty(l.roleId)){
                    return roleName.equals(l.roleName);
                }else{
                    return roleName.equals(l.roleName)&&roleId.equals(l.roleId);
                }
            }
        }
        // This line is reached for objects that are not titles, and for titles where a name and an
        // id are both empty. Object.equals then compares identity only.
        return super.equals(obj);
    }

    /**
     * Titles can match on roleId alone or on roleName alone, so no single field gives a hash that
     * agrees with equals; a constant keeps equal titles in the same bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
