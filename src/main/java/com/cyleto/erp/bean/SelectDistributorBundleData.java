/*
 * Holds serializable options: paging, an id, a scope type, a distributor name, a flag and whether
 * to show a no-select choice. Setters return this for chaining and store values unchecked.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectDistributorScopeType;

import java.io.Serializable;

public class SelectDistributorBundleData implements Serializable {

    /**
     * Paging starts at page "1" with "20" per page, kept as strings; setPageNo and setPageSize
     * overwrite them with no range or number check, so "0" or "abc" is stored too.
     */
    private String pageNo = "1";
    private String pageSize = "20";
    private String fromTag;
    private String id;
    private String scopeType;
    private String distributorName;
    private String flag;
    private boolean hasShowNoSelect;

    public String getId() {
        return id;
    }

    public SelectDistributorBundleData setId(String id) {
        this.id = id;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public SelectDistributorBundleData setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getFlag() {
        return flag;
    }

    public SelectDistributorBundleData setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public String getScopeType() {
        return scopeType;
    }

    /**
     * The annotation on the parameter adds no runtime check in this method: any string, null
     * included, is stored.
     */
    public SelectDistributorBundleData setScopeType(@SelectDistributorScopeType String scopeType) {
        this.scopeType = scopeType;
        return this;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public SelectDistributorBundleData setDistributorName(String distributorName) {
        this.distributorName = distributorName;
        return this;
    }

    public String getPageNo() {
        return pageNo;
    }

    public SelectDistributorBundleData setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public SelectDistributorBundleData setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SelectDistributorBundleData setHasShowNoSelect(boolean hasShowNoSelect) {
        this.hasShowNoSelect = hasShowNoSelect;
        return this;
    }

    /**
     * Uses a get prefix for a primitive flag that defaults to false.
     */
    public boolean getHasShowNoSelect() {
        return hasShowNoSelect;
    }
}
