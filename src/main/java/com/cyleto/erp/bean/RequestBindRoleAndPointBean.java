/*
 * Pairs a roleId with a pointLimit and bases equality on roleId alone. Two beans for the same role
 * therefore match in set or list lookups even when their pointLimit values differ.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

public class RequestBindRoleAndPointBean {

    private String roleId;
    private String pointLimit;

    public static RequestBindRoleAndPointBean create(){
        return new RequestBindRoleAndPointBean();
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPointLimit() {
        return pointLimit;
    }

    public void setPointLimit(String pointLimit) {
        this.pointLimit = pointLimit;
    }

    @Override
    public boolean equals(Object obj) {
        // When roleId is non-empty, only roleId is compared, so beans with roleId "r1" and limits
        // "5" and "8" are equal. An empty or null roleId falls back to identity.
        if(obj instanceof RequestBindRoleAndPointBean){
            RequestBindRoleAndPointBean r = (RequestBindRoleAndPointBean) obj;
            if(!TextUtils.isEmpty(roleId)){
                return roleId.equals(r.roleId);
            }
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals(), so equal beans share a hash. Changing roleId while the bean sits in a
        // hash set or map changes its hash.
        if(!TextUtils.isEmpty(roleId)){
            return roleId.hashCode();
        }
        return super.hashCode();
    }
}
