/*
 * Holds the options for a department or user search in one Serializable object, plus an optional
 * caller-typed tag. Callers build it by chaining the fluent setters, each of which stores its
 * argument unchanged and returns the same instance. The bean never parses or checks its values.
 * Most flags are Strings, whose accepted values are up to the code that reads them. The only
 * defaults are deptHasParent and defaultSelectSubNode, which start true. Every other field starts
 * as null or false until it is set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * T only types the tag field. The setters return the raw type, so after a chain such as
 * bean.setType(a).setTag(b) the result is raw and getTag on it yields the erasure, Serializable,
 * rather than T.
 */
public class SearchDepartmentUserBean<T extends Serializable> implements Serializable {
    private String type;
    private String attribute;
    /**
     * setNodes stores the caller's list reference without copying it, so later changes to that
     * list show up here.
     */
    private ArrayList<Node> nodes;
    private String extId;
    /**
     * Starts false until setHasMultiSelect is called.
     */
    private boolean hasMultiSelect;
    private String dsf;
    /**
     * isAll, isOnlyShowChildrens and isOnlyShowParents are free-form Strings. They stay null until
     * set, and nothing in this class compares them to any value.
     */
    private String isAll;
    private String isOnlyShowChildrens;
    private String isOnlyShowParents;
    private String person;
    /**
     * Because this starts true, a bean whose setter is never called still reports true from
     * isDeptHasParent.
     */
    private boolean deptHasParent = true;//选择部门是否显示父级数据
    /**
     * Same default pattern as deptHasParent: true unless setDefaultSelectSubNode(false) is called.
     */
    private boolean defaultSelectSubNode = true;//默认选择下级节点的数据
    private boolean hasSelectDept;//是否需要显示部门对话框


    /**
     * Stored and returned as given, with no normalisation.
     */
    private String isAccurate;

    public boolean isDefaultSelectSubNode() {
        return defaultSelectSubNode;
    }

    public boolean isDeptHasParent() {
        return deptHasParent;
    }

    /**
     * Reads imitateSearchNativeData, which is declared further down and defaults to false.
     */
    public boolean isImitateSearchNativeData() {
        return imitateSearchNativeData;
    }

    public boolean isHasSelectDept() {
        return hasSelectDept;
    }

    public boolean isHasMultiSelect() {
        return hasMultiSelect;
    }

    public ArrayList<Node> getNodes() {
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

    /**
     * Declared between the getters. Its position has no effect on initialisation, and it stays
     * null until set.
     */
    private String isShowParentsChildrens;//是否允许查询父级数据
    public String getIsShowDutyDept() {
        return isShowDutyDept;
    }

    public String getIsShowStaff() {
        return isShowStaff;
    }

    private String isShowDutyDept;
    private String isShowStaff;//是否允许查询员工
    /**
     * Returns the tag exactly as typed by T only when called on a parameterised reference, not on
     * the raw result of a setter chain.
     */
    public T getTag() {
        return tag;
    }

    private T tag;

    /**
     * Like every setter except setIsContainsChildOrg, this assigns the field and returns this so
     * calls can be chained.
     */
    public SearchDepartmentUserBean setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
        return this;
    }

    public SearchDepartmentUserBean setNodes(ArrayList<Node> nodes) {
        this.nodes = nodes;
        return this;
    }

    public SearchDepartmentUserBean setType(String type) {
        this.type = type;
        return this;
    }

    public SearchDepartmentUserBean setExtId(String extId) {
        this.extId = extId;
        return this;
    }

    public SearchDepartmentUserBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public SearchDepartmentUserBean setDsf(String dsf) {
        this.dsf = dsf;
        return this;
    }

    public SearchDepartmentUserBean setIsAll(String isAll) {
        this.isAll = isAll;
        return this;
    }

    public SearchDepartmentUserBean setIsOnlyShowChildrens(String isOnlyShowChildrens) {
        this.isOnlyShowChildrens = isOnlyShowChildrens;
        return this;
    }

    public SearchDepartmentUserBean setIsOnlyShowParents(String isOnlyShowParents) {
        this.isOnlyShowParents = isOnlyShowParents;
        return this;
    }

    public SearchDepartmentUserBean setPerson(String person) {
        this.person = person;
        return this;
    }

    public SearchDepartmentUserBean setIsShowParentsChildrens(String isShowParentsChildrens) {
        this.isShowParentsChildrens = isShowParentsChildrens;
        return this;
    }

    public SearchDepartmentUserBean setIsShowDutyDept(String isShowDutyDept) {
        this.isShowDutyDept = isShowDutyDept;
        return this;
    }

    public SearchDepartmentUserBean setIsShowStaff(String isShowStaff) {
        this.isShowStaff = isShowStaff;
        return this;
    }

    public SearchDepartmentUserBean setTag(T tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The parameter name differs from the field, so the assignment works without
     * this-qualification.
     */
    public SearchDepartmentUserBean setImitateSearchNativeData(boolean searchNativeData) {
        imitateSearchNativeData = searchNativeData;
        return this;
    }

    public SearchDepartmentUserBean setDeptHasParent(boolean deptHasParent) {
        this.deptHasParent = deptHasParent;
        return this;
    }

    public SearchDepartmentUserBean setHasSelectDept(boolean hasSelectDept) {
        this.hasSelectDept = hasSelectDept;
        return this;
    }

    public SearchDepartmentUserBean setDefaultSelectSubNode(boolean defaultSelectSubNode) {
        this.defaultSelectSubNode = defaultSelectSubNode;
        return this;
    }

    private boolean imitateSearchNativeData;//模仿搜索原生数据

    public String getIsAccurate() {
        return isAccurate;
    }

    public SearchDepartmentUserBean setIsAccurate(String isAccurate) {
        this.isAccurate = isAccurate;
        return this;
    }

    /**
     * belong is a plain String stored unchanged and read back by getBelong.
     */
    public SearchDepartmentUserBean setBelong(String belong) {
        this.belong = belong;
        return this;
    }

    public String getBelong() {
        return belong;
    }

    private String belong;

    public boolean isChange() {
        return isChange;
    }

    /**
     * The isChange field is paired with isChange() and setChange, following the boolean-property
     * naming.
     */
    public SearchDepartmentUserBean setChange(boolean change) {
        isChange = change;
        return this;
    }

    private boolean isChange;


    public SearchDepartmentUserBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    private String title;

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    /**
     * Returns void, unlike the other setters, so it cannot take part in a chain and must be called
     * as a separate statement.
     */
    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    private String isContainsChildOrg;
}
