/*
 * Holds the options for a department search and carries them between screens as one Serializable
 * object. Callers chain the setters, and each setter stores one value and returns the same
 * instance. Code that receives the bean reads the values back through the getters. Most options
 * are kept as strings, so whoever reads them decides what they mean, and a few are booleans. The
 * generic tag field carries any Serializable payload next to the options. No setter checks or
 * converts its argument, so null and empty strings are stored exactly as given.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;

public class NewSearchDeptBean<T extends Serializable> implements Serializable {
    /**
     * Starts as true, so a bean that never calls setDeptHasParent reports true from
     * getDeptHasParent. The other booleans here start false.
     */
    private boolean deptHasParent = true;
    private boolean hasMultiSelect;
    private ArrayList<Node> nodes;
    private String type;
    private String extId;
    private String attribute;
    private String dsf;
    private String isAll;
    private String isOnlyShowChildrens;
    private String isOnlyShowParents;
    private String person;
    private String orgId;
    private String isShowParentsChildrens;
    private String isShowDutyDept;
    /**
     * Extra payload of the class's type parameter. It is stored and returned as is, and the bean
     * itself never reads it.
     */
    private T tag;
    private String belong;
    private boolean isChange;
    private String title;
    /**
     * 是否显示未选项的池子
     */
    private boolean isShowUnSelectItem;
    /**
     * Defaults to the string "0" rather than null, so getPosition returns "0" until setPosition is
     * called. Passing null or an empty string to setPosition replaces that default as given.
     */
    private String position = "0";

    /**
     * Unlike most fields here, its setter returns void. It has to be set in a separate statement
     * rather than inside a setter chain.
     */
    private String isContainsChildOrg;

    public String getPosition() {
        return position;
    }

    /**
     * Uses a get prefix although it returns a boolean. It returns true unless
     * setDeptHasParent(false) was called.
     */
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

    public String getOrgId() {
        return orgId;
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

    /**
     * Each setter returns this as the raw NewSearchDeptBean. Once a chain has started, setTag
     * accepts any Serializable rather than only T, for example new
     * NewSearchDeptBean<String>().setType(a).setTag(b).
     */
    public NewSearchDeptBean setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
        return this;
    }

    /**
     * Marked deprecated but still assigns the list directly. The caller's list is kept by
     * reference, so later changes to that list show through getNodes.
     */
    @Deprecated
    public NewSearchDeptBean setNodes(ArrayList<Node> nodes) {
        this.nodes = nodes;
        return this;
    }

    public NewSearchDeptBean setType(String type) {
        this.type = type;
        return this;
    }

    public NewSearchDeptBean setExtId(String extId) {
        this.extId = extId;
        return this;
    }

    public NewSearchDeptBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public NewSearchDeptBean setDsf(String dsf) {
        this.dsf = dsf;
        return this;
    }

    public NewSearchDeptBean setIsAll(String isAll) {
        this.isAll = isAll;
        return this;
    }

    public NewSearchDeptBean setIsOnlyShowChildrens(String isOnlyShowChildrens) {
        this.isOnlyShowChildrens = isOnlyShowChildrens;
        return this;
    }

    public NewSearchDeptBean setIsOnlyShowParents(String isOnlyShowParents) {
        this.isOnlyShowParents = isOnlyShowParents;
        return this;
    }

    public NewSearchDeptBean setPerson(String person) {
        this.person = person;
        return this;
    }

    public NewSearchDeptBean setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public NewSearchDeptBean setIsShowParentsChildrens(String isShowParentsChildrens) {
        this.isShowParentsChildrens = isShowParentsChildrens;
        return this;
    }

    public NewSearchDeptBean setIsShowDutyDept(String isShowDutyDept) {
        this.isShowDutyDept = isShowDutyDept;
        return this;
    }

    public NewSearchDeptBean setTag(T tag) {
        this.tag = tag;
        return this;
    }

    public NewSearchDeptBean setDeptHasParent(boolean deptHasParent) {
        this.deptHasParent = deptHasParent;
        return this;
    }

    public String getBelong() {
        return belong;
    }

    public NewSearchDeptBean setBelong(String belong) {
        this.belong = belong;
        return this;
    }

    public boolean isChange() {
        return isChange;
    }

    /**
     * Takes the flag named change and writes it to isChange, which the boolean getter isChange
     * reads back. It starts false.
     */
    public NewSearchDeptBean setChange(boolean change) {
        isChange = change;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NewSearchDeptBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isShowUnSelectItem() {
        return isShowUnSelectItem;
    }

    /**
     * Writes the flag read back by isShowUnSelectItem. It starts false, so the pool stays off
     * unless this is called with true.
     */
    public NewSearchDeptBean setShowUnSelectItem(boolean showUnSelectItem) {
        isShowUnSelectItem = showUnSelectItem;
        return this;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public NewSearchDeptBean setPosition(String position) {
        this.position = position;
        return this;
    }
}
