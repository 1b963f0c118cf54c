/*
 * Holds sharing-related display and query state as a plain mutable bean: two flags, a display
 * name, a user reference, a source with its label, a release-type label and a release remind time.
 * Every accessor reads or writes one field directly, with no validation or copying.
 */
package com.cyleto.erp.bean;

public class SharingBean {
    /**
     * Both boolean fields start as false and the long remind time as 0 until their setters run, so
     * an unset value cannot be told apart from an explicit false or zero.
     */
    private boolean isCompanyQuery;

    /**
     * 获取releaseRemindTime
     *
     * @return
     */
    public long getReleaseRemindTime() {
        return releaseRemindTime;
    }

    /**
     * 设置releaseRemindTime
     *
     * @param releaseRemindTime
     */
    public void setReleaseRemindTime(long releaseRemindTime) {
        this.releaseRemindTime = releaseRemindTime;
    }

    private boolean isNewRecord;
    private String showName;
    /**
     * Stored by reference, so changes made to the UserBean after setUser are seen through getUser.
     */
    private UserBean user;
    private String source;
    private long releaseRemindTime;
    private String sourceLabel;
    private String releaseTypeLabel;

    /**
     * 获取sourceLabel
     *
     * @return
     */
    public String getSourceLabel() {
        return sourceLabel;
    }

    /**
     * 设置sourceLabel
     *
     * @param sourceLabel
     */
    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    /**
     * 获取releaseTypeLabel
     *
     * @return
     */
    public String getReleaseTypeLabel() {
        return releaseTypeLabel;
    }

    /**
     * 设置releaseTypeLabel
     *
     * @param releaseTypeLabel
     */
    public void setReleaseTypeLabel(String releaseTypeLabel) {
        this.releaseTypeLabel = releaseTypeLabel;
    }

    /**
     * 获取source
     *
     * @return
     */
    public String getSource() {
        return source;
    }

    /**
     * 设置source
     *
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The accessor pair for this flag is isIsCompanyQuery and setIsCompanyQuery, and isNewRecord
     * follows the same doubled pattern.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


}
