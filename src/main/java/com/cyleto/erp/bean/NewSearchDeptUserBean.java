/*
 * Carries the options for a search over departments and their users, passed along as one
 * Serializable object. Callers chain setters that each store one value and return the same
 * instance, and the receiver reads the values back through getters. It shares many field names
 * with NewSearchDeptBean. It adds isAccurate, isShowStaff, hasSelectDept, multiSelectSize,
 * searchHint, treeSearchSdf and the company options, and its nodes list holds SelectUserBean
 * entries. No setter validates its argument, so null, empty or out-of-range values are kept as
 * given. Some fields are declared next to their accessors rather than at the top.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewSearchDeptUserBean<T extends Serializable> implements Serializable {
    /**
     * Declares three booleans. hasMultiSelect and isChange start false, while defaultSelectSubNode
     * starts true, so isDefaultSelectSubNode returns true until setDefaultSelectSubNode(false) is
     * called.
     */
    private boolean hasMultiSelect,defaultSelectSubNode = true,isChange;
    /**
     * Also true by default. Here it is read through isDeptHasParent rather than a get-prefixed
     * getter.
     */
    private boolean deptHasParent = true;
    private ArrayList<SelectUserBean> nodes;
    private String type;
    private String extId;
    private String attribute;
    private String dsf;
    private String isAll;
    private String isOnlyShowChildrens;
    private String isOnlyShowParents;
    private String person;
    private String isShowParentsChildrens;
    private String isShowDutyDept;
    private String isAccurate;
    private String isShowStaff;
    private boolean imitateSearchNativeData;
    private boolean hasSelectDept;
    /**
     * Serializable payload of the type parameter. It is stored and returned unchanged, and the
     * bean never reads it.
     */
    private T tag;
    private String belong;
    private String title;

    /**
     * These accessors appear before the treeSearchSdf field they use, which Java allows because
     * field position in a class does not limit access from methods.
     */
    public String getTreeSearchSdf() {
        return treeSearchSdf;
    }

    public NewSearchDeptUserBean setTreeSearchSdf(String treeSearchSdf) {
        this.treeSearchSdf = treeSearchSdf;
        return this;
    }

    private String treeSearchSdf;
    /**
     * 是否显示不选择的池子，默认是false
     */
    private boolean isShowUnSelect;
    /**
     * 是否是单选列表展开的形式，默认为false
     */
    private boolean hasSingleSelectShowList;
    /**
     * 用于筛选组织架构的公司id
     */
    private String companyIds;
    /**
     * 只取出的公司范围
     */
    private String isContainAllCompany;
    /**
     * 是否只使用公司id进行搜索，而不使用组织架构id进行搜索的
     */
    private boolean hasOnlyUseCompanyIdsToSearch;

    public String getOrgId() {
        return orgId;
    }

    public NewSearchDeptUserBean setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    private String orgId;
    /**
     * 检索需要过滤出来到规避的组织相关类型
     */
    private String filterDesignatedOrgType;
    /**
     * 多选数量的限制变量
     */
    private int multiSelectSize;
    /**
     * Its setter, unlike the others in this class, returns void. It cannot be placed inside a
     * setter chain.
     */
    private String isContainsChildOrg;

    private String searchHint;

    public String getSearchHint() {
        return searchHint;
    }

    public NewSearchDeptUserBean setSearchHint(String searchHint) {
        this.searchHint = searchHint;
        return this;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    /**
     * Stores the limit with no range check. The int defaults to 0, so a bean that never calls this
     * reports 0, and negative values are kept as given.
     */
    public NewSearchDeptUserBean setMultiSelectSize(int multiSelectSize) {
        this.multiSelectSize = multiSelectSize;
        return this;
    }

    public int getMultiSelectSize() {
        return multiSelectSize;
    }

    /**
     * Defaults to false. The bean only records the flag and does not change companyIds or orgId
     * when it is set.
     */
    public NewSearchDeptUserBean setHasOnlyUseCompanyIdsToSearch(boolean hasOnlyUseCompanyIdsToSearch) {
        this.hasOnlyUseCompanyIdsToSearch = hasOnlyUseCompanyIdsToSearch;
        return this;
    }

    public boolean getHasOnlyUseCompanyIdsToSearch() {
        return hasOnlyUseCompanyIdsToSearch;
    }

    public NewSearchDeptUserBean setFilterDesignatedOrgType(String filterDesignatedOrgType) {
        this.filterDesignatedOrgType = filterDesignatedOrgType;
        return this;
    }

    public String getFilterDesignatedOrgType() {
        return filterDesignatedOrgType;
    }

    public NewSearchDeptUserBean setHasSingleSelectShowList(boolean hasSingleSelectShowList) {
        this.hasSingleSelectShowList = hasSingleSelectShowList;
        return this;
    }

    public boolean getHasSingleSelectShowList() {
        return hasSingleSelectShowList;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    /**
     * companyIds is a single String. This setter stores the text unchanged, so how several ids are
     * separated inside it is up to the reader.
     */
    public NewSearchDeptUserBean setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
        return this;
    }

    public boolean isShowUnSelect() {
        return isShowUnSelect;
    }

    /**
     * The flag starts false, so getters report false until this is called with true.
     */
    public NewSearchDeptUserBean setShowUnSelect(boolean showUnSelect) {
        isShowUnSelect = showUnSelect;
        return this;
    }

    public boolean isDefaultSelectSubNode() {
        return defaultSelectSubNode;
    }

    public boolean isDeptHasParent() {
        return deptHasParent;
    }

    public boolean isImitateSearchNativeData() {
        return imitateSearchNativeData;
    }

    public boolean isHasSelectDept() {
        return hasSelectDept;
    }

    public boolean isHasMultiSelect() {
        return hasMultiSelect;
    }

    public ArrayList<SelectUserBean> getNodes() {
        return nodes;
    }

    public String getType() {
        return type;
    }

    public String getExtId() {
        return extId;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getDsf() {
        return dsf;
    }

    public String getIsAll() {
        return isAll;
    }

    public String getIsOnlyShowChildrens() {
        return isOnlyShowChildrens;
    }

    public String getIsOnlyShowParents() {
        return isOnlyShowParents;
    }

    public String getPerson() {
        return person;
    }

    public String getIsShowParentsChildrens() {
        return isShowParentsChildrens;
    }

    public String getIsShowDutyDept() {
        return isShowDutyDept;
    }

    public String getIsShowStaff() {
        return isShowStaff;
    }

    public T getTag() {
        return tag;
    }

    /**
     * Setters return the raw NewSearchDeptUserBean. After the first call in a chain, setTag
     * accepts any Serializable rather than only T.
     */
    public NewSearchDeptUserBean setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
        return this;
    }

    /**
     * Keeps the caller's list by reference with no copy. Items added to that list later appear in
     * getNodes.
     */
    public NewSearchDeptUserBean setNodes(ArrayList<SelectUserBean> nodes) {
        this.nodes = nodes;
        return this;
    }

    public NewSearchDeptUserBean setType(String type) {
        this.type = type;
        return this;
    }

    public NewSearchDeptUserBean setExtId(String extId) {
        this.extId = extId;
        return this;
    }

    public NewSearchDeptUserBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public NewSearchDeptUserBean setDsf(String dsf) {
        this.dsf = dsf;
        return this;
    }

    public NewSearchDeptUserBean setIsAll(String isAll) {
        this.isAll = isAll;
        return this;
    }

    public NewSearchDeptUserBean setIsOnlyShowChildrens(String isOnlyShowChildrens) {
        this.isOnlyShowChildrens = isOnlyShowChildrens;
        return this;
    }

    public NewSearchDeptUserBean setIsOnlyShowParents(String isOnlyShowParents) {
        this.isOnlyShowParents = isOnlyShowParents;
        return this;
    }

    public NewSearchDeptUserBean setPerson(String person) {
        this.person = person;
        return this;
    }

    public NewSearchDeptUserBean setIsShowParentsChildrens(String isShowParentsChildrens) {
        this.isShowParentsChildrens = isShowParentsChildrens;
        return this;
    }

    public NewSearchDeptUserBean setIsShowDutyDept(String isShowDutyDept) {
        this.isShowDutyDept = isShowDutyDept;
        return this;
    }

    public NewSearchDeptUserBean setIsShowStaff(String isShowStaff) {
        this.isShowStaff = isShowStaff;
        return this;
    }

    public NewSearchDeptUserBean setTag(T tag) {
        this.tag = tag;
        return this;
    }

    public NewSearchDeptUserBean setImitateSearchNativeData(boolean imitateSearchNativeData) {
        this.imitateSearchNativeData = imitateSearchNativeData;
        return this;
    }

    public NewSearchDeptUserBean setDeptHasParent(boolean deptHasParent) {
        this.deptHasParent = deptHasParent;
        return this;
    }

    //是否可以选择部门
    public NewSearchDeptUserBean setHasSelectDept(boolean hasSelectDept) {
        this.hasSelectDept = hasSelectDept;
        return this;
    }

    /**
     * Needed only to turn off the default of true. Calling it with true leaves the state as it
     * started.
     */
    public NewSearchDeptUserBean setDefaultSelectSubNode(boolean defaultSelectSubNode) {
        this.defaultSelectSubNode = defaultSelectSubNode;
        return this;
    }

    public String getIsAccurate() {
        return isAccurate;
    }

    public NewSearchDeptUserBean setIsAccurate(String isAccurate) {
        this.isAccurate = isAccurate;
        return this;
    }

    public NewSearchDeptUserBean setBelong(String belong) {
        this.belong = belong;
        return this;
    }

    public String getBelong() {
        return belong;
    }

    public boolean isChange() {
        return isChange;
    }

    public NewSearchDeptUserBean setChange(boolean change) {
        isChange = change;
        return this;
    }

    public NewSearchDeptUserBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getIsContainAllCompany() {
        return isContainAllCompany;
    }

    /**
     * Stored as a string, not a boolean, so the reader decides which values count as set. Null is
     * kept as given.
     */
    public NewSearchDeptUserBean setIsContainAllCompany(String isContainAllCompany) {
        this.isContainAllCompany = isContainAllCompany;
        return this;
    }
}
