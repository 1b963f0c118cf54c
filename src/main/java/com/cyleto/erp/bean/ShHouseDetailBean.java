/*
 * Holds the detail payload for one house record: an outer wrapper, which extends BaseBean, carries
 * a single nested DataBean, and DataBean gathers the house itself, its scheme, its viewing list
 * and a set of permission and state flags. Nothing here fetches or computes data. Callers fill the
 * fields through setters and read them back through getters, and the only logic sits in two
 * getters that normalise string flags. Several boolean flags are reachable through two accessor
 * pairs that share one field, so a value written through either pair is read back by both.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.List;

public class ShHouseDetailBean extends BaseBean {

    /**
     * Stays null until setData is called; getData hands back the same DataBean reference it
     * stored, so changes made through it are seen by every holder of this wrapper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested, so it can be created without an outer ShHouseDetailBean; its boolean fields
     * start false except hasOperate, and its String, list and bean fields start null.
     */
    public static class DataBean{

        private ShHouseBean shHouse;

        private String propertyValue;

        /**
         * Read and written by both isCanChangeKeyUser/setCanChangeKeyUser and
         * isIsCanChangeKeyUser/setIsCanChangeKeyUser; the same double pair exists for isKeyUser,
         * isCanClearKeyUser, isHouseManager, isManager, isOfficePerson, isPhotoOwnerAbove and
         * isConsigner.
         */
        private boolean isCanChangeKeyUser;

        /**
         * Unlike the neighbouring flags it has only one accessor pair, isIskeyUserOfficePerson and
         * setIskeyUserOfficePerson, whose names keep the lower-case k.
         */
        private boolean iskeyUserOfficePerson;

        private boolean existKeyUserChange;

        private boolean isKeyUser;

        private boolean isCanClearKeyUser;

        private boolean isHouseManager;

        private String changeHouseFlag;

        private boolean isManager;

        private boolean isOfficePerson;

        /**
         * Kept raw here; getIsEstateManage turns null or empty into an empty string on the way
         * out, so reading the field directly and reading the getter can differ.
         */
        private String isEstateManage;

        private String protectEnddate;

        private String houseLook;

        /**
         * The list reference is stored and returned as given with no copy, so null means it was
         * never set, and a change made to the list outside is visible here.
         */
        private List<String> followTypes;


        /**
         * This flag, like isEnableBusinessNumber, isVerifyApply, isAuthentication, isAreaManager,
         * isForusAbove and isOversightFunction, is a String with a plain getter, so callers must
         * compare the text themselves; only isOpenHouseVerifyTruth also has a boolean view.
         */
        private String isOwnerOrAbove;

        private boolean isPhotoOwnerAbove;

        private boolean isReported;

        private boolean isConsigner;

        private ShHouseSchemesBean shHouseSchemes;

        private List<HouseLookListItemBean> houseLookList;

        private String isEnableBusinessNumber;

        private String isVerifyApply;

        private String isAuthentication;

        private String isAreaManager;

        /**
         * 二手房是否开启了房源核实功能权限,1是0否
         */
        private String isOpenHouseVerifyTruth;

        /**
         * The one flag with a non-false default: a DataBean on which setHasOperate is never called
         * reports true from getHasOperate.
         */
        private boolean hasOperate = true;

        /**
         * 是否转换字段
         */
        private boolean isConvertToShHouseDetailBean;


        private boolean isHaveHouseApply;
        private boolean isHaveHouseApplyAct;
        private String isForusAbove;

        private String isOversightFunction;
        public String getIsAreaManager() {
            return isAreaManager;
        }

        public void setIsAreaManager(String isAreaManager) {
            this.isAreaManager = isAreaManager;
        }

        public String getIsOpenHouseVerifyTruth() {
            return isOpenHouseVerifyTruth;
        }


        public String getIsForusAbove() {
            return isForusAbove;
        }

        public void setIsForusAbove(String isForusAbove) {
            this.isForusAbove = isForusAbove;
        }

        public boolean isHaveHouseApplyAct() {
            return isHaveHouseApplyAct;
        }

        public void setHaveHouseApplyAct(boolean haveHouseApplyAct) {
            isHaveHouseApplyAct = haveHouseApplyAct;
        }

        /**
         * Maps the string flag to a boolean by exact match: "1" gives true, while "0", null, "" or
         * " 1" all give false; getIsOpenHouseVerifyTruth returns the raw string instead.
         */
        public boolean isOpenHouseVerifyTruth() {
            return "1".equals(isOpenHouseVerifyTruth);
        }

        public void setIsOpenHouseVerifyTruth(String isOpenHouseVerifyTruth) {
            this.isOpenHouseVerifyTruth = isOpenHouseVerifyTruth;
        }

        public boolean isHaveHouseApply() {
            return isHaveHouseApply;
        }

        public void setHaveHouseApply(boolean haveHouseApply) {
            isHaveHouseApply = haveHouseApply;
        }

        public boolean isPhotoOwnerAbove() {
            return isPhotoOwnerAbove;
        }

        public void setPhotoOwnerAbove(boolean photoOwnerAbove) {
            isPhotoOwnerAbove = photoOwnerAbove;
        }

        public boolean isConsigner() {
            return isConsigner;
        }

        public void setConsigner(boolean consigner) {
            isConsigner = consigner;
        }

        public boolean isCanChangeKeyUser() {
            return isCanChangeKeyUser;
        }

        public void setCanChangeKeyUser(boolean canChangeKeyUser) {
            isCanChangeKeyUser = canChangeKeyUser;
        }

        public boolean isKeyUser() {
            return isKeyUser;
        }

        public void setKeyUser(boolean keyUser) {
            isKeyUser = keyUser;
        }

        public boolean isCanClearKeyUser() {
            return isCanClearKeyUser;
        }

        public void setCanClearKeyUser(boolean canClearKeyUser) {
            isCanClearKeyUser = canClearKeyUser;
        }

        public boolean isHouseManager() {
            return isHouseManager;
        }

        public void setHouseManager(boolean houseManager) {
            isHouseManager = houseManager;
        }

        public boolean isManager() {
            return isManager;
        }

        public void setManager(boolean manager) {
            isManager = manager;
        }

        public boolean isOfficePerson() {
            return isOfficePerson;
        }

        public void setOfficePerson(boolean officePerson) {
            isOfficePerson = officePerson;
        }

        public String getIsOversightFunction() {
            return isOversightFunction;
        }

        public void setIsOversightFunction(String isOversightFunction) {
            this.isOversightFunction = isOversightFunction;
        }

        public ShHouseSchemesBean getShHouseSchemes() {
            return shHouseSchemes;
        }

        public void setShHouseSchemes(ShHouseSchemesBean shHouseSchemes) {
            this.shHouseSchemes = shHouseSchemes;
        }

        public List<HouseLookListItemBean> getHouseLookList() {
            return houseLookList;
        }

        public void setHouseLookList(List<HouseLookListItemBean> houseLookList) {
            this.houseLookList = houseLookList;
        }

        public String getIsEnableBusinessNumber() {
            return isEnableBusinessNumber;
        }

        public void setIsEnableBusinessNumber(String isEnableBusinessNumber) {
            this.isEnableBusinessNumber = isEnableBusinessNumber;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        /**
         * Second accessor pair for isPhotoOwnerAbove; it reads and writes the same field as
         * isPhotoOwnerAbove/setPhotoOwnerAbove, so mixing the two pairs stays consistent.
         */
        public boolean isIsPhotoOwnerAbove() {
            return isPhotoOwnerAbove;
        }

        public void setIsPhotoOwnerAbove(boolean isPhotoOwnerAbove) {
            this.isPhotoOwnerAbove = isPhotoOwnerAbove;
        }

        public boolean isIsConsigner() {
            return isConsigner;
        }

        public void setIsConsigner(boolean isConsigner) {
            this.isConsigner = isConsigner;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(ShHouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public boolean isIsCanChangeKeyUser() {
            return isCanChangeKeyUser;
        }

        public void setIsCanChangeKeyUser(boolean isCanChangeKeyUser) {
            this.isCanChangeKeyUser = isCanChangeKeyUser;
        }

        public boolean isIskeyUserOfficePerson() {
            return iskeyUserOfficePerson;
        }

        public void setIskeyUserOfficePerson(boolean iskeyUserOfficePerson) {
            this.iskeyUserOfficePerson = iskeyUserOfficePerson;
        }

        public boolean isExistKeyUserChange() {
            return existKeyUserChange;
        }

        public void setExistKeyUserChange(boolean existKeyUserChange) {
            this.existKeyUserChange = existKeyUserChange;
        }

        /**
         * Same field as isKeyUser/setKeyUser; a value set through one pair is returned by the
         * other.
         */
        public boolean isIsKeyUser() {
            return isKeyUser;
        }

        public void setIsKeyUser(boolean isKeyUser) {
            this.isKeyUser = isKeyUser;
        }

        public boolean isIsCanClearKeyUser() {
            return isCanClearKeyUser;
        }

        public void setIsCanClearKeyUser(boolean isCanClearKeyUser) {
            this.isCanClearKeyUser = isCanClearKeyUser;
        }

        public boolean isIsHouseManager() {
            return isHouseManager;
        }

        public void setIsHouseManager(boolean isHouseManager) {
            this.isHouseManager = isHouseManager;
        }

        public String getChangeHouseFlag() {
            return changeHouseFlag;
        }

        public void setChangeHouseFlag(String changeHouseFlag) {
            this.changeHouseFlag = changeHouseFlag;
        }

        public boolean isIsManager() {
            return isManager;
        }

        public void setIsManager(boolean isManager) {
            this.isManager = isManager;
        }

        public boolean isIsOfficePerson() {
            return isOfficePerson;
        }

        public void setIsOfficePerson(boolean isOfficePerson) {
            this.isOfficePerson = isOfficePerson;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so null and "" come
         * back as "", while any other value, such as "1" or even " ", is returned unchanged;
         * callers can compare the result without a null check.
         */
        public String getIsEstateManage() {
            return TextUtils.isEmpty(isEstateManage) ? "" : isEstateManage;
        }

        public void setIsEstateManage(String isEstateManage) {
            this.isEstateManage = isEstateManage;
        }

        public String getProtectEnddate() {
            return protectEnddate;
        }

        public void setProtectEnddate(String protectEnddate) {
            this.protectEnddate = protectEnddate;
        }

        public String getHouseLook() {
            return houseLook;
        }

        public void setHouseLook(String houseLook) {
            this.houseLook = houseLook;
        }

        public List<String> getFollowTypes() {
            return followTypes;
        }

        public void setFollowTypes(List<String> followTypes) {
            this.followTypes = followTypes;
        }

        public String getIsOwnerOrAbove() {
            return isOwnerOrAbove;
        }

        public void setIsOwnerOrAbove(String isOwnerOrAbove) {
            this.isOwnerOrAbove = isOwnerOrAbove;
        }

        /**
         * 是否有操作权限
         */
        public void setHasOperate(boolean isConvert){
            // The parameter named isConvert is the new hasOperate value; it does not touch
            // isConvertToShHouseDetailBean.
            hasOperate = isConvert;
        }

        public boolean getHasOperate(){
            return hasOperate;
        }
        /**
         * 是否需要将 shHouseBean 转为 ShHouseDetailBean
         */
        public void setIsConvertToShHouseDetailBean(boolean isConvert){
            // Only stores the flag; nothing in this class acts on it, so any conversion it asks
            // for happens wherever getIsConvertToShHouseDetailBean is read.
            isConvertToShHouseDetailBean = isConvert;
        }

        public boolean getIsConvertToShHouseDetailBean(){
            return isConvertToShHouseDetailBean;
        }


        /**
         * Uses get/set naming rather than the is-prefixed form most other booleans here use; the
         * field stays false until set.
         */
        public void setIsReported(boolean isReported){
            this.isReported = isReported;
        }

        public boolean getIsReported(){
            return isReported;
        }

        public String getIsVerifyApply() {
            return isVerifyApply;
        }

        public void setIsVerifyApply(String isVerifyApply) {
            this.isVerifyApply = isVerifyApply;
        }
    }

}
