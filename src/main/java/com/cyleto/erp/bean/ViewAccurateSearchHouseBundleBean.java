/*
 * Collects search parameters through chained setters that each return this. convertToRequestBean
 * turns them into an estate-detail request by copying type, fromTag, community id, building name
 * and unit name into the request and its estate, build and unit parts. title, isInitHideList and
 * searchHint are not copied and stay only on this object.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewAccurateSearchHouseBundleBean implements Serializable {

    private String title;
    private String fromTag;
    private String type;
    private String communityId;
    private String buildName;
    /**
     * Starts false until setInitHideList is called.
     */
    private boolean isInitHideList;
    private String unitName;
    private String searchHint;

    public String getTitle() {
        return title;
    }

    /**
     * Returning this lets calls chain, e.g. new
     * ViewAccurateSearchHouseBundleBean().setType(t).setCommunityId(id).setBuildName(b).
     */
    public ViewAccurateSearchHouseBundleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isInitHideList() {
        return isInitHideList;
    }

    public ViewAccurateSearchHouseBundleBean setInitHideList(boolean initHideList) {
        isInitHideList = initHideList;
        return this;
    }

    public ViewAccurateSearchHouseBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public ViewAccurateSearchHouseBundleBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public RequestShHouseGetEstateDetailBean convertToRequestBean() {
        // The nested setters below dereference getEstate(), getBuild() and getUnit(), so the
        // object from create() must already hold non-null estate, build and unit parts.
        RequestShHouseGetEstateDetailBean bean = RequestShHouseGetEstateDetailBean.create();
        bean.setType(type);
        bean.setFromTag(fromTag);
        // The community id becomes the estate's id, while buildName and unitName become the names
        // of the build and unit parts.
        bean.getEstate().setId(communityId);
        bean.getBuild().setName(buildName);
        bean.getUnit().setName(unitName);
        return bean;
    }

    public ViewAccurateSearchHouseBundleBean setCommunityId(String communityId) {
        this.communityId = communityId;
        return this;
    }

    public String getCommunityId() {
        return communityId;
    }

    public ViewAccurateSearchHouseBundleBean setBuildName(String buildName) {
        this.buildName = buildName;
        return this;
    }

    public String getBuildName() {
        return buildName;
    }

    public ViewAccurateSearchHouseBundleBean setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getSearchHint() {
        return searchHint;
    }

    public ViewAccurateSearchHouseBundleBean setSearchHint(String searchHint) {
        this.searchHint = searchHint;
        return this;
    }
}
