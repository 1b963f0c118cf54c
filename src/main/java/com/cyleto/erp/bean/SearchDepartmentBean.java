/*
 * Carries the parameters of a department or organization search as a serializable object. It is
 * filled through chained setters that return the same instance and read back through plain
 * getters. Most filter options are held as strings rather than booleans. An arbitrary Serializable
 * tag of type T travels along with the request.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Setters return the raw SearchDepartmentBean type, so after any chained call the generic T is
 * lost. getTag on that result is typed as Serializable, the erasure of T.
 */
public class SearchDepartmentBean<T extends Serializable> implements Serializable {

    private boolean hasMultiSelect;
    /**
     * Java serialization of the bean also writes this list and every Node in it. A Node that is
     * not serializable makes writing throw NotSerializableException; a null list is written as
     * null.
     */
    private ArrayList<Node> nodes;
    /**
     * The only field with a non-default starting value: it stays true until
     * setDeptHasParent(false) is called.
     */
    private boolean deptHasParent = true;
    private String type;
    private String extId;// 用户ID
    private String attribute;// 属性
    private String dsf;// 是否过滤数据
    private String isAll;// 是否包含最底层节点
    private String isOnlyShowChildrens;// 只显示子机构
    private String isOnlyShowParents;// 只显示直属父级部门
    private String person;// 人员类型
    private String isShowParentsChildrens;// 显示直接父机构和所有子部门
    private String isShowDutyDept;// 显示责任部门
    /**
     * Caller-defined payload. The type bound forces it to be Serializable so the enclosing bean
     * can be serialized with it.
     */
    private T tag;

    private String belong;
    private boolean isChange;
    private String isContainsChildOrg; //是否包含子组织机构

    public boolean getDeptHasParent() {
        return deptHasParent;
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

    public String getIsShowDutyDept() {
        return isShowDutyDept;
    }

    public T getTag() {
        return tag;
    }

    public SearchDepartmentBean setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
        return this;
    }

    public SearchDepartmentBean setNodes(ArrayList<Node> nodes) {
        this.nodes = nodes;
        return this;
    }

    public SearchDepartmentBean setType(String type) {
        this.type = type;
        return this;
    }

    public SearchDepartmentBean setExtId(String extId) {
        this.extId = extId;
        return this;
    }

    public SearchDepartmentBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public SearchDepartmentBean setDsf(String dsf) {
        this.dsf = dsf;
        return this;
    }

    public SearchDepartmentBean setIsAll(String isAll) {
        this.isAll = isAll;
        return this;
    }

    public SearchDepartmentBean setIsOnlyShowChildrens(String isOnlyShowChildrens) {
        this.isOnlyShowChildrens = isOnlyShowChildrens;
        return this;
    }

    public SearchDepartmentBean setIsOnlyShowParents(String isOnlyShowParents) {
        this.isOnlyShowParents = isOnlyShowParents;
        return this;
    }

    public SearchDepartmentBean setPerson(String person) {
        this.person = person;
        return this;
    }

    public SearchDepartmentBean setIsShowParentsChildrens(String isShowParentsChildrens) {
        this.isShowParentsChildrens = isShowParentsChildrens;
        return this;
    }

    public SearchDepartmentBean setIsShowDutyDept(String isShowDutyDept) {
        this.isShowDutyDept = isShowDutyDept;
        return this;
    }

    public SearchDepartmentBean setTag(T tag) {
        this.tag = tag;
        return this;
    }

    public SearchDepartmentBean setDeptHasParent(boolean deptHasParent) {
        this.deptHasParent = deptHasParent;
        return this;
    }

    public String getBelong() {
        return belong;
    }

    public SearchDepartmentBean setBelong(String belong) {
        this.belong = belong;
        return this;
    }

    /**
     * Getter and setter drop the "is" prefix of the field, so bean-property tools see this
     * property as "change".
     */
    public boolean isChange() {
        return isChange;
    }

    public SearchDepartmentBean setChange(boolean change) {
        isChange = change;
        return this;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    /**
     * Unlike every other setter here, it returns void. It cannot sit in the middle of a setter
     * chain and must be called separately.
     */
    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }
}
