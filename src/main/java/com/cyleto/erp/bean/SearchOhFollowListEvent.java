/*
 * Sends follow-list search criteria as an event through EventBusUtil. One shared instance is
 * reused, so each send overwrites the previous bundle before posting.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.EventBusUtil;

public class SearchOhFollowListEvent {
    public SearchOhFollowBundleBean getBundleBean() {
        return bundleBean;
    }

    public void setBundleBean(SearchOhFollowBundleBean bundleBean) {
        this.bundleBean = bundleBean;
    }

    private SearchOhFollowBundleBean bundleBean;

    private SearchOhFollowListEvent() {
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final SearchOhFollowListEvent INSTANCE = new SearchOhFollowListEvent();
    }

    public static SearchOhFollowListEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The same object is posted each time, so a subscriber that reads getBundleBean later sees the
     * latest bundle sent.
     */
    public void send(SearchOhFollowBundleBean bundleBean) {
        this.bundleBean = bundleBean;
        EventBusUtil.post(this);
    }
}
